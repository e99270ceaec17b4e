/*
 * Runs when the user confirms the dialog opened by AdItemLongClickListener. It sends the delete
 * request for the order, then removes the row locally and refreshes the list without waiting for
 * the server's reply.
 */
package com.syvonix.onemedia.personalcenter;

import com.syvonix.onemedia.common.view.ConfirmCancelListener;

class DeleteConfirmListener2 implements ConfirmCancelListener {
    final AdItemLongClickListener listener;
    private final int position;

    DeleteConfirmListener2(AdItemLongClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        // list positions are shifted by one for the pull-to-refresh header
        listener.fragment.deleteOrder(listener.fragment.receivedList
                .get(position - 1).getOrder_id());

        // Uses the same shifted index as the request above, so the removed row is the one that was
        // requested.
        listener.fragment.receivedList.remove(position - 1);
        listener.fragment.handler.sendEmptyMessage(290);
        listener.fragment.adapter.notifyDataSetChanged();

    }

    /**
     * Cancel leaves the list unchanged.
     */
    @Override
    public void onCancel() {
    }
}
