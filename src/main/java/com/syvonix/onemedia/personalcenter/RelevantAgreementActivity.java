/*
 * Fills a plain list with the four titles. Tapping a row opens WebviewReleaseProtocolActivity with
 * the url and title at that row's index.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.pellemex.linzhilin.R;

/**
 * 相关协议: lists the agreements; a row opens its page.
 */
public class RelevantAgreementActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	/**
	 * This array runs parallel to urls: index i in each belongs to the same agreement, so both
	 * arrays must keep the same length and order.
	 */
	static final String[] titles = new String[] { "用户协议", "用户发布协议", "用户接单协议", "用户发票协议" };

	static final String[] urls = new String[] { "http://www.service.example/web/userAgreement",
			"http://www.app.example/web/userPublishAgreement", "http://www.app.example/web/userOrderAgreement",
			"http://www.server.example/web/userBillAgreement" };

	@ViewInject(R.id.banner_agreement_top)
	private TopBannerView topBanner;

	@ViewInject(R.id.lv_agreement)
	private ListView agreementList;

	@Override
	public int getLayoutId() {
		return R.layout.relevant_agreement_activity;
	}

	@Override
	public void initView() {
		topBanner.setTitle("相关协议");
		// Each simple_list_item_1 row shows titles[position], so a row's list position is the
		// index that onItemClick uses.
		agreementList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
	}

	@Override
	public void initData() {
		agreementList.setOnItemClickListener(this);
	}

	@Override
	public void click(View v) {
	}

	@Override
	public void initListeners() {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, WebviewReleaseProtocolActivity.class);
		// position comes from the list built on titles, so it stays within both arrays as long as
		// they have the same length.
		intent.putExtra("url", urls[position]);
		intent.putExtra("title", titles[position]);
		startActivity(intent);
	}
}
