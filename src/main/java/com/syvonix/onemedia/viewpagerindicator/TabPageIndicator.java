package com.syvonix.onemedia.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page title of a ViewPager's adapter. Clicking a tab shows its page; the
 * tab of the current page is selected and coloured apart. It scrolls sideways when the tabs do
 * not fit.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFFFF6600;
    private static final int NORMAL_COLOR = 0xFF666666;

    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Few tabs share the whole width; many tabs scroll.
        setFillViewport(true);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager == pager) {
            buildTabs(); // the same pager may hold a new adapter
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        buildTabs();
    }

    /** The listener gets the pager's page events through this indicator. */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    /** One tab per page title of the pager's adapter. */
    private void buildTabs() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            tab.setClickable(true);
            tab.setOnClickListener(new TabClickListener(i));
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int item) {
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            boolean selected = i == item;
            tab.setSelected(selected);
            tab.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        }
        final View tab = tabLayout.getChildAt(item);
        if (tab != null) {
            // Brings the tab towards the middle once it is laid out.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectTab(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }

    private class TabClickListener implements OnClickListener {
        private final int index;

        TabClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // The pager then reports the page as selected, which selects this tab.
            viewPager.setCurrentItem(index);
        }
    }
}
