/*
 * Forwards a click to the banner's listener through onAction, and does nothing when no listener is
 * set.
 */
package com.syvonix.onemedia.common.view;

import android.view.View;

class TopBannerClickListener
  implements View.OnClickListener
{
  final TopBannerView banner;

  TopBannerClickListener(TopBannerView view)
  {
    this.banner = view;
  }

  public void onClick(View view)
  {
    if (this.banner.listener != null)
    {
      this.banner.listener.onAction();
      return;
    }
  }
}
