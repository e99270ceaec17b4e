/*
 * Shows an ad preview by loading a server preview page in a WebView. The WebView is set up for
 * JavaScript, zoom and a wide, single-column layout, with PreviewWebViewClient and
 * ProgressChromeClient receiving the page and progress events. The page address is built from the
 * intent's title, name, content, image list and link extras.
 */
package com.syvonix.onemedia.adver;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

/**
 * 预览页面
 *
 */
public class PreviewActivity extends BaseActivity {
	
	@ViewInject(R.id.preview_prob)ProgressBar progressBar;
	@ViewInject(R.id.preview_webview) private WebView webView;
	
	private WebSettings webSettings;
	
	private String adTitle;
	private String advertiserName;
	private String adContent;
	private String imageUrls;
	private String imageTextUrl;
	private int adType;
	
	private String TAG = PreviewActivity.class.getSimpleName();

	@Override
	public int getLayoutId() {
		return R.layout.adv_activity_preview;
	}

	@Override
	public void initView() {
		webSettings = webView.getSettings();
		// With form-data saving off, text typed into the preview page is not kept by the WebView
		// for autofill.
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		// 设置支持缩放
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		// The progress bar field is left for these clients, which receive this activity.
		webView.setWebViewClient(new PreviewWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		adTitle = getIntent().getStringExtra("ad_title");
		advertiserName = getIntent().getStringExtra("name");
		adContent = getIntent().getStringExtra("content");
		imageUrls = getIntent().getStringExtra("img_urls");
		imageTextUrl = getIntent().getStringExtra("image_text_url");
		adType = getIntent().getIntExtra("adType", 1);
		// Each extra is concatenated into the query string as it is, so an absent extra shows up
		// as the text "null".
		String url = "http://www.media-app.example/spread/preShare?ad_title=" + adTitle
				+ "&name=" + advertiserName + "&content=" + adContent
				+ "&img_urls=" + imageUrls + "&image_text_url=" + imageTextUrl;
		LogUtils2.debug(TAG, url);
		webView.loadUrl(url);
	}

	@Override
	public void initData() {
	}

	@Override
	public void click(View v) {

	}
	
	@Override
	public void initListeners() {
		
	}

}
