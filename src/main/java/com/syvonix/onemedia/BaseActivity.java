/*
 * Abstract base for the app's activities. onCreate sets a title-less window, inflates the subclass
 * layout and injects annotated views. It then builds shared helpers (preferences, HTTP client,
 * image loader, Gson, dialogs) and calls the subclass hooks initView, initData and initListeners,
 * in that order. Because of this order, all three hooks can use these fields and the injected
 * views. setupPullToRefresh enables both pull directions on a list and sets fixed labels.
 */
package com.syvonix.onemedia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.ViewUtils;
import com.syvonix.onemedia.common.view.CommonDialogs;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.utils.SharedPrefs;
import com.syvonix.onemedia.utils.StorageUtils2;
import com.pellemex.linzhilin.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseActivity extends FragmentActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initListeners();

    public abstract void click(View v);

    public HttpUtils httpUtils;
    public BitmapUtils imageLoader;

    public Gson gson;
    public CommonDialogs dialog;

    public SharedPrefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this runs ahead of
        // setContentView, and here ahead of super.onCreate as well.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Injection looks up views in the layout set just above, so it must come after
        // setContentView.
        ViewUtils.inject(this);
        prefs = SharedPrefs.getInstance(this);
        httpUtils = new HttpUtils();
        // Timeouts are in milliseconds: 10 s to connect and 30 s for socket reads.
        httpUtils.configTimeout(10000);
        httpUtils.configSoTimeout(30000);
        // Bitmaps are cached under the app's storage root. The same placeholder image is shown
        // while an image loads and when loading fails.
        imageLoader = new BitmapUtils(this, StorageUtils2.rootDir + "imageCache");
        imageLoader.configDefaultLoadingImage(R.drawable.icon_addpic_unfocused);
        imageLoader.configDefaultLoadFailedImage(R.drawable.icon_addpic_unfocused);
        gson = new Gson();
        dialog = new CommonDialogs(this);
        initView();
        initData();
        initListeners();
    }

    /**
     * Sets the pull-down labels through the default proxy, then the pull-up labels. The
     * last-updated text is the time of this call, not of any later refresh.
     */
    @SuppressLint("SimpleDateFormat")
    public void setupPullToRefresh(PullToRefreshListView listView,
                                   OnRefreshListener2<ListView> listener) {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        listView.getLoadingLayoutProxy().setLastUpdatedLabel((format.format(new Date())));
        listView.getLoadingLayoutProxy().setReleaseLabel("松开刷新");
        listView.getLoadingLayoutProxy().setRefreshingLabel("正在加载");
        // The (false, true) proxy selects only the end layout, so these three labels apply to the
        // pull-up footer.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开载入");
        listView.setOnRefreshListener(listener);
    }
}
