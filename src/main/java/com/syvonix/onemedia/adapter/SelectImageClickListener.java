/*
 * Handles a tap on an image in SelectImageAdapter. An image that failed to load is refused with
 * log entries and a toast. Otherwise the selection count and the tapped row's badge are updated,
 * and then the select listener is told.
 */
package com.syvonix.onemedia.adapter;

import android.view.View;

import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

class SelectImageClickListener implements View.OnClickListener {

	private final int position;
	final SelectImageAdapter adapter;

	SelectImageClickListener(SelectImageAdapter adapter, int i) {
		this.adapter = adapter;
		position = i;
	}

	@Override
	public void onClick(View v) {
		// ImageLoadFailListener sets the unselectable flag when Glide cannot load the image.
		if (adapter.images.get(position)
				.isUnSelectAble()) {
			LogUtils.e("图片加载失败--->"
					+ adapter.images.get(position)
					.getPath());
			LogUtils.e("缩略图加载失败--->"
					+ adapter.images.get(position)
					.getThumbnailPath());
					ToastUtil.showToast(adapter.context, "图片加载失败，请选择其他图片");
				} else if (adapter.selectListener != null) {
					// With no listener set, a tap on a loadable image changes nothing. This method
					// reads isSelect but does not change it.
					View view = v
							.findViewById(R.id.selectimage_item_view_select);
					if (adapter.images.get(position)
							.isSelect()) {
						adapter.selectedCount--;	
						view.setVisibility(View.GONE);
					} else {
						// adapter.selectedCount counts selections and stops at adapter.maxSelectCount; at that
						// cap the badge stays hidden but the listener still runs.
						if (adapter.selectedCount < adapter.maxSelectCount){
							adapter.selectedCount++;
							view.setVisibility(View.VISIBLE);
						}
					}
					adapter.selectListener.onItemSelected(position);
				}
	}

}
