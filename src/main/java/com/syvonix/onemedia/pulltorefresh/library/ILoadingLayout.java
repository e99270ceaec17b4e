package com.syvonix.onemedia.pulltorefresh.library;

/**
 * The texts of a pull label: while pulling, once far enough to release, and while refreshing.
 */
public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);

    void setPullLabel(CharSequence pullLabel);

    void setRefreshingLabel(CharSequence refreshingLabel);

    void setReleaseLabel(CharSequence releaseLabel);
}
