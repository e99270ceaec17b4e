/*
 * Click handler for a row's cancel button that asks the activity to revoke the order of the entry
 * at its stored position.
 */
package com.syvonix.onemedia.adver;

import android.view.View;

class CancelOrderClickListener
  implements View.OnClickListener
{
  final AdvListAdapter adapter;
  private final int position;
  
  CancelOrderClickListener(final AdvListAdapter advListAdapter, final int position) {
    this.adapter = advListAdapter;
    this.position = position;
  }

  public void onClick(final View v) {
    // The order id is read at click time, so it comes from what the list holds then, not when the
    // row was bound.
    this.adapter.activity.revokeOrder(this.adapter.activity.pendingMediaList.get(this.position).getOrder_id());
  }

}
