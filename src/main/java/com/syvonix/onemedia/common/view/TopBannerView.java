/*
 * A title bar with a back button, a title, an operation text and a right icon button, configured
 * from custom XML attributes. initViews inflates the layout and attaches click listeners that are
 * each given this banner. The banner also holds the BannerActionListener set through
 * setOnBannerClickListener. Public setters change the title, the operation text and the right
 * button at run time.
 */
package com.syvonix.onemedia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellemex.linzhilin.R;

public class TopBannerView extends RelativeLayout {
	
	private String TAG = "TopBannerView";

	private LinearLayout backButton;
	private LinearLayout rightButton;
	private TextView titleView;
	private TextView operationView;
	private ImageView rightIconView;
	
	private boolean showRightButton;
	private boolean isShowBack;
	
	Context context;
	
	/**
	 * Set by setOnBannerClickListener and null until that call.
	 */
	BannerActionListener listener;
	
	public TopBannerView(Context context){
		super(context);
		initViews(context);
	}
	
	public TopBannerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		titleView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "title"));
		operationView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "textOpeation"));
		// The right button (isView) and the back button (isShowBack) stay hidden unless their
		// attribute is true.
		showRightButton = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "isView", false);
		isShowBack = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "isShowBack", false);
		// Without a rightOpteaionImg attribute, the right button shows the launcher icon.
		int rightIconRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "rightOpteaionImg",
                R.drawable.ic_launcher);
		boolean showOperation = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "isShow", false);
		rightIconView.setImageResource(rightIconRes);
		if(showRightButton){
			rightButton.setVisibility(View.VISIBLE);
		}else{
			rightButton.setVisibility(View.GONE);
		}
		if(isShowBack){
			backButton.setVisibility(View.VISIBLE);
		}
		else{
			backButton.setVisibility(View.GONE);
		}
		// Only true makes the operation text visible. False leaves whatever visibility the layout
		// gives it.
		if(showOperation){
			operationView.setVisibility(View.VISIBLE);
		}
		
	}

	private void initViews(Context context){
		this.context = context;
		View.inflate(context, R.layout.rl_banner_layout, this);
		backButton = (LinearLayout)this.findViewById(R.id.btn_banner_back);
		titleView = (TextView)this.findViewById(R.id.banner_title);
		operationView = (TextView)this.findViewById(R.id.btn_banner_operation);
		rightIconView = (ImageView)this.findViewById(R.id.banner_right_iv);
		rightButton = (LinearLayout)this.findViewById(R.id.btn_banner_iv);
		
		// Each listener receives this banner, so a BannerActionListener set after construction can
		// still be reached through it.
		backButton.setOnClickListener(new TopBannerBackListener(this, context));
		
		rightButton.setOnClickListener(new TopBannerActionListener(this));
		operationView.setOnClickListener(new TopBannerClickListener(this));
	}
	
	
	/**
	 * Sets showRightButton as well, so the flag matches the button now shown.
	 */
	public void showRightIcon(int iconRes){
		this.showRightButton = true;
		rightButton.setVisibility(View.VISIBLE);
		rightIconView.setImageResource(iconRes);
	}
	
	public void setOnBannerClickListener(BannerActionListener listener){
		this.listener = listener;
	}
	
	public void setTitle(String title){
		titleView.setText(title);
	}
	
	/**
	 * Unlike showRightIcon, this leaves showRightButton unchanged.
	 */
	public void setRightButtonVisible(boolean visible){
		if(visible){
			rightButton.setVisibility(View.VISIBLE);
		}else{
			rightButton.setVisibility(View.GONE);
		}
	}
	
	public void setOperationText(String text){
		// This also makes the text visible, even when isShow was false.
		operationView.setVisibility(View.VISIBLE);
		operationView.setText(text);
	}
	
	
	
	

}
