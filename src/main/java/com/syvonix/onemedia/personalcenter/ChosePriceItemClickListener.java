/*
 * Toggles the chosen flag of the tapped price and refreshes the grid; the other prices are cleared
 * only when the tap selects.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.AdapterView;

class ChosePriceItemClickListener implements AdapterView.OnItemClickListener {

    final ChosePriceActivity activity;

    ChosePriceItemClickListener(ChosePriceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The flag is flipped first, so a second tap on a chosen item deselects it and leaves the
        // others untouched.
        activity.prices.get(position).setChose(!activity.prices.get(position).isChose());
        // single selection: choosing one item clears all others
        if (activity.prices.get(position).isChose()) {
            for (int i=0;i<activity.prices.size();i++) {
                if (i!=position)
                    activity.prices.get(i).setChose(false);
            }
        }
        // The adapter reads this same list, so the refresh alone redraws every checkbox.
        activity.priceAdapter.notifyDataSetChanged();
    }
}
