/*
 * Opens the details screen for the youzhiMedia shown in the home page's top layout.
 * MediaInfoCallback creates it, and owner.owner reaches the hosting HomeFragment.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.view.View;

import com.syvonix.onemedia.beans.YouzhiMedia;
import com.syvonix.onemedia.homepage.StarMediaDetailsActivity;

class YouzhiMediaClickListener
    implements View.OnClickListener
{
    final com.syvonix.onemedia.fragment.MediaInfoCallback owner;
    private final YouzhiMedia media;

    YouzhiMediaClickListener(com.syvonix.onemedia.fragment.MediaInfoCallback owner, YouzhiMedia media)
    {
        this.owner = owner;
        this.media = media;
    }

    @Override
    public void onClick(View view)
    {
        // Type "4" starts StarMediaDetailsActivity through the host activity, and other types
        // start it through the fragment. Both pass the media's own id as "id".
        if (this.media.getMedia_type().equals("4"))
        {
            Intent intent = new Intent();
            intent.setClass(this.owner.owner.getActivity(), StarMediaDetailsActivity.class);
            intent.putExtra("id", this.media.getId());
            this.owner.owner.getActivity().startActivity(intent);
            return;
        }
        this.owner.owner.startActivity(new Intent(this.owner.owner.getActivity(), StarMediaDetailsActivity.class).putExtra("id", this.media.getId()));
    }
}
