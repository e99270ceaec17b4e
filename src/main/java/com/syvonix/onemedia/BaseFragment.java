/*
 * Abstract base for fragments. onCreateView inflates the subclass layout into rootView and injects
 * annotated views into it. onActivityCreated, which the framework calls afterwards, builds the
 * shared helpers and then calls initView, initData and initListeners. Because of this order the
 * hooks see both injected views and ready helpers, while code running before onActivityCreated
 * finds these fields null.
 */
package com.syvonix.onemedia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseFragment extends Fragment {

    /**
     * Assigned in onCreateView and returned to the framework. Subclasses find their views through
     * it.
     */
    protected View rootView;



    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initListeners();

    public abstract void initData();

    public SharedPrefs prefs;

    protected HttpUtils httpUtils;

    public BitmapUtils imageLoader;


    public Gson gson;

    public CommonDialogs dialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        httpUtils = new HttpUtils();
        // Both timeouts are 200,000 ms (200 s), far longer than the activity's 10 s and 30 s.
        // Unlike the activity, no placeholder images are configured for the loader.
        httpUtils.configTimeout(200000);
        httpUtils.configSoTimeout(200000);
        imageLoader = new BitmapUtils(this.getActivity(), StorageUtils2.rootDir + "imageCache");
        gson = new Gson();
        dialog = new CommonDialogs(this.getActivity());
        prefs = SharedPrefs.getInstance(getActivity());
        initView();
        initData();
        initListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the framework adds the returned view to container itself.
        // Injection then resolves views against rootView rather than an activity.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ViewUtils.inject(this, rootView);
        return rootView;
    }

    /**
     * Same as the activity version. It sets the pull-down labels, fixes the last-updated time at
     * this call, then sets the pull-up labels on the end layout only.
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
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在载入");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开载入");
        listView.setOnRefreshListener(listener);
    }

}
