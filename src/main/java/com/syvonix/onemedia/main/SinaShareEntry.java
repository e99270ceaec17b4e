/*
 * Receives the result of a Weibo share. initView creates and registers an IWeiboShareAPI instance.
 * Each new intent delivered to this activity is passed to handleWeiboResponse with a
 * SinaShareResponseHandler, which writes the outcome into resultText. weiboApi must be set in
 * initView before onNewIntent runs.
 */
package com.syvonix.onemedia.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.syvonix.onemedia.BaseActivity;
import com.pellemex.linzhilin.R;

public class SinaShareEntry extends BaseActivity {

    IWeiboShareAPI weiboApi;

    /**
     * Package-private so SinaShareResponseHandler can set its text.
     */
    @ViewInject(R.id.sinashareentry_text)
    TextView resultText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sinashareentry;
    }

    @Override
    public void initView() {
        weiboApi = WeiboShareSDK.createWeiboAPI(SinaShareEntry.this, "YOUR_WEIBO_APP_KEY");// 初始化一个WeiboShareAPI实例
        weiboApi.registerApp();// 将应用注册到微博客户端
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void click(View view) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new handler wrapping this activity is built for each response.
        weiboApi.handleWeiboResponse(intent, new SinaShareResponseHandler(this));
    }
}
