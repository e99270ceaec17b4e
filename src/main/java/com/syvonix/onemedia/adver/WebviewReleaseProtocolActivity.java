/*
 * Shows a web page whose URL and title come from the launching intent, with JavaScript on, caching
 * off and zoom enabled. initView registers a share-success receiver, which onDestroy unregisters.
 * It also exposes a JS bridge named jskit whose listener calls back into the activity. Image
 * downloads run on their own threads and report through a handler bound to this activity, using
 * code 1 for indexed images and 2 for single URLs. A tag in the intent adds share extras and a
 * copy icon on the banner.
 */
package com.syvonix.onemedia.adver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.adver.task.DownloadTask;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.utils.JsKit;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.MessageListener;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

public class WebviewReleaseProtocolActivity extends BaseActivity {
    String TAG = "WebviewReleaseProtocolActivity";
    @ViewInject(R.id.webview_release) WebView webView;
    private WebSettings webSettings;

    @ViewInject(R.id.seller_details_prob)
    ProgressBar progressBar;
    @ViewInject(R.id.banner_release_top) TopBannerView bannerView;

    String currentUrl;
    PopupWindow sharePopup;

    String tag;

    private BroadcastReceiver shareReceiver;
    private IntentFilter receiverFilter;

    String[] imageUrls;

    private int loadState = 0;
    private static Bitmap defaultBitmap = null;
    private final int requestCode=12;
    /**
     * These codes go to DownloadTask so handler results can tell an indexed image download from a
     * single URL download.
     */
    private final int imageWhat=1;
    private final int urlWhat=2;
    private String url;
    private String imageUrl = "";
    private String shareTitle = "";

    boolean showBanner = true;

    // 接收下载线程回传的结果
    Handler handler = new WebReleaseHandler(this);

    // 供页面 JS 通过 jskit 调用的回调
    private MessageListener messageListener = new ImgUrlsCallback(this);


    /**
     * 下载图片
     */
    void downloadImage(int index) {
        // index must be within imageUrls, which must already be set; it is passed on so the result
        // can be matched to its image.
        LogUtils2.debug(TAG, "downLoadImg-->" + index);
        new Thread(new DownloadTask(this, handler, this.httpUtils,
                imageUrls[index], index, imageWhat)).start();
    }

    /**
     * 按给定地址开启下载
     */
    final void downloadImageUrl(final String url) {
        // A null or empty URL starts no thread.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LogUtils2.debug(TAG, "url-->" + url);
        // Passes -1 as the index because this URL is not taken from imageUrls.
        new Thread(new DownloadTask(this, handler, this.httpUtils,
                url, -1, urlWhat)).start();
    }

    /**
     * 显示分享弹出窗口
     */
    final void showSharePopup() {
        DisplayMetrics dm = getResources().getDisplayMetrics();

        View view= LayoutInflater.from(this).inflate(R.layout.layout_pop_reminder_share,null);
        ImageView arrow= (ImageView) view.findViewById(R.id.pop_share_img_arrow);
        View lineView=view.findViewById(R.id.pop_share_view_remind);
        TextView tv= (TextView) view.findViewById(R.id.pop_share_text_content);
        ImageView imgClose= (ImageView) view.findViewById(R.id.pop_share_img_close);
        Button btn= (Button) view.findViewById(R.id.pop_share_btn_ensure);

        LinearLayout.LayoutParams arrowParams= (LinearLayout.LayoutParams) arrow.getLayoutParams();
        // The arrow is half the screen width and keeps a 372 by 353 ratio. On a 1080 px wide
        // screen that is 540 wide; 540*353 is 190620, and integer division by 372 gives a height
        // of 512.
        arrowParams.width=dm.widthPixels/2;
        arrowParams.height=dm.widthPixels/2*353/372;
        arrow.setLayoutParams(arrowParams);

        LinearLayout.LayoutParams lineParams= (LinearLayout.LayoutParams) lineView.getLayoutParams();
        // The reminder line spans three quarters of the screen width.
        lineParams.width=dm.widthPixels*3/4;
        lineView.setLayoutParams(lineParams);

        tv.setText("现在赶紧点击分享，让更多的人看到这条信息。");

        imgClose.setOnClickListener(new CloseDialogListener(this));
        btn.setOnClickListener(new CancelDialogListener(this));


        // The popup covers the whole screen; a background drawable is set so outside touches and
        // back presses can dismiss it.
        sharePopup=new PopupWindow(view,dm.widthPixels,dm.heightPixels);
        sharePopup.setBackgroundDrawable(new ColorDrawable());
        sharePopup.setTouchable(true);
        sharePopup.setOutsideTouchable(true);
        // Anchored at the top of the web view's window with no offset.
        sharePopup.showAtLocation(webView, Gravity.TOP, 0, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_release_protocol;
    }

    /**
     * 复制文本到剪切板
     */
    public void copyToClipboard(String text){
        // Wraps the text as plain text ClipData labelled text before placing it on the primary
        // clip.
        ClipData clip = ClipData.newPlainText("text", text);  //创建普通字符型ClipData

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);// 得到系统剪切板服务
        clipboard.setPrimaryClip(clip);  //将ClipData放入系统剪切板
        ToastUtil.showToast(getApplicationContext(), "已复制到剪切板");
    }

    @SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
        @Override
    public void initView() {
        LogUtils2.debug(TAG, "initValues");
        tag = getIntent().getStringExtra("tag");
        LogUtils2.debug(TAG, "tag-->" + tag);
        shareReceiver = new ShareSuccessReceiver(this);
        receiverFilter = new IntentFilter("action_sharesuccess");
        // Paired with the unregister in onDestroy, which is skipped when initView never created
        // the receiver.
        registerReceiver(shareReceiver, receiverFilter);

        // Page scripts reach messageListener through the object named jskit; JavaScript is enabled
        // just below, before any page loads.
        webView.addJavascriptInterface(new JsKit(this.messageListener), "jskit");

        webSettings = webView.getSettings();
        webSettings.setSaveFormData(false);
        webSettings.setJavaScriptEnabled(true);

        // 不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 扩大比例的缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);

        // The single-column layout reflows page content to the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);

        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        // The tag extra is read again here; a non-empty value turns on the share extras and the
        // copy icon.
        String whichAct = getIntent().getStringExtra("tag");
        Log.i("position",url);

        if(!TextUtils.isEmpty(whichAct)) {
            imageUrl = getIntent().getStringExtra("imgurl");
            shareTitle = getIntent().getStringExtra("title_share");
            bannerView.showRightIcon(R.drawable.copy_local);
            Log.i("position",imageUrl+ shareTitle);
        }
        this.currentUrl = url;

        bannerView.setTitle(title);
        webView.setWebViewClient(new ReleaseWebViewClient(this));
        webView.setWebChromeClient(new ProgressMessageChromeClient(this));

        // Loading comes last so the web client, chrome client and JS bridge are all in place for
        // the first page.
        webView.loadUrl(currentUrl);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Banner clicks, including the copy icon added in initView, go to the copy listener.
        bannerView.setOnBannerClickListener( new CopyJsListener(this));
    }

    @Override
    public void click(View view) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the receiver is only created in initView.
        if (shareReceiver != null) {
            unregisterReceiver(shareReceiver);
        }
    }
}
