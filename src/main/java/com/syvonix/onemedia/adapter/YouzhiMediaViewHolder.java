/*
 * A row holder that finds the name view once and sends its own position to the adapter's
 * YouzhiItemListener when the row is tapped.
 */
package com.syvonix.onemedia.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pellemex.linzhilin.R;

public class YouzhiMediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
	
	TextView nameView;
	final YouzhiMediaAdapter adapter;
	
	public YouzhiMediaViewHolder(YouzhiMediaAdapter adapter , View itemView){
		super(itemView);
		this.adapter = adapter;
		nameView = (TextView) itemView.findViewById(R.id.tv_name_kuhu);
		itemView.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// The listener is read at tap time, so a tap with no listener set does nothing.
		if(adapter.listener != null){
			adapter.listener.onItemSelected( getPosition());
		}
	}

}
