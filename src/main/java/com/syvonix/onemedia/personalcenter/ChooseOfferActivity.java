/*
 * Shows a grid of offers built from a fixed list of four identical entries handed to OfferAdapter;
 * nothing is fetched and no clicks are handled.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.adapter.OfferAdapter;
import com.syvonix.onemedia.beans.PublicAddKanliQuotationItemBean;
import com.syvonix.onemedia.common.view.MyGridView;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseOfferActivity extends BaseActivity{
	@ViewInject(R.id.public_choose_offer_gridview)private MyGridView offerGrid;
	private OfferAdapter offerAdapter = null;
	private List<PublicAddKanliQuotationItemBean> offerItems = null;

	@Override
	public int getLayoutId() {
		return R.layout.choose_offer_activity;
	}

	@Override
	public void initView() {
		// The list is filled before the adapter is built and set, so the grid's first layout
		// already shows all four entries.
		offerItems = new ArrayList<PublicAddKanliQuotationItemBean>();
		offerItems.add(new PublicAddKanliQuotationItemBean("001", "多图文", "2000", ""));
		offerItems.add(new PublicAddKanliQuotationItemBean("001", "多图文", "2000", ""));
		offerItems.add(new PublicAddKanliQuotationItemBean("001", "多图文", "2000", ""));
		offerItems.add(new PublicAddKanliQuotationItemBean("001", "多图文", "2000", ""));
		offerAdapter = new OfferAdapter(this, offerItems);
		offerGrid.setAdapter(offerAdapter);
		
	}

	@Override
	public void initData() {
		
	}

	@Override
	public void click(View v) {
		
	}

	@Override
	public void initListeners() {
		
	}

}
