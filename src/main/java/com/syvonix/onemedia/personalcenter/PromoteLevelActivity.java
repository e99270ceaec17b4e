/*
 * Shows a titled screen whose promote button sends one POST carrying only the session token. The
 * reply goes to PromoteLevelCallback, so nothing here waits for it or reads it.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.pellemex.linzhilin.R;

/**
 * 提升等级: asks the server to raise the user's media level; PromoteLevelCallback closes the
 * screen once it succeeds.
 */
public class PromoteLevelActivity extends BaseActivity {

	@ViewInject(R.id.banner_promote_level_top)
	private TopBannerView topBanner;

	@Override
	public int getLayoutId() {
		return R.layout.promote_level_activity;
	}

	@Override
	public void initView() {
		topBanner.setTitle("提升等级");
	}

	/**
	 * Each tap sends its own request, and the token is read from MainApplication when that request
	 * is built.
	 */
	private void promoteLevel() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		httpUtils.send(HttpMethod.POST, "https://www.media-app.example/user/promoteLevel", params,
				new PromoteLevelCallback(this));
	}

	@Override
	public void initData() {
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		// Only btn_promote_level leads to a request; any other id routed to click is ignored.
		case R.id.btn_promote_level:
			promoteLevel();
			break;
		default:
			break;
		}
	}

	@Override
	public void initListeners() {
	}
}
