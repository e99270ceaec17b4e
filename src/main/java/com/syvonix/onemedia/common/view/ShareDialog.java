/*
 * Full-width dialog anchored at the bottom that shows share targets in a grid built from a fixed
 * list of icon and label entries. A ShareAdapter renders the list. A tap on an item goes to
 * ShareItemClickListener, which acts on the tapped position and then dismisses the dialog, and the
 * cancel text only dismisses it.
 */
package com.syvonix.onemedia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.syvonix.onemedia.adapter.ShareAdapter;
import com.syvonix.onemedia.beans.ShareItemBean;
import com.syvonix.onemedia.utils.ShareHelper;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {
	/**
	 * Null until the first item tap; ShareItemClickListener replaces it with a new helper on every
	 * tap.
	 */
	ShareHelper shareHelper;
	/**
	 * Kept so the item click handler can build a ShareHelper and get system services.
	 */
	Context context;

	private TextView cancelView;
	private MyGridView gridView;

	private ShareAdapter adapter;
	private List<ShareItemBean> items;

	public ShareDialog(Context context) {
		super(context, R.style.dialog_share);
		this.context = context;
		setContentView(R.layout.layout_dialog_share);

		WindowManager.LayoutParams p = getWindow().getAttributes();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		p.width = dm.widthPixels;
		getWindow().setAttributes(p);
		getWindow().setGravity(Gravity.BOTTOM);

		gridView = (MyGridView) findViewById(R.id.dialog_share_gv);
		cancelView = (TextView) findViewById(R.id.dialog_share_cancel);

		// The order here sets grid positions 0 to 3, which ShareItemClickListener switches on, so
		// reordering the entries changes what each tap does.
		items = new ArrayList<ShareItemBean>();
		items.add(new ShareItemBean(R.drawable.logo_qq, "QQ好友"));
		items.add(new ShareItemBean(R.drawable.logo_qzone, "QQ空间"));
		items.add(new ShareItemBean(R.drawable.logo_sinaweibo, "新浪微博"));
		items.add(new ShareItemBean(R.drawable.copy, "复制链接"));

		adapter = new ShareAdapter(context, items);
		gridView.setAdapter(adapter);

		bindListeners();
	}

	private void bindListeners() {
		cancelView.setOnClickListener(new ShareCancelListener(this));
		gridView.setOnItemClickListener(new ShareItemClickListener(this));
	}
}
