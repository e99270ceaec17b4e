/*
 * Lets the user pick one of a media's prices and send that choice. initView reads the id, ad_id
 * and media_id extras, and loadPrices fetches the prices, whose reply goes to
 * ChosePriceLoadCallback. The sure button then posts the first chosen item's price and price id
 * with the ids and token.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.GridView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.ChosePriceBean;
import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class ChosePriceActivity extends BaseActivity{
	private String id;
	private String adId;
	private String mediaId;
	@ViewInject(R.id.gv_chose) GridView priceGrid; 
	List<ChosePriceBean> prices = new ArrayList<ChosePriceBean>();
	ChosePriceAdapter priceAdapter;
	/**
	 * 加载媒体对应广告种类的收费价格
	 */
	private void loadPrices(String adId) {
		// The request is keyed by the mediaId field, which initView sets before calling this.
		dialog.showLoading();
		RequestParams params = new RequestParams();
		/* 封装请求参数 */
		params.addBodyParameter("media_id", mediaId);
		httpUtils.send(HttpMethod.POST, "https://www.app-server.example/media/findMediaPriceByMediaId", params,
				new ChosePriceLoadCallback(this));
		// The item listener is attached when the request starts, before any prices arrive.
		priceGrid.setOnItemClickListener(new ChosePriceItemClickListener(this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.layout_choseprice_activity;
	}
	
	@Override
	public void initView() {
		id= getIntent().getStringExtra("id");
		adId= getIntent().getStringExtra("ad_id");
		mediaId = getIntent().getStringExtra("media_id");
		loadPrices(id);
	}
	@Override
	public void initData() {
	}
	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.btn_sure:
			LogUtils2.debug("点击了。。。");
			List<ChosePriceBean> list = priceAdapter.getChosenItems();
			// Only the first chosen item is sent; with none chosen the tap does nothing.
			if(list.size()>0){
				ChosePriceBean bean = list.get(0);
				RequestParams params = new RequestParams();
				/* 封装请求参数 */
				dialog.showLoading();
				params.addBodyParameter("id", id);
				params.addBodyParameter("ad_id", adId);
				params.addBodyParameter("token", MainApplication.getInstance().getToken()+"");
				params.addBodyParameter("price", bean.getPrice()+"");
				params.addBodyParameter("price_id", bean.getId()+"");
				httpUtils.send(HttpMethod.POST, "https://www.app-server.example/order/joinPreselected",
						params, new ChosePriceSubmitCallback(this));
			}			
			break;
		default:
			break;
		}
	}
	@Override
	public void initListeners() {
		
	}

}
