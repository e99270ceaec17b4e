/*
 * Lets the user register their WeChat account as a moments media. Tapping the stay button starts
 * WeChat authorization after setting DictCache.wechatAuthPurpose to 1. The page stays open until a
 * "publishpost" broadcast reaches StayFinishReceiver, which finishes it. The receiver is
 * registered in initView and unregistered in onDestroy.
 */
package com.syvonix.onemedia.selfmedia;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

/**
 * 入驻朋友圈：微信授权后，WXEntryActivity 以 wechatAuthPurpose 1 把微信号发布为朋友圈媒体，
 * 发布成功时的 "publishpost" 广播关闭本页
 */
public class MediaStayActivity extends BaseActivity {

	@ViewInject(R.id.media_stay_banner)
	private TopBannerView topBanner;

	// 微信接口
	private IWXAPI wxApi;
	/**
	 * Created together with the activity, so the same instance is registered and later
	 * unregistered.
	 */
	private BroadcastReceiver publishReceiver = new StayFinishReceiver(this);

	/** 微信授权入驻 */
	final void authorizeWeChat() {
		// Created on the first tap and reused on later taps.
		if (wxApi == null) {
			wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		}
		// Without the WeChat client no request is sent, and a toast asks the user to install it.
		if (!wxApi.isWXAppInstalled()) {
			ToastUtil.showToast(this, "请安装微信客户端后再入驻");
		} else {
			wxApi.registerApp("YOUR_WECHAT_APP_ID");
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "wechat_sdk_demo_test";
			// Set before sendReq, because the authorization result arrives later through another
			// component.
			DictCache.wechatAuthPurpose = 1;
			wxApi.sendReq(req);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_media_stay;
	}

	@Override
	public void initView() {
		topBanner.setTitle("入驻朋友圈");
		topBanner.findViewById(R.id.btn_banner_back).setVisibility(View.VISIBLE);
		registerReceiver(publishReceiver, new IntentFilter("publishpost"));
	}

	@Override
	public void initData() {
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.btn_media_stay:
			authorizeWeChat();
			break;
		default:
			break;
		}
	}

	@Override
	public void initListeners() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// wxApi is still null if the stay button was never tapped.
		if (wxApi != null)
			wxApi.unregisterApp();
		// Pairs with the registration in initView.
		unregisterReceiver(publishReceiver);
	}
}
