/*
 * A tab item with an icon and a label that switches between a normal and a selected icon and label
 * color. Both icons come from XML attributes, and setSelectedState and setNormalState swap the
 * icon and the label color together.
 */
package com.syvonix.onemedia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellemex.linzhilin.R;

public class TabHostView extends RelativeLayout {

	private ImageView iconView;
	private TextView labelView;
	
	
	private int selectedIconRes;
	private int normalIconRes;
	/**
	 * Kept from initViews for the color lookups in the state setters.
	 */
	private Context context;
	
	
	public TabHostView(Context context) {
		super(context);
		initViews(context);
	}
	
	public TabHostView(Context context, AttributeSet attrs){
		super(context, attrs);
		initViews(context);
		this.selectedIconRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "tabSelectImg", R.drawable.ic_launcher);
		// A missing tabSelectImg or tabNormalImg falls back to the launcher icon, and the view
		// starts with the normal icon. When the view is built from code, both resources stay 0.
		this.normalIconRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "tabNormalImg", R.drawable.ic_launcher);
		labelView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "tabName"));	
		iconView.setImageResource(normalIconRes);
	}
	
	private void initViews(Context context){
		this.context = context;
		View.inflate(this.context, R.layout.rl_tabhost_layout, this);
		
		iconView = (ImageView)this.findViewById(R.id.iv_tabhost);
		labelView = (TextView)this.findViewById(R.id.tv_tabhost);
	}
	
	public void setSelectedState(){
		iconView.setImageResource(selectedIconRes);
		
		
		labelView.setTextColor(context.getResources().getColor(R.color.text_color_table_select));
	}
	
	/**
	 * This does not change the stored icons, so the next setSelectedState or setNormalState call
	 * replaces this image.
	 */
	public void setIconResource(int imgRes){
		iconView.setImageResource(imgRes);
	}
	
	public void setNormalState(){
		iconView.setImageResource(normalIconRes);
		labelView.setTextColor(context.getResources().getColor(R.color.text_color_table_normal));
	}

}
