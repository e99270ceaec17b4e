package com.syvonix.onemedia.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull to refresh around a ListView: a pull down at the first row refreshes, a pull up at the
 * last row loads more (Mode.BOTH).
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context, attrs);
        // The library's list has its loading row as header: row positions start at 1, as the
        // long-press handlers read them.
        list.addHeaderView(new View(context), null, false);
        return list;
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    @Override
    protected boolean isReadyForPullStart() {
        ListView list = getRefreshableView();
        if (list.getCount() == 0) {
            return true;
        }
        if (list.getFirstVisiblePosition() > list.getHeaderViewsCount()) {
            return false;
        }
        View first = list.getChildAt(0);
        return first == null || first.getTop() >= list.getPaddingTop();
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ListView list = getRefreshableView();
        int count = list.getCount();
        if (count == 0) {
            return true;
        }
        if (list.getLastVisiblePosition() < count - 1) {
            return false;
        }
        View last = list.getChildAt(list.getChildCount() - 1);
        return last == null || last.getBottom() <= list.getHeight() - list.getPaddingBottom();
    }
}
