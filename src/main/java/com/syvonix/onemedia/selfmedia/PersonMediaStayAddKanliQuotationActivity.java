/*
 * Edits the single quotation and the introduction of a personal WeChat media, named by the "id"
 * extra. initView hides the quotation row and loads the media's prices, with
 * QueryMediaPriceCallBack receiving the reply. initData wires the add, update, delete and save
 * buttons to listeners in this package, and those listeners read the package-visible views and
 * fields. Saving the introduction posts the trimmed text with the token, and
 * NavigateToMySelfMediaCallBack receives the reply.
 */
package com.syvonix.onemedia.selfmedia;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.pellemex.linzhilin.R;

/**
 * 个人微信媒体的报价（一条）与个人介绍，保存介绍后进入我的自媒体
 */
public class PersonMediaStayAddKanliQuotationActivity extends BaseActivity {

	@ViewInject(R.id.mediastay_kanli_banner)
	private TopBannerView topBanner;
	@ViewInject(R.id.iv_add)
	private ImageView addIconView;
	/**
	 * Its visibility marks whether a quotation is shown: AddImageClickListener refuses to add
	 * another one while it is VISIBLE.
	 */
	@ViewInject(R.id.liner_item)
	LinearLayout itemContainer;
	@ViewInject(R.id.tv_kanli_title)
	TextView titleText;
	@ViewInject(R.id.tv_kanli_price)
	TextView priceText;
	@ViewInject(R.id.btn_kanli_update)
	private Button updateButton;
	@ViewInject(R.id.btn_kanli_delete)
	private Button deleteButton;
	@ViewInject(R.id.et_media_desc)
	EditText descEdit;
	@ViewInject(R.id.btn_save_desc)
	private Button saveDescButton;

	/**
	 * Empty until initView replaces it with the "id" extra.
	 */
	String mediaId = "";
	// 报价条目的id，由查询结果给出
	String priceId = "";

	/** 加载报价 */
	public void loadMediaPrice() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("media_id", mediaId);
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.selfmedia.example/media/findMediaPriceByMediaId", params,
				new QueryMediaPriceCallBack(this));
	}

	/** 保存个人介绍 */
	public void saveBrief(String mediaId) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", mediaId);
		// Leading and trailing whitespace is removed, and an empty box sends an empty brief.
		params.addBodyParameter("brief", descEdit.getText().toString().trim());
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		// The loading dialog appears before the request is sent.
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.selfmedia.example/media/updateMediaById", params,
				new NavigateToMySelfMediaCallBack(this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.person_mediastay_addkanli_quotation;
	}

	@Override
	public void initView() {
		topBanner.setTitle("我的报价");
		topBanner.findViewById(R.id.btn_banner_back).setVisibility(View.VISIBLE);
		mediaId = getIntent().getStringExtra("id");
		// The row starts hidden, which lets AddImageClickListener open the add dialog until the
		// row is shown.
		itemContainer.setVisibility(View.GONE);
		loadMediaPrice();
	}

	@Override
	public void initData() {
		addIconView.setOnClickListener(new AddImageClickListener(this));
		updateButton.setOnClickListener(new QuotationClickListener(this));
		deleteButton.setOnClickListener(new DeletePriceClickListener(this));
		saveDescButton.setOnClickListener(new SaveIntroClickListener(this));
	}

	@Override
	public void click(View v) {
	}

	@Override
	public void initListeners() {
	}
}
