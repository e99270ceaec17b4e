/*
 * Pager adapter for the home banner. The page count comes from the domains list given to
 * setDomains. Each page shows the pre-built ImageView at the same index in
 * HomeFragment.bannerImages, with a click listener bound to that position.
 */
package com.syvonix.onemedia.fragment;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syvonix.onemedia.beans.AdDomain;

import java.util.List;

class BannerPagerAdapter extends PagerAdapter{

	final HomeFragment fragment;
	List<AdDomain> domains;
	
	BannerPagerAdapter(HomeFragment fragment) {
		this.fragment = fragment;
	}
	/**
	 * Must be called before the adapter is attached, since getCount reads domains and fails while
	 * it is null.
	 */
	public void setDomains(List<AdDomain> domains) {
		this.domains = domains;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {

	}

	@Override
	public int getCount() {
		return domains.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Reuses the view already held in bannerImages, so that list needs at least as many
		// entries as domains.
		ImageView imageView = fragment.bannerImages.get(position);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		((ViewPager) container).addView(imageView);
		imageView.setOnClickListener(new BannerItemClickListener(this,position));
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {

	}

}
