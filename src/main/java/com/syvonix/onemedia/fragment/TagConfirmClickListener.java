/*
 * Confirms the tag popup. The checked tags' ids become a comma-separated labelId, then the popup
 * closes, the list reloads and the label tab's arrow resets. With nothing checked it only shows a
 * toast and keeps the previous labelId.
 */
package com.syvonix.onemedia.fragment;

import android.view.View;

import com.syvonix.onemedia.beans.AdChoseBean;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import java.util.List;

class TagConfirmClickListener
        implements android.view.View.OnClickListener {

    final AdvertiserFragment fragment;

    TagConfirmClickListener(AdvertiserFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View arg0) {
        List<AdChoseBean> selectedItems = fragment.choseAdapter.getCheckedItems();
        if (selectedItems.size() != 0) {
            fragment.labelId = "";
            // Join the selected tag ids with commas, then drop the trailing comma
            for (AdChoseBean bean : selectedItems)
                fragment.labelId = (new StringBuilder(String.valueOf(fragment.labelId))).append(bean.getId()).append(",").toString();
            // For ids 3 and 7 the loop builds "3,7," and this yields "3,7"; the size check above
            // ensures there is a comma to remove.
            fragment.labelId = fragment.labelId.substring(0, -1 + fragment.labelId.length());
            LogUtils2.info((new StringBuilder("输出的标签：")).append(fragment.labelId).toString());
            fragment.popupWindow.dismiss();
            fragment.doRefresh();
            fragment.labelTab.rotateArrow(false);
        } else {
            ToastUtil.showToast(fragment.getActivity(), "请至少选择一个标签");
        }
    }
}
