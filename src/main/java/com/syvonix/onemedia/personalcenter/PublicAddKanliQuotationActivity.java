/*
 * initView reads the media id from the "id" extra, builds the adapter on items and loads the list.
 * Adapter rows call onSubmit or onDelete, which open dialogs whose callbacks then call savePrice
 * or removePrice. Each request shows the loading dialog and ends in a callback that dismisses it,
 * and each successful change calls loadPrices again.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.AddKanliQuotationAdapter;
import com.syvonix.onemedia.adapter.QuotationCallback;
import com.syvonix.onemedia.beans.PublicAddKanliQuotationItemBean;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 公众号刊例报价：列表第一行添加，其余每行可修改、删除（价格以分为单位提交）
 */
public class PublicAddKanliQuotationActivity extends BaseActivity implements QuotationCallback {

	@ViewInject(R.id.public_kanli_banner)
	private TopBannerView topBanner;
	@ViewInject(R.id.lv_public_kanli)
	private ListView listView;

	/** 报价位置，选中的一项作为报价的标题 */
	static final String[] POSITIONS = { "单图文", "多图文第一条", "多图文第二条", "多图文第三条及以后" };

	/**
	 * Stays empty until initView reads the "id" extra; every request sends it as media_id.
	 */
	String mediaId = "";
	/**
	 * This list is handed to the adapter in initView and refilled in place by
	 * PublicPriceLoadCallback; it is never reassigned.
	 */
	List<PublicAddKanliQuotationItemBean> items = new ArrayList<PublicAddKanliQuotationItemBean>();
	AddKanliQuotationAdapter adapter;

	/** 加载报价列表 */
	final void loadPrices() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("media_id", mediaId);
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.adplatform.example/media/findMediaPriceByMediaId", params,
				new PublicPriceLoadCallback(this));
	}

	/** 添加（itemId 为空）或修改一条报价，price 以元为单位；条目id的参数名同 selfmedia 的报价请求 */
	final void savePrice(String itemId, String title, String price) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("media_id", mediaId);
		params.addBodyParameter("title", title);
		// Yuan become fen, so "12.5" gives 1250.0, rounds to 1250 and is sent as "1250". A price
		// that is not a number makes Double.valueOf throw before any request goes out.
		params.addBodyParameter("price", ((int) Math.round(Double.valueOf(price) * 100)) + "");
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		dialog.showLoading();
		// An empty itemId, which the add row passes, chooses addMediaPrice; any other id updates
		// that item.
		if (itemId.length() == 0) {
			httpUtils.send(HttpMethod.POST, "https://www.adplatform.example/media/addMediaPrice", params,
					new PublicPriceChangeCallback(this));
		} else {
			params.addBodyParameter("", itemId);
			httpUtils.send(HttpMethod.POST, "https://www.adplatform.example/media/updateMediaPrice", params,
					new PublicPriceChangeCallback(this));
		}
	}

	/** 删除一条报价 */
	final void removePrice(String itemId) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("", itemId);
		params.addBodyParameter("media_id", mediaId);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		dialog.showLoading();
		// This uses the same callback as savePrice, so a successful delete also reloads the list.
		httpUtils.send(HttpMethod.POST, "https://www.adplatform.example/media/removeMediaPrice", params,
				new PublicPriceChangeCallback(this));
	}

	@Override
	public void onSubmit(String price, String id, String kanliOrderItemId) {
		// The first row passes "first" in place of a price. The dialog then opens with a hint
		// text, and the callback gets an empty itemId, which savePrice treats as an add.
		if ("first".equals(price)) {
			dialog.showPublicAddKanliDialog("添加报价", POSITIONS, "请在此输入报价", new PublicPriceInputCallback(this, ""), true);
		} else {
			// For an existing row, the dialog is prefilled with the current price and the callback
			// gets the row's id, so saving becomes an update.
			dialog.showPublicAddKanliDialog("修改报价", POSITIONS, price, new PublicPriceInputCallback(this, id), true);
		}
	}

	@Override
	public void onDelete(String id, String lanliOrderItemId) {
		// Nothing is sent until the user confirms; PublicPriceDeleteListener then calls
		// removePrice with this id.
		dialog.showPromotionDialogHidden("你确定要删除吗？", "取消", "确定", new PublicPriceDeleteListener(this, id));
	}

	@Override
	public int getLayoutId() {
		return R.layout.public_addkanli_quotation;
	}

	@Override
	public void initView() {
		topBanner.setTitle("我的报价");
		topBanner.findViewById(R.id.btn_banner_back).setVisibility(View.VISIBLE);
		// mediaId must be set before the adapter is built and before loadPrices runs, because both
		// use it.
		mediaId = getIntent().getStringExtra("id");
		adapter = new AddKanliQuotationAdapter(this, items, mediaId);
		adapter.setCallback(this);
		listView.setAdapter(adapter);
		loadPrices();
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
