/*
 * Opens WebviewReleaseProtocolActivity on the advert's share page with a fixed title, the logo,
 * the advert title and a tag extra. These are the same extras ShareSpreadAltClickListener sends,
 * set in a different order, which makes no difference to Intent extras.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ShareSpreadClickListener
  implements View.OnClickListener
{
  final AdvRecevingActivity activity;

  ShareSpreadClickListener(final AdvRecevingActivity activity) {
    this.activity = activity;
  }

  public void onClick(final View arg0) {
    Intent intent = new Intent();
    intent.setClass(this.activity, WebviewReleaseProtocolActivity.class);
    // spreadId is adId concatenated as is. logoUrl goes under "imgurl" and adTitle under
    // "title_share".
    intent.putExtra("url", "http://www.promo-site.example/wap/shareSpread?spreadId=" + this.activity.adId);
    intent.putExtra("title", "文案详情");
    intent.putExtra("imgurl", this.activity.logoUrl);
    intent.putExtra("title_share", this.activity.adTitle);
    // A null or empty tag becomes the literal "tag", so the receiving screen always gets a value.
    if (TextUtils.isEmpty(this.activity.tag)) {
      intent.putExtra("tag", "tag");
    } else {
      intent.putExtra("tag", this.activity.tag);
    }
    this.activity.startActivity(intent);
  }

}
