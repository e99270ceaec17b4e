/*
 * Click handler for a published row's status button that opens JoinReceActivity for that item. It
 * passes the item id, and the order status as TAG, always with request code 1. The result
 * therefore returns to MyPublishFragment.onActivityResult, which reloads page 1 when the data is
 * non-null.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.beans.MyFaBuBean;
import com.syvonix.onemedia.utils.LogUtils2;

/**
 * 单子接单 根据状态跳转去不同的界面
 *
 */
class StatusClickListener implements View.OnClickListener {
	final MyPublishAdapter adapter;
	private final MyFaBuBean bean;
	/**
	 * Equal to bean.getId(), captured by the adapter at bind time.
	 */
	private final String id;

	StatusClickListener(MyPublishAdapter myPublishAdapter, MyFaBuBean bean, String id) {
		this.adapter = myPublishAdapter;
		this.bean = bean;
		this.id = id;
	}

	@Override
	public void onClick(View v) {
		LogUtils2.info("点击了-->");
		// Each case from -1 to 5 builds the same intent, and only the TAG value changes; it equals
		// the status, so status 3 sends TAG 3. Any other status starts nothing. Integer.valueOf
		// throws NumberFormatException for non-numeric status text.
		switch (Integer.valueOf(bean.getOrder_status())) {
		case -1:
			adapter.fragment.startActivityForResult(new Intent(adapter.fragment.getActivity(),
					JoinReceActivity.class).putExtra("id", id).putExtra(
					"TAG", -1), 1);
			break;
		case 0:
			adapter.fragment.startActivityForResult(new Intent(adapter.fragment.getActivity(),
					JoinReceActivity.class).putExtra("id", id).putExtra(
					"TAG", 0), 1);
			break;
		case 1:
			adapter.fragment.startActivityForResult(new Intent(adapter.fragment.getActivity(),
					JoinReceActivity.class).putExtra("id", id).putExtra(
					"TAG", 1),1);
			break;
		case 2:
			adapter.fragment.startActivityForResult(new Intent(adapter.fragment.getActivity(),
					JoinReceActivity.class).putExtra("id", id).putExtra(
					"TAG", 2), 1);
			break;
		case 3:
			adapter.fragment.startActivityForResult(new Intent(adapter.fragment.getActivity(),
					JoinReceActivity.class).putExtra("id", id).putExtra(
					"TAG", 3), 1);
			break;
		case 4:
			adapter.fragment.startActivityForResult(new Intent(adapter.fragment.getActivity(),
					JoinReceActivity.class).putExtra("id", id).putExtra(
					"TAG", 4), 1);
			break;
		case 5:
			adapter.fragment.startActivityForResult(new Intent(adapter.fragment.getActivity(),
					JoinReceActivity.class).putExtra("id", id).putExtra(
					"TAG", 5), 1);
			break;
		}

	}
}
