package com.syvonix.onemedia.pulltorefresh.library;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical LinearLayout holding a header label, the refreshable view and a footer label. The
 * labels sit just outside the visible area (negative padding); a pull scrolls one of them in.
 * Pulled past the label's height and released, the pull starts a refresh, which lasts until
 * onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /** Only a pull down at the top refreshes. */
        PULL_DOWN_TO_REFRESH,
        /** A pull down at the top refreshes, a pull up at the bottom loads more. */
        BOTH
    }

    static final int STATE_PULL = 0;
    static final int STATE_RELEASE = 1;
    static final int STATE_REFRESHING = 2;

    // The finger moves twice as far as the label.
    private static final float FRICTION = 2.0f;
    private static final int LABEL_HEIGHT_DP = 60;

    private final T refreshableView;
    private final LoadingLabel header;
    private final LoadingLabel footer;
    private final int labelHeight;
    private final int touchSlop;

    private Mode mode = Mode.PULL_DOWN_TO_REFRESH;
    private OnRefreshListener<T> onRefreshListener;
    private OnRefreshListener2<T> onRefreshListener2;

    private float initialY;
    private boolean beingDragged;
    private boolean pullingDown;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        labelHeight = (int) (LABEL_HEIGHT_DP * context.getResources().getDisplayMetrics().density);

        header = new LoadingLabel(context, "下拉刷新", "松开刷新", "正在加载");
        footer = new LoadingLabel(context, "上拉加载", "松开载入", "正在载入");
        refreshableView = createRefreshableView(context, attrs);
        // The inner view takes the XML attributes (divider, scroll bars...) but not the id.
        refreshableView.setId(View.NO_ID);

        super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, labelHeight));
        super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, labelHeight));
        setPadding(0, -labelHeight, 0, -labelHeight);
    }

    /** Builds the view that is wrapped, from the widget's XML attributes. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the wrapped view shows its first content at the top, so a pull down may start. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the wrapped view shows its last content at the bottom, so a pull up may start. */
    protected abstract boolean isReadyForPullEnd();

    /** Children given in XML go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        ((ViewGroup) refreshableView).addView(child, index, params);
    }

    public final T getRefreshableView() {
        return refreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        onRefreshListener = listener;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        onRefreshListener2 = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    /** Ends the refresh: the label goes out of sight and pulling is possible again. */
    public final void onRefreshComplete() {
        refreshing = false;
        reset();
    }

    /** Both labels. */
    public final ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    /** The header label (includeStart), the footer label (includeEnd), or both. */
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        return new LabelProxy(includeStart ? header : null, includeEnd ? footer : null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Also reached when the touch starts where no child takes it.
                initialY = event.getY();
                beingDragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfPulled(event.getY());
                if (beingDragged) {
                    pullTo(event.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (beingDragged) {
                    beingDragged = false;
                    LoadingLabel label = pullingDown ? header : footer;
                    if (event.getAction() == MotionEvent.ACTION_UP && label.state == STATE_RELEASE) {
                        startRefresh();
                    } else {
                        reset();
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    private void startDragIfPulled(float y) {
        if (beingDragged) {
            return;
        }
        float dy = y - initialY;
        if (dy > touchSlop && isReadyForPullStart()) {
            pullingDown = true;
            beingDragged = true;
        } else if (dy < -touchSlop && mode == Mode.BOTH && isReadyForPullEnd()) {
            pullingDown = false;
            beingDragged = true;
        }
        if (beingDragged) {
            initialY = y;
        }
    }

    private void pullTo(float y) {
        int distance = Math.round((y - initialY) / FRICTION);
        distance = pullingDown ? Math.max(0, distance) : Math.max(0, -distance);
        scrollTo(0, pullingDown ? -distance : distance);
        LoadingLabel label = pullingDown ? header : footer;
        label.show(distance >= labelHeight ? STATE_RELEASE : STATE_PULL);
    }

    private void startRefresh() {
        refreshing = true;
        scrollTo(0, pullingDown ? -labelHeight : labelHeight);
        (pullingDown ? header : footer).show(STATE_REFRESHING);
        if (onRefreshListener2 != null) {
            if (pullingDown) {
                onRefreshListener2.onPullDownToRefresh(this);
            } else {
                onRefreshListener2.onPullUpToRefresh(this);
            }
        } else if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void reset() {
        scrollTo(0, 0);
        header.show(STATE_PULL);
        footer.show(STATE_PULL);
    }

    /** The header or footer: one centred text that follows the pull's state. */
    static class LoadingLabel extends TextView implements ILoadingLayout {

        private CharSequence pullLabel;
        private CharSequence releaseLabel;
        private CharSequence refreshingLabel;
        private CharSequence lastUpdatedLabel;
        int state = STATE_PULL;

        LoadingLabel(Context context, CharSequence pull, CharSequence release, CharSequence refreshing) {
            super(context);
            pullLabel = pull;
            releaseLabel = release;
            refreshingLabel = refreshing;
            setGravity(Gravity.CENTER);
            setTextColor(Color.GRAY);
            show(STATE_PULL);
        }

        void show(int newState) {
            state = newState;
            CharSequence text = newState == STATE_REFRESHING ? refreshingLabel
                    : newState == STATE_RELEASE ? releaseLabel : pullLabel;
            if (!TextUtils.isEmpty(lastUpdatedLabel)) {
                text = text + "\n" + lastUpdatedLabel;
            }
            setText(text);
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            lastUpdatedLabel = label;
            show(state);
        }

        @Override
        public void setPullLabel(CharSequence label) {
            pullLabel = label;
            show(state);
        }

        @Override
        public void setRefreshingLabel(CharSequence label) {
            refreshingLabel = label;
            show(state);
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            releaseLabel = label;
            show(state);
        }
    }

    /** Hands each label text to the chosen labels. */
    private static class LabelProxy implements ILoadingLayout {

        private final ILoadingLayout[] labels;

        LabelProxy(ILoadingLayout start, ILoadingLayout end) {
            labels = new ILoadingLayout[]{start, end};
        }

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            for (ILoadingLayout l : labels) {
                if (l != null) l.setLastUpdatedLabel(label);
            }
        }

        @Override
        public void setPullLabel(CharSequence label) {
            for (ILoadingLayout l : labels) {
                if (l != null) l.setPullLabel(label);
            }
        }

        @Override
        public void setRefreshingLabel(CharSequence label) {
            for (ILoadingLayout l : labels) {
                if (l != null) l.setRefreshingLabel(label);
            }
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            for (ILoadingLayout l : labels) {
                if (l != null) l.setReleaseLabel(label);
            }
        }
    }
}
