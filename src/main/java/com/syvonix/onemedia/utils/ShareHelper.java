package com.syvonix.onemedia.utils;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.syvonix.onemedia.main.SinaShareEntry;

/**
 * Shares the app's page through the installed QQ, Qzone or WeChat app with a plain send intent,
 * and through the Weibo SDK to Weibo.
 */
public class ShareHelper {

	private static final String SHARE_URL = "http://www.appserver.example/";
	private static final String SHARE_TITLE = "邻至邻，朋友圈交易平台！";
	private static final String SHARE_TEXT = "邻至邻，你发广告圈，我发朋友圈；发发朋友圈，赚赚小零钱！";

	private final Context context;

	public ShareHelper(Context context) {
		this.context = context;
	}

	public void shareToQQ() {
		send("com.tencent.mobileqq", null, "QQ", SHARE_TITLE, SHARE_TEXT + SHARE_URL);
	}

	public void shareToQzone() {
		send("com.qzone", null, "QQ空间", SHARE_TITLE, SHARE_TEXT + SHARE_URL);
	}

	/** Weibo shares through its SDK: the Weibo app answers the share in SinaShareEntry. */
	public void shareToWeibo() {
		IWeiboShareAPI weiboApi = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
		if (!weiboApi.registerApp()) {
			ToastUtil.showToast(context, "请先安装微博");
			return;
		}
		context.startActivity(new Intent(context, SinaShareEntry.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	/** scene 0: a WeChat chat, 1: the WeChat moments. */
	public void shareWebpageToWeChat(int scene, String url, String title, String description,
			int thumbRes) {
		String target = scene == 1 ? "com.tencent.mm.ui.tools.ShareToTimeLineUI"
				: "com.tencent.mm.ui.tools.ShareImgUI";
		send("com.tencent.mm", target, "微信", title, description + url);
	}

	private void send(String packageName, String className, String appName, String title,
			String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if (className != null) {
			intent.setClassName(packageName, className);
		} else {
			intent.setPackage(packageName);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (intent.resolveActivity(context.getPackageManager()) == null) {
			ToastUtil.showToast(context, "请先安装" + appName);
			return;
		}
		context.startActivity(intent);
	}
}
