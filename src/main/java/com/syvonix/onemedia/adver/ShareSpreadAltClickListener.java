/*
 * Opens WebviewReleaseProtocolActivity on the advert's share page. The page address is built from
 * adId, with logoUrl passed as imgurl, adTitle as title_share and a fixed title, plus a tag extra.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

class ShareSpreadAltClickListener
  implements View.OnClickListener
{
  final AdvRecevingActivity activity;

  ShareSpreadAltClickListener(final AdvRecevingActivity activity) {
    this.activity = activity;
  }

  public void onClick(final View arg0) {
    Intent intent = new Intent();
    intent.setClass(this.activity, WebviewReleaseProtocolActivity.class);
    intent.putExtra("url", "http://www.promo-site.example/wap/shareSpread?spreadId=" + this.activity.adId);
    intent.putExtra("imgurl", this.activity.logoUrl);
    intent.putExtra("title_share", this.activity.adTitle);
    intent.putExtra("title", "文案详情");
    // An empty or null tag is replaced by the literal "tag", so the extra is never empty.
    if (TextUtils.isEmpty(this.activity.tag)) {
      intent.putExtra("tag", "tag");
    } else {
      intent.putExtra("tag", this.activity.tag);
    }
    this.activity.startActivity(intent);
  }

}
