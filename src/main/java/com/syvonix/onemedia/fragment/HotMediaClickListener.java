/*
 * Opens the details screen for the hot media shown on the home page when its layout is clicked.
 * MediaInfoCallback creates it, and owner.owner reaches the HomeFragment that hosts the views.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.beans.HotMedia;
import com.syvonix.onemedia.beans.YouzhiMedia;
import com.syvonix.onemedia.homepage.StarMediaDetailsActivity;

class HotMediaClickListener
    implements View.OnClickListener
{
    final com.syvonix.onemedia.fragment.MediaInfoCallback owner;
    private final HotMedia hotMedia;
    private final YouzhiMedia media;

    HotMediaClickListener(com.syvonix.onemedia.fragment.MediaInfoCallback owner, YouzhiMedia media, HotMedia hotMedia)
    {
        this.owner = owner;
        this.media = media;
        this.hotMedia = hotMedia;
    }

    @Override
    public void onClick(View view)
    {
        // The type tested belongs to the first media passed in, while the id sent comes from the
        // hot media. Both branches start StarMediaDetailsActivity with an "id" extra, through the
        // host activity for type "4" and through the fragment otherwise.
        if (this.media.getMedia_type().equals("4"))
        {
            Intent intent = new Intent();
            intent.setClass(this.owner.owner.getActivity(), StarMediaDetailsActivity.class);
            intent.putExtra("id", this.hotMedia.getMedia_id());
            this.owner.owner.getActivity().startActivity(intent);
            return;
        }
        this.owner.owner.startActivity(new Intent(this.owner.owner.getActivity(), StarMediaDetailsActivity.class).putExtra("id", this.hotMedia.getMedia_id()));
    }
}
