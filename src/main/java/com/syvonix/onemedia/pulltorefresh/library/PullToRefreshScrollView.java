/*
 * Adapts the pull-to-refresh base to a ScrollView. The base builds the scroll view through
 * createRefreshableView and asks the two readiness checks whether a pull may start at the top or
 * at the bottom.
 */
package com.syvonix.onemedia.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * Pull to refresh around a ScrollView; the widget's XML child becomes the ScrollView's child.
 */
public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

    public PullToRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        return new ScrollView(context, attrs);
    }

    @Override
    protected boolean isReadyForPullStart() {
        // A pull down is allowed only while the view is scrolled fully up.
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        ScrollView scrollView = getRefreshableView();
        View content = scrollView.getChildAt(0);
        // With no child there is nothing to scroll, so a pull up is allowed. Otherwise it is
        // allowed once scrollY reaches the child's height minus the view's height, e.g. 1500 - 800
        // = 700.
        return content == null
                || scrollView.getScrollY() >= content.getHeight() - scrollView.getHeight();
    }
}
