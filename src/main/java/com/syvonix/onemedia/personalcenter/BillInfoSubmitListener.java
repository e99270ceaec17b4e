/*
 * Validates BillInfoActivity's invoice form and saves it, or simply closes the screen when no
 * invoice is wanted.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.view.View;

import com.syvonix.onemedia.utils.ToastUtil;

class BillInfoSubmitListener implements View.OnClickListener {
	final BillInfoActivity activity;

	BillInfoSubmitListener(BillInfoActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View paramView) {
		if (activity.invoiceNeeded) {
			// adAd is read from the intent that opened the activity and is sent on unchanged with
			// the invoice.
			String adAd = activity.getIntent().getStringExtra("adAd");

			String company = activity.companyEdit.getText().toString();
			String recipient = activity.recipientEdit.getText().toString()
					.trim();
			String address = activity.addressEdit.getText().toString()
					.trim();
			String phoneNumber = activity.phoneEdit.getText().toString()
					.trim();

			// Fields are checked in the order title, recipient, phone, address; the first empty
			// one shows its toast and stops the save.
			if (TextUtils.isEmpty(company)) {
				ToastUtil.showToast(activity, "发票抬头不能为空");
				return;
			}

			if (TextUtils.isEmpty(recipient)) {
				ToastUtil.showToast(activity, "收件人不能为空");
				return;
			}
			if (TextUtils.isEmpty(phoneNumber)) {
				ToastUtil.showToast(activity, "联系方式不能为空");
				return;
			}
			if (TextUtils.isEmpty(address)) {
				ToastUtil.showToast(activity, "收件地址不能为空");
				return;
			}

			// When editing, mode 1 is passed with the existing invoiceId; a new invoice passes
			// mode 0 with an empty id.
			if (activity.isEditing) {
				activity.saveInvoiceInfo(1, activity.invoiceId, adAd,
						company, recipient, address, phoneNumber);
			} else {
				activity.saveInvoiceInfo(0, "", adAd, company, recipient,
						address, phoneNumber);
			}
		} else {
			activity.finish();
		}
	}

}
