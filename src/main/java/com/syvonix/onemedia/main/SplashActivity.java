/*
 * Startup screen that clears saved credentials after a week without login, then drives navigation
 * through SplashMessageHandler. With a network it posts message 1 after 1000 ms to check the
 * version; otherwise it posts message 0 after 2000 ms to open MainActivity. autoLogin starts right
 * after either post. VersionChecker is given this handler and code 2, and a download path then
 * leads to startUpdate. startUpdate starts UpdateService and then MainActivity.
 */
package com.syvonix.onemedia.main;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.lidroid.xutils.util.LogUtils;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.update.UpdateService;
import com.syvonix.onemedia.utils.ApiRequests;
import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.NetworkUtils;
import com.pellemex.linzhilin.R;

/**
 * 欢迎页面
 *
 */
public class SplashActivity extends BaseActivity {

    /**
     * Package-private so SplashMessageHandler can hand it to VersionChecker as the reply target.
     */
    Handler handler = new SplashMessageHandler(this);

    /**
     * 软件更新
     */
    final void startUpdate(String fullPath) {
        LogUtils.e("doUpdateVersion");
        // A null path does nothing and leaves the splash open; the handler calls this only with a
        // non-empty path.
        if (fullPath != null) {
            // 启动下载服务
            Intent updateIntent = new Intent(SplashActivity.this, UpdateService.class);
            updateIntent.putExtra("downloadPath", fullPath);
            startService(updateIntent);
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    private void autoLogin() {
        ApiRequests.autoLogin(this,null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_splash_activity;
    }

    @Override
    public void initView() {
        MainApplication.getInstance().addActivity(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

        //如果超过7天没登录，清除登录信息
        Long lastLoginTime = prefs.getLong("login_time", 0L);
        Long currentTime = Long.valueOf(DateUtils.getCurrentTimestamp());
        // Example: a login 8 days ago gives 691,200,000 ms, above the 604,800,000 ms limit, so the
        // saved username and password are cleared. A stored 0 means no recorded login and is
        // skipped.
        if ((currentTime - lastLoginTime) > (long) 1000 * 60 * 60 * 24 * 7
                && lastLoginTime != 0) {
            prefs.putString2("login_username", null);
            prefs.putString2("login_pwd", null);
        }
        // The delays keep the splash on screen: 1 s before the version check, or 2 s before going
        // straight to MainActivity.
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            //检查版本更新
            handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            //无网络
            handler.sendEmptyMessageDelayed(0, 2000);
        }
        //自动登录
        autoLogin();
    }

    @Override
    public void click(View view) {

    }

    @Override
    protected void onDestroy() {
        // Drops any pending message so the handler cannot start an activity after this one is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        MainApplication.getInstance().closeActivity(SplashActivity.class);
        super.onDestroy();
    }
}
