package com.syvonix.onemedia.adapter;

import android.view.View;
import android.widget.TextView;

import com.pellemex.linzhilin.R;

/**
 * Handles taps on a row's label TextView in AdChoseAdapter. The adapter's mode, listener and list
 * are read at click time, not at bind time.
 */
class TabClickListener implements View.OnClickListener {
    final AdChoseAdapter adapter;
    private final int position;
    private final TextView textView;

    TabClickListener(AdChoseAdapter adapter, int position, TextView textView) {
        this.adapter = adapter;
        this.position = position;
        this.textView = textView;
    }


    @Override
    public void onClick(View v) {
        // mode 1 passes the click on to the listener; other modes toggle the item's check state
        if (adapter.mode == 1) {
            // If no listener has been set, a tap in mode 1 does nothing.
            if (adapter.itemListener != null) {
                adapter.itemListener.onItemSelected(position);
            }
        } else {
            // Unchecking applies shaixuan_select with jinse text, and checking applies
            // shaixuan_nomal with white text. The row's CheckBox is not updated, so
            // getCheckedItems follows the bean, not what the box shows.
            if (adapter.adChoses.get(position).isCheck()) {
                adapter.adChoses.get(position).setCheck(false);
                textView.setBackgroundResource(R.drawable.shaixuan_select);
                textView.setTextColor(adapter.context.getResources().getColor(R.color.jinse));
            } else {
                adapter.adChoses.get(position).setCheck(true);
                textView.setBackgroundResource(R.drawable.shaixuan_nomal);
                textView.setTextColor(adapter.context.getResources().getColor(R.color.white));
            }
        }
    }
}
