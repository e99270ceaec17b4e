/*
 * Handles taps on SelectImageTest's image grid. Each tap flips the selection of the tapped
 * LocalImageBean, and no more than maxSelectCount images can be selected. Selecting a bean appends
 * that same bean to checkedImages. Deselecting removes the checkedImages entry whose path matches,
 * not the entry that is the same object.
 */
package com.syvonix.onemedia.personalcenter;

import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.adapter.ItemSelectListener;
import com.syvonix.onemedia.beans.LocalImageBean;
import com.syvonix.onemedia.utils.ToastUtil;

/**
 * \u56fe\u7247\u67e5\u770b \u70b9\u51fb\u4e8b\u4ef6
 */
class ImageSelectListener implements ItemSelectListener {
    final SelectImageTest activity;

    ImageSelectListener(SelectImageTest selectimagetest) {
        activity = selectimagetest;
    }

    /**
     * Toggles the tapped cell and keeps selectedCount, the confirm text and checkedImages in step.
     * The index i refers to whichever list albumIndex says the grid shows.
     */
    @Override
    public void onItemSelected(int i) {
        LocalImageBean localimagebean;

        LogUtils.e("ItemClick-->0");
        if (activity.albumIndex == 0) {
            localimagebean = activity.allImages.get(i);
        } else {
            localimagebean = activity.albumImages.get(i);
        }
        if (localimagebean.isSelect()) {
            // While every toggle goes through this method, selectedCount stays equal to
            // checkedImages.size(). For example, with 3 selected and a cap of 9, one deselect
            // makes the label end in (2/9).
            activity.selectedCount = -1 + activity.selectedCount;
            activity.ensureText.setText((new StringBuilder("\u786e\u5b9a(")).append(activity.selectedCount).append("/").append(activity.maxSelectCount).append(")").toString());
            localimagebean.setSelect(false);
            // Only the first entry with a matching path is removed. The break ends the loop before
            // the indices shift after remove.
            for (int k = 0; k < activity.checkedImages.size(); k++) {
                if (activity.checkedImages.get(k).getPath().equals(localimagebean.getPath())) {
                    activity.checkedImages.remove(k);
                    break;
                }
            }

            LogUtils.e("ItemClick-->1");
            activity.thumbnailAdapter.notifyDataSetChanged();
        } else if (activity.selectedCount < activity.maxSelectCount) {
            activity.selectedCount = 1 + activity.selectedCount;
            activity.ensureText.setText((new StringBuilder("\u786e\u5b9a(")).append(activity.selectedCount).append("/").append(activity.maxSelectCount).append(")").toString());
            localimagebean.setSelect(true);
            activity.checkedImages.add(localimagebean);
            LogUtils.e("ItemClick-->2");
            activity.thumbnailAdapter.notifyDataSetChanged();
            // Scrolls the horizontal strip to the newest entry, the last index of checkedImages.
            // For example, with 3 checked images it scrolls to position 2.
            activity.horizontalRecycler.scrollToPosition(activity.checkedImages.size() - 1);
        } else {
            ToastUtil.showToast(activity.getApplicationContext(), (new StringBuilder("\u6700\u591a\u9009\u62e9")).append(activity.maxSelectCount).append("\u5f20\u56fe\u7247").toString());
        }
    }
}
