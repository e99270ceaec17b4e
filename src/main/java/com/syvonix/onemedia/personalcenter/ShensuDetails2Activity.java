/*
 * Shows the details of one appeal. initView hides the status button, takes the appeal id from the
 * id extra and requests the detail. AdDetailsCallback handles the reply, and the display views are
 * package-visible fields of this activity. initData attaches the share and show-more listeners.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.XCRoundImageViewByXfermode;
import com.pellemex.linzhilin.R;

public class ShensuDetails2Activity extends BaseActivity {

	@ViewInject(R.id.iv_icon)
	XCRoundImageViewByXfermode iconImage;
	@ViewInject(R.id.tv_statu)
    private Button statusButton;
	
	@ViewInject(R.id.tv_platom_name)
	TextView platformNameView;
	@ViewInject(R.id.tv_prouduct_dowhat)
	TextView productActionView;

	@ViewInject(R.id.tv_real_marking_time)
	TextView markingTimeView;
	@ViewInject(R.id.tv_real_marking_money)
	TextView markingMoneyView;

	@ViewInject(R.id.tv_evey)
	TextView everyView;
	@ViewInject(R.id.img_share_icon)
	ImageView shareIconView;
	@ViewInject(R.id.tv_share)
	TextView shareView;
	@ViewInject(R.id.tv_because)
	TextView reasonView;
	@ViewInject(R.id.rl_share)
	private RelativeLayout shareLayout;
	private String appealId;
	@ViewInject(R.id.iv_showmore)
	private TextView showMoreView;
	
	@ViewInject(R.id.tv_shensu_yuanyin)
	TextView appealReasonView;
	
	/**
	 * spreadId starts empty and is never assigned in this class.
	 */
	String spreadId = "";

	@Override
	public int getLayoutId() {
		return R.layout.shensudetails2_activity;
	}

	/**
	 * 获取详情
	 * 
	 * @param id
	 */
	public void loadAppealDetail(String id) {
		// Posts the user's token and the appeal id to the appeal detail endpoint, after showing
		// the loading dialog.
		RequestParams params = new RequestParams();
		params.addBodyParameter("token",
				MainApplication.getInstance().getToken());
		params.addBodyParameter("appeal_id", id);
		Log.i("position", id);
		dialog.showLoading();
		
		httpUtils.send(HttpMethod.POST, "https://www.server.example/appeal/getAppealDetail",
				params, new AdDetailsCallback(this));
	}

	@Override
	public void initView() {
		// The status button is hidden for every appeal shown on this screen.
		statusButton.setVisibility(View.GONE);
		
		Intent intent = getIntent();
		appealId = intent.getStringExtra("id");

		loadAppealDetail(appealId);
	}

	@Override
	public void initData() {
		// The share row and the show-more view each get their own listener bound to this activity.
		shareLayout.setOnClickListener(new ShareSpreadClickListener(this));
		showMoreView.setOnClickListener(new ShareSpreadDetailClickListener(this));
	}

	@Override
	public void click(View paramView) {

	}

	@Override
	public void initListeners() {
	}

}
