/*
 * Binds a WeChat account for withdrawals. initView registers a receiver for the cash broadcast
 * action, and initData sets the title and sends taps on the WeChat row to a listener. bindWeChat
 * sends a WeChat login request after setting DictCache.wechatAuthPurpose to 2. onDestroy releases
 * both the WeChat API and the receiver.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;
import android.widget.RelativeLayout;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

public class BindingActivity extends BaseActivity {

	// 布局里的控件
	@ViewInject(R.id.rv_my_profile_WX)
	private RelativeLayout wxLayout;
	@ViewInject(R.id.banner_binding_top)
	private TopBannerView topBanner;

	// 微信接口
	private IWXAPI wxApi;
	// 接收广播的receiver
	private BroadcastReceiver wxReceiver = new BindingBroadcastReceiver(this);

	/** 已绑定提现账号时标题显示提现 */
	final void showWithdrawTitle() {
		// Without an openid the title stays as the layout sets it.
		if (MainApplication.getInstance().getOpenid() != null) {
			topBanner.setTitle("提现");
		}
	}

	/** 绑定微信点击后操作 */
	final void bindWeChat() {

		// Created on the first call and reused by later taps.
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		}
		// Without the WeChat client installed, only a toast is shown and no request is sent.
		if (!wxApi.isWXAppInstalled()) {

			ToastUtil.showToast(BindingActivity.this, "请安装微信客户端或选择其他方式登录");
		} else {
			// step2:注册到微信
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			DictCache.wechatAuthPurpose = 2;
			// step3:发送请求
			wxApi.sendReq(req);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.binding;
	}

	@Override
	public void initView() {
		// 在应用里注册广播用于发起提现动作
		IntentFilter filter2 = new IntentFilter();
		filter2.addAction("com.syvonix.onemedia.cashboardcast");
		// Paired with unregisterReceiver in onDestroy; Android throws when unregistering a
		// receiver that was never registered.
		registerReceiver(wxReceiver, filter2);
	}

	@Override
	public void initData() {
		showWithdrawTitle();
		wxLayout.setOnClickListener(new  BindingWithdrawClickListener(this));
	}

	@Override
	public void click(View v) {

	}

	@Override
	public void initListeners() {

	}

	// app被销毁时，解绑广播接口
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// wxApi is null when bindWeChat never ran, hence the check.
		if (wxApi != null)
			wxApi.unregisterApp();
		if (wxReceiver != null)
			unregisterReceiver(wxReceiver);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
}
