/*
 * Shows the detail of a personal WeChat media whose id arrives in the "id" extra. initView reads
 * the extras, hides the QR code when isShow is "false", and requests the media by id. The reply
 * goes to WechatQrCallBack when the code is shown and to WechatInfoCallBack otherwise. initData
 * wires the banner's operation button to EnterMediaPageListener.
 */
package com.syvonix.onemedia.selfmedia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.pellemex.linzhilin.R;

/**
 * 个人微信（朋友圈）媒体详情。isShow 为 "false"（从媒体列表浏览他人时）不显示二维码
 */
public class InvdividualWechatActivity extends BaseActivity {

	@ViewInject(R.id.individual_wechat_banner)
	private TopBannerView topBanner;
	@ViewInject(R.id.iv_individual_head)
	ImageView headImage;
	@ViewInject(R.id.tv_individual_name)
	TextView titleText;
	@ViewInject(R.id.iv_individual_level)
	ImageView levelImage;
	@ViewInject(R.id.tv_individual_desc)
	TextView descText;
	@ViewInject(R.id.iv_individual_qrcode)
	ImageView qrCodeImage;

	/**
	 * Package-visible, and set from the "id" extra in initView.
	 */
	String mediaId;

	/** 加载媒体详情 */
	private void loadMediaDetail(String mediaId, boolean showQrCode) {
		// The loading dialog is shown before either request is sent.
		dialog.showLoading();
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", mediaId);
		if (showQrCode) {
			httpUtils.send(HttpMethod.POST, "https://www.appserver.example/media/findMediaById", params, new WechatQrCallBack(this));
		} else {
			httpUtils.send(HttpMethod.POST, "https://www.appserver.example/media/findMediaById", params, new WechatInfoCallBack(this));
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_individual_wechat;
	}

	@Override
	public void initView() {
		topBanner.setTitle("朋友圈详情");
		topBanner.findViewById(R.id.btn_banner_back).setVisibility(View.VISIBLE);
		topBanner.setOperationText("主页");
		mediaId = getIntent().getStringExtra("id");
		// Only the exact string "false" hides the code; any other value, or a missing extra, shows
		// it.
		boolean showQrCode = !"false".equals(getIntent().getStringExtra("isShow"));
		if (!showQrCode) {
			qrCodeImage.setVisibility(View.GONE);
		}
		loadMediaDetail(mediaId, showQrCode);
	}

	@Override
	public void initData() {
		topBanner.setOnBannerClickListener(new EnterMediaPageListener(this));
	}

	@Override
	public void click(View v) {
	}

	@Override
	public void initListeners() {
	}
}
