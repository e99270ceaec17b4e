/*
 * A tab header with a title, an arrow and a bar. The arrow turns half a turn to show the expanded
 * or collapsed state, and updateStyle switches colors and drawables between the selected and
 * unselected looks. Both constructors inflate the layout through initViews, and only the XML
 * constructor sets the title.
 */
package com.syvonix.onemedia.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pellemex.linzhilin.R;

public class AdverTextTab extends RelativeLayout {
	private TextView titleView;
	private ImageView arrowView;
	private View arrowBarView;
	private RotateAnimation collapseAnimation;
	private RotateAnimation expandAnimation;
	
	
	//代码中创建用的构造方法
	public AdverTextTab(Context context){
		super(context);
		initViews(context);
	}
	
	//xml中配置时用的构造方法
	public AdverTextTab(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
		// The title comes from the custom "title" attribute. When the attribute is missing, the
		// lookup returns null and the title shows as empty.
		titleView.setText(attrs.getAttributeValue("http://schemas.android.com/apk/res/com.pellemex.linzhilin", "title"));
	}
	
	private void initViews(Context context){
		View _View = LayoutInflater.from(context).inflate(R.layout.layout_advertexttab_view, this);
		titleView = (TextView)_View.findViewById(R.id.tv_adver_type);
		arrowView = (ImageView)_View.findViewById(R.id.iv_adver_arraw);
		arrowBarView = _View.findViewById(R.id.iv_adver_arraw_bar);
		
		// 展开动画
		expandAnimation = new RotateAnimation(0, 180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		expandAnimation.setDuration(200);
		// fillAfter keeps the arrow at its end angle once the 200 ms run finishes, so it stays
		// flipped until the next animation.
		expandAnimation.setFillAfter(true);
		// 收缩动画
		collapseAnimation = new RotateAnimation(180, 360,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		collapseAnimation.setDuration(200);
		collapseAnimation.setFillAfter(true);

	}
	
	/**
	 * 箭头旋转
	 */
	public void rotateArrow(boolean isExpand){
		if(isExpand){
			arrowView.startAnimation(expandAnimation);
		}else{
			arrowView.startAnimation(collapseAnimation);
		}
	}
	
	/**
	 * Both branches set all three views, so either flag fully replaces the previous look.
	 */
	public void updateStyle(boolean isSel,Context context){
		
		if(isSel){
			titleView.setTextColor(context.getResources().getColor(R.color.blue_bg));
			arrowView.setImageResource(R.drawable.img_down_arrw_bg_select);
			arrowBarView.setBackgroundResource(R.color.blue_bg);
		}else{
			arrowView.setImageResource(R.drawable.img_down_arrw_bg);
			arrowBarView.setBackgroundResource(R.color.white);
			titleView.setTextColor(context.getResources().getColor(R.color.text_color_black));
		}
	}

}
