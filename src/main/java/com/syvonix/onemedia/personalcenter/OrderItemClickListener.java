/*
 * Opens feedback for the order at the tapped position with request code 1, passing source 2, the
 * order id, the list's order status and the user type. Status "1" goes to FeedBackListActivity3
 * and every other status to FeedBackListActivity2. The position must be a valid index into
 * activity.orderList.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;

import com.syvonix.onemedia.personalcenter.adapter.OrderActionListener;

class OrderItemClickListener implements OrderActionListener {

	final MyOrderDetailListActiivty activity;

	OrderItemClickListener(MyOrderDetailListActiivty activity) {
		this.activity = activity;
	}

	@Override
	public void onOrderActionClick(int position) {
		if (activity.orderStatus.equals("1")) {
			activity.startActivityForResult(
					new Intent(activity,
							FeedBackListActivity3.class).putExtra(
							"source", 2).putExtra(
							"order_id",
							activity.orderList.get(position)
									.getOrder_id()).putExtra(
							"orderStatus",
							activity.orderStatus).putExtra(
							"userType", activity.userType), 1);
		} else {
			activity.startActivityForResult(
					new Intent(activity,
							FeedBackListActivity2.class).putExtra(
							"source", 2).putExtra(
							"order_id",
							activity.orderList.get(position)
									.getOrder_id()).putExtra(
							"orderStatus",
							activity.orderStatus).putExtra(
							"userType", activity.userType), 1);
		}
	}

}
