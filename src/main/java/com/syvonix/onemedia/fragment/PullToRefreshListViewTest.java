/*
 * Sets up a pull-to-refresh list backed by an ArrayAdapter over an empty string list and registers
 * itself for pull events. Both pull callbacks and the click and listener hooks are empty, so
 * pulling or clicking changes nothing.
 */
package com.syvonix.onemedia.fragment;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class PullToRefreshListViewTest extends BaseActivity
        implements OnRefreshListener2<ListView>
{
    private PullToRefreshListView listView;
    private List<String> dataList;
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_refreshlistviewtest;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> base)
    {
    }

    @Override
    public void initView()
    {
        this.listView = ((PullToRefreshListView)findViewById(R.id.test_lv));
        this.dataList = new ArrayList<>();
        // The adapter wraps dataList itself, so strings added to that list show once the adapter
        // is notified.
        this.adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, this.dataList);
        this.listView.setAdapter(this.adapter);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> base)
    {
    }

    @Override
    public void initData()
    {
        // The refresh listener is attached in initData and relies on the list view found in
        // initView.
        this.listView.setOnRefreshListener(this);
    }

    @Override
    public void click(View view)
    {
    }

    @Override
    public void initListeners()
    {
    }
}
