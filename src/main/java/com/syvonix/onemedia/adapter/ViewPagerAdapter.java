/*
 * Pages through a fixed list of ready-made views, using each view itself as the page key.
 */
package com.syvonix.onemedia.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

	private List<View> views = null;

	public ViewPagerAdapter(List<View> views){
		this.views = views;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {  
        //从当前container中删除指定位置（position）的View  
        ((ViewPager) container).removeView(views.get(position));  
    }  
	
	@Override
	public int getCount() {
		// views must not be null. The page count follows the list's current size.
		return views.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		((ViewPager) container).addView(views.get(position));  
        // Returning the view itself lets isViewFromObject match pages by identity.
        return views.get(position);  
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
	
}
