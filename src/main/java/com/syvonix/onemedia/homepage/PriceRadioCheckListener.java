/*
 * Updates the price text when another tag radio button is chosen. Child i of the group is paired
 * with entry i of kanliList, which matches the order KanliPriceCallback used when adding the
 * buttons.
 */
package com.syvonix.onemedia.homepage;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.syvonix.onemedia.beans.KanliBean;

import java.util.List;

class PriceRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    final KanliPriceCallback outer;
    private final List kanliList;

    PriceRadioCheckListener(KanliPriceCallback outer, List kanliList) {
        this.outer = outer;
        this.kanliList = kanliList;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is not used. The loop finds the checked child by scanning the buttons instead.
        for (int i = 0; i < kanliList.size(); i++) {
            RadioButton child = (RadioButton) group.getChildAt(i);
            if (child.isChecked()) {
                // The same rule as the first price applies: "null" or empty clears the text, and
                // otherwise the price is divided by 100.0, so 899 shows as 8.99.
                if (!"null".equals(((KanliBean) kanliList.get(i)).getPrice() + "")
                        && !TextUtils.isEmpty(((KanliBean) kanliList.get(i)).getPrice() + "")) {
                    outer.activity.priceText
                            .setText(((KanliBean) kanliList.get(i)).getPrice()
                                    / 100.0 + "");
                } else {
                    outer.activity.priceText.setText("");
                }
            }
        }
    }
}
