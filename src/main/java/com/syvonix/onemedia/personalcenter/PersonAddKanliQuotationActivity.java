/*
 * Manages price quotes for one media item: it reads the media id from the intent, hides the
 * description layout and immediately requests that media's price list, whose reply goes to
 * QuotationLoadCallback. The add, update and delete controls each get a listener bound to this
 * activity. toggleItem shows or hides the item row from the current showItem value, so callers set
 * that flag first.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.pellemex.linzhilin.R;

public class PersonAddKanliQuotationActivity extends BaseActivity
{
	@ViewInject(R.id.iv_add)
	private ImageView addIconView;
	@ViewInject(R.id.liner_item)
	private LinearLayout itemLayout;
	@ViewInject(R.id.tv_kanli_title)
	TextView titleView;
	@ViewInject(R.id.tv_kanli_price)
	TextView priceView;
	@ViewInject(R.id.btn_kanli_update)
	private Button updateButton;
	@ViewInject(R.id.btn_kanli_delete)
	private Button deleteButton;
	@ViewInject(R.id.liner_desc)
	private LinearLayout descLayout;

	/**
	 * Read only by toggleItem; changing it has no effect on screen until toggleItem runs.
	 */
	boolean showItem = false;
	String mediaId = "";
	String priceId = "";

	@Override
	public int getLayoutId()
	{
		return R.layout.person_addkanli_quotation;
	}

	@Override
	public void initView()
	{
		mediaId = getIntent().getStringExtra("id");
		descLayout.setVisibility(View.GONE);
		// The price request starts in initView, before initData attaches the add, update and
		// delete listeners.
		loadPrice();
	}

	@Override
	public void initData()
	{
		addIconView.setOnClickListener(new AddQuotationClickListener(this));
		updateButton.setOnClickListener(new UpdateQuotationClickListener(this));
		deleteButton.setOnClickListener(new DeleteQuotationClickListener(this));
	}

	@Override
	public void click(View v)
	{

	}

	@Override
	public void initListeners()
	{

	}

	/**
	 * 切换条目的显示
	 */
	public void toggleItem()
	{
		// true shows the item row and false removes it from layout with GONE rather than just
		// hiding it.
		if (showItem)
		{
			itemLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			itemLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 加载价格
	 */
	public void loadPrice()
	{
		LogUtils.e("--->update");
		RequestParams params = new RequestParams();
		// mediaId is null when the launching intent has no "id" extra, and is posted as it is.
		params.addBodyParameter("media_id", mediaId);
		// The loading dialog is shown before the request goes out.
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.adplatform.example/media/findMediaPriceByMediaId", params, new QuotationLoadCallback(PersonAddKanliQuotationActivity.this));
	}

}
