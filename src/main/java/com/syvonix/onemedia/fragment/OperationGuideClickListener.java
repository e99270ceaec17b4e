/*
 * Opens the web view activity on a fixed guide page, passing the page address as the "url" extra
 * and the title 操作指南 as the "title" extra.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.adver.WebviewReleaseProtocolActivity;

class OperationGuideClickListener implements View.OnClickListener
{
    final HomeFragment owner;

    OperationGuideClickListener(HomeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent();
        intent.setClass(this.owner.getActivity(), WebviewReleaseProtocolActivity.class);
        intent.putExtra("url", "http://www.media-app.example/wap/steps");
        intent.putExtra("title", "操作指南");
        this.owner.startActivity(intent);
    }
}
