/*
 * Shows an ad slot, a changed order price and the media details, and lets the user accept the new
 * price or refuse the order. initView reads the slot id, order id and price from the intent, shows
 * the price divided by 100 and requests the slot details; initListeners then requests the media
 * data for that order. click routes the refuse and confirm buttons to revokeOrder and submitPrice.
 * Each request opens the loading dialog and hands its response to a callback object holding this
 * activity.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.view.ViewGroup;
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
import com.syvonix.onemedia.adapter.MarkingPhotosAdapter;
import com.syvonix.onemedia.beans.GvMarkingDetilPhotosBean;
import com.syvonix.onemedia.common.view.MyGridView;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.RoundedCornersTransformation;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.List;

/**
 * 主要根据广告位id和订单id显示广告位信息，改价信息，和组件详情信息
 */

public class ChangePriceActivity extends BaseActivity {     

	/* ********** 引用到的控件 ******** */
	@ViewInject(R.id.text_change_price)
	private TextView changePriceText;	
	@ViewInject(R.id.iv_individual_head)
	ImageView headImage;
	@ViewInject(R.id.tv_title)
	TextView titleText;
	@ViewInject(R.id.Tv_individual_level)
	ImageView levelImage;
	@ViewInject(R.id.tv_platom_name)
	TextView platformName;
	@ViewInject(R.id.tv_statu)
	private Button statusButton;
	@ViewInject(R.id.tv_real_marking_time)
	TextView timeText;
	@ViewInject(R.id.tv_real_marking_money)
	TextView moneyText;
	@ViewInject(R.id.ll_layout)
	LinearLayout infoLayout;// 文本框布局
	@ViewInject(R.id.ll_layout_lable)
	LinearLayout labelLayout;// 标题布局
	@ViewInject(R.id.tv_detail_marking_platom)
	TextView platformText;
	@ViewInject(R.id.tv_marking_detail_sex)
	TextView sexText;
	@ViewInject(R.id.tv_marking_detail_area)
	TextView areaText;
	@ViewInject(R.id.tv_detail_marking_fans)
	TextView fansText;
	@ViewInject(R.id.tv_detail_marking_selfmedias)
	TextView selfMediaText;
	@ViewInject(R.id.tv_detail_marking_otherneed)
	TextView otherNeedText;
	@ViewInject(R.id.gv_marking_deatil_photos)
	MyGridView photoGrid;// 照片
	@ViewInject(R.id.et_change_price)
	private EditText priceEdit;

	/* ********** 数据相关 ********** */
	ViewGroup.LayoutParams photoParams = new ViewGroup.LayoutParams(10, 1);
	ViewGroup.LayoutParams labelParams = new ViewGroup.LayoutParams(10, 1);
	MarkingPhotosAdapter mediaPhotoAdapter = null;
	List<GvMarkingDetilPhotosBean> photos = null;
	// 传过来的广告位id
	private String spreadId;
	// 传过来的订单Id
	String orderId;
	// 传过来的改过的价格
	private String changePrice;
	// 圆角矩形资源加载器
	RoundedCornersTransformation roundedCorners;

	/**
	 * 请求广告详情
	 */
	public void loadSpreadById(String spreadId) {
		// Sends only the slot id and no token, unlike the order requests in this class.
		RequestParams params = new RequestParams();
		/* 封装请求参数 */
		params.addBodyParameter("id", spreadId);
		/** 进度对话框 */
		dialog.showLoading();

		httpUtils.send(HttpMethod.POST, "https://www.app-server.example/spread/findSpreadById", params,
				new ChangePriceLoadCallback(this));
	}

	// 根据订单id填充页面
	final void loadMediaByOrderId(String orderId) {
		// Order lookups carry the token in addition to the order id.
		dialog.showLoading();

		RequestParams p = new RequestParams();
		p.addBodyParameter("order_id", orderId);
		p.addBodyParameter("token", MainApplication.getInstance().getToken());

		LogUtils2.debug("ch_order_id::" + orderId);

		httpUtils.send(HttpMethod.POST, "https://www.app-server.example/order/findMyMediaBYOrderId", p,
				new ChangePriceMediaCallback(this));

	}


	// 拒绝接单
	private void revokeOrder(String order_id) {
		dialog.showLoading();

		RequestParams params = new RequestParams();
		params.addBodyParameter("order_id", orderId);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());

		// Refusing the order sends only the order id and token, and ChangePriceCancelCallback
		// receives the reply.
		httpUtils.send(HttpMethod.POST, "https://www.app-server.example/order/mediaRevokeOrder",
				params, new ChangePriceCancelCallback(this));
	}

	// 获得activity布局文件
	@Override
	public int getLayoutId() {
		return R.layout.layout_changeprice_acitiviy;
	}

	// 初始化布局相关
	@Override
	public void initView() {
		spreadId = getIntent().getStringExtra("id");

		changePrice = getIntent().getStringExtra("change_price");
		// change_price arrives in hundredths: "12345" shows as 123.45 and "100" as 1.0. A missing
		// or non-numeric extra makes Double.valueOf throw.
		priceEdit.setText((Double.valueOf(changePrice) / 100) + "");

		// 待确认：状态显示为接单中
		statusButton.setText("接单中");

		//设置为圆角矩形
		roundedCorners = new RoundedCornersTransformation(this);

		LogUtils2.info("c传过来的id" + spreadId);

		// initListeners sends this value to load the media data.
		orderId = getIntent().getStringExtra("orderid");

		// The same value divided by 100 also fills changePriceText, so the shown price and the
		// editable price start equal.
		changePriceText.setText((Double.valueOf(changePrice) / 100) + "");

		loadSpreadById(spreadId);

	}

	@Override
	public void initData() {

	}

	// 关于按钮及其他控件的点击逻辑
	@Override
	public void click(View v) {
		switch (v.getId()) {
		// 取消按钮，拒绝接单
		case R.id.btn_change_price_cancle:
			revokeOrder(orderId);
			break;
		// 发布按钮，同意改价操作
		case R.id.btn_commit_change_price:
			submitPrice();
			break;
		}
	}

	@Override
	public void initListeners() {
		// Runs the order-based load; the slot load already started in initView, and both run side
		// by side.
		loadMediaByOrderId(orderId);
	}

	/**
	 * A blank box and text that Double cannot parse get the same toast and send nothing.
	 */
	void submitPrice() {
		/** 判断价格是否为空 */
		if (priceEdit.getText().toString().trim() == null
				|| priceEdit.getText().toString().trim().length() == 0) {
			ToastUtil.showToast(getApplicationContext(), "请输入价格");
		} else {
			double price;
			try {
				price = Double.valueOf(priceEdit.getText().toString().trim());
			} catch (NumberFormatException e) {
				ToastUtil.showToast(getApplicationContext(), "请输入价格");
				return;
			}
			dialog.showLoading();

			RequestParams params = new RequestParams();
			/** 封装请求参数 */
			params.addBodyParameter("id", orderId);
			params.addBodyParameter("token", MainApplication.getInstance()
					.getToken());
			// Converts back to hundredths with rounding: 0.29 * 100 gives 28.999999999999996,
			// which a plain int cast would cut to 28, while Math.round yields 29.
			params.addBodyParameter(
					"change_price",
					(int) Math.round(price * 100)
							+ "");

			LogUtils2.debug(orderId + "||" + MainApplication.getInstance().getToken()
					+ "||" + Double.valueOf(priceEdit.getText().toString().trim())
					* 100);

			httpUtils.send(HttpMethod.POST, "https://www.app-server.example/order/changePrice", params,
					new ChangePriceSubmitCallback(this));
		}
	}

}
