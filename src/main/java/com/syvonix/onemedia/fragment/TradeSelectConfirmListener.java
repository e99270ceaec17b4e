/*
 * Confirms the industry choice: joins the ids of the checked items into a comma-separated tradeId
 * on the fragment, closes the popup, reloads the fragment's data and turns the industry tab's
 * arrow back. With nothing checked it only shows a toast and changes nothing.
 */
package com.syvonix.onemedia.fragment;

import android.view.View;

import com.syvonix.onemedia.beans.AdChoseBean;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import java.util.List;

class TradeSelectConfirmListener implements View.OnClickListener {
    final AdvertiserFragment fragment;

    TradeSelectConfirmListener(AdvertiserFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        List<AdChoseBean> listData = fragment.choseAdapter.getCheckedItems();
        LogUtils2.debug("输出的tradesize：" + listData.size());
        // Returning here also keeps the trailing-comma trim below from running on an empty string,
        // where substring would throw.
        if (listData.size() == 0) {
            ToastUtil.showToast(fragment.getActivity(), "请至少选择一个行业");
            return;
        }
        // Reset before joining so ids from an earlier confirm are not kept; ids 3 and 7 build
        // "3,7," and then "3,7".
        fragment.tradeId = "";
        for (AdChoseBean bean : listData) {
            fragment.tradeId += bean.getId() + ",";
        }
        // drop the trailing comma
        fragment.tradeId = fragment.tradeId.substring(0, fragment.tradeId.length() - 1);
        LogUtils2.debug("输出的trade口：" + fragment.tradeId);

        fragment.popupWindow.dismiss();

        // The refresh runs after tradeId is set, so it uses the new selection.
        fragment.doRefresh();
        fragment.industryTab.rotateArrow(false);
    }
}
