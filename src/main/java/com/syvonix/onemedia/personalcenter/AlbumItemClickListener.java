package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.AdapterView;

import com.syvonix.onemedia.adapter.SelectImageAdapter;

/**
 * Switches the image grid to the album tapped in the popup, then closes the popup.
 */
class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final SelectImageTest activity;

    AlbumItemClickListener(SelectImageTest selectimagetest) {
        activity = selectimagetest;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        String s = activity.albums.get(i).getAlbumName();
        String s1 = activity.albums.get(i).getBucketId();
        activity.albumNameText.setText(s);
        // Position 0 is the all-images entry. Any other position copies the allImages entries with
        // a matching bucket id into albumImages.
        if (i != 0) {
            // ImageSelectListener reads albumIndex to index allImages when it is 0 and
            // albumImages otherwise.
            activity.albumIndex = i;
            activity.albumImages.clear();
            for (int j = 0, k = activity.allImages.size(); j < k; j++) {
                if (s1.equals(activity.allImages.get(j).getBucketId())) {
                    activity.albumImages.add(activity.allImages.get(j));
                }
            }

            activity.imageAdapter = new SelectImageAdapter(activity.albumImages, activity);
            activity.imageGrid.setAdapter(activity.imageAdapter);
        } else {
            activity.albumIndex = 0;
            activity.imageAdapter = new SelectImageAdapter(activity.allImages, activity);
            activity.imageGrid.setAdapter(activity.imageAdapter);
        }
        // A fresh adapter is built on every tap, so its callbacks must be attached again.
        activity.initAdapterCallbacks();
        activity.albumPopup.dismiss();
    }
}
