/*
 * On completion, requests the next page of media for adId with loadType 2, the same request
 * ClearAndReloadCallback sends.
 */
package com.syvonix.onemedia.adver;

import com.syvonix.onemedia.common.view.SimpleCallback;

class ReloadCallback
  implements SimpleCallback
{
  final AdvRecevingActivity activity;

  ReloadCallback(final AdvRecevingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDone() {
    this.activity.loadMediaFromSpread(this.activity.adId, 2);
  }

}
