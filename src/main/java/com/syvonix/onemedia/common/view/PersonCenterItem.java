/*
 * A row with a title, an operator text, a right arrow and an optional left icon, all filled in
 * from custom XML attributes. The code and XML constructors inflate the layout through initViews.
 * The three-argument constructor only calls super.
 */
package com.syvonix.onemedia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellemex.linzhilin.R;

public class PersonCenterItem extends RelativeLayout {
	
	private TextView titleView;
	private TextView operatorView;
	
	private ImageView arrowView;
	private ImageView leftIconView;
	
	private boolean showLeftIcon;

	public PersonCenterItem(Context context) {
		super(context, null, 0);
		initViews(context);
	}
	
	
	public PersonCenterItem(Context context, AttributeSet attrs) {
		
		// Delegating to the three-argument constructor sets up only the base view. initViews then
		// inflates the layout and finds the child views before any attribute is applied.
		this(context, attrs,0);
		initViews(context);
		titleView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "title"));
		operatorView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "operator"));
		// The arrow shows unless isView is false. The left icon shows only when islefticon is
		// true.
		boolean showArrow = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "isView", true);
		showLeftIcon = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "islefticon", false);
		// Without a lefticon attribute, the launcher icon is set, but it stays hidden while
		// showLeftIcon is false.
		int leftIconRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "lefticon",
                R.drawable.ic_launcher);
		
		leftIconView.setImageResource(leftIconRes);
		
		if(showArrow){
			arrowView.setVisibility(View.VISIBLE);
		}else{
			arrowView.setVisibility(View.GONE);
		}
		
		if(showLeftIcon){
			leftIconView.setVisibility(View.VISIBLE);
		}else{
			leftIconView.setVisibility(View.GONE);
		}
	}

	public PersonCenterItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	
	private void initViews(Context context){
		View.inflate(context, R.layout.layout_person_center_item_view, this);
		
		titleView = (TextView)this.findViewById(R.id.tv_personal_what);
		operatorView = (TextView)this.findViewById(R.id.tv_personal_raw);
		arrowView = (ImageView)this.findViewById(R.id.iv_personl_item_arraw);
		leftIconView = (ImageView)this.findViewById(R.id.iv_personal_left_icon);
		
		
	}
	
	/**
	 * Returns the text currently shown, which is either the value from setOperatorText or the XML
	 * operator value.
	 */
	public String getOperatorText(){
		return operatorView.getText().toString();
	}
	
	public void setOperatorText(String operatorText){
		operatorView.setText(operatorText);
	}
	
}
