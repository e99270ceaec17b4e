/*
 * Load-more hook for the media list: only when the adapter allows more does it set footer state 0,
 * refresh the list and request the next page of adId with loadType 2.
 */
package com.syvonix.onemedia.adver;

import com.syvonix.onemedia.common.view.LoadMoreListener;

class ClearAndReloadCallback
  implements LoadMoreListener
{
  final AdvRecevingActivity activity;

  ClearAndReloadCallback(final AdvRecevingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    if (this.activity.mediaAdapter.canLoadMore()) {
      // The footer is updated and redrawn before the request goes out.
      this.activity.mediaAdapter.setFooterState(0);
      this.activity.mediaAdapter.notifyDataSetChanged();
      this.activity.loadMediaFromSpread(this.activity.adId, 2);
    }
  }

}
