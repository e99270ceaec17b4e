/*
 * Lets the user pay an amount by Alipay, WeChat or account balance, and finishes with RESULT_OK
 * and paySuccess when a payment succeeds. For Alipay and WeChat it first fetches an order number
 * through OrderNumberCallback, which calls back into startAlipay or startWechatPay, and Alipay
 * outcomes then arrive on payHandler. After WeChat, onResume queries the order again and
 * BalancePayCallback decides whether it was paid. The buy extra, held in buyType, shows the
 * balance option and, when present, selects the second set of notify endpoints.
 */
package com.syvonix.onemedia.paycenter;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.PayPasswordDialog;
import com.syvonix.onemedia.personalcenter.SettingPayPasswordActivity;
import com.syvonix.onemedia.utils.AlipayHelper;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;
import com.pellemex.linzhilin.wxapi.WxPayHelper;

/**
 * 支付方式选择界面
 * 
 */
public class MediaPayActivity extends BaseActivity {

	/**
	 * Parsed from the price extra in initView; passed as-is to Alipay and WeChat and converted to
	 * cents for balance pay.
	 */
	private double amount;
	private String price;
	private String mediaId;
	@ViewInject(R.id.rv_my_profile_platom)
	private RelativeLayout balancePayLayout;
	/**
	 * Package-visible so BalanceQueryCallback can write the fetched balance into it.
	 */
	@ViewInject(R.id.tv_my_profile_platom_price)
	TextView balanceView;

	private WxPayHelper wechatPay;
	private String buyType;
	/**
	 * Set once a WeChat prepay starts and read by onResume; nothing here clears it, so every later
	 * resume repeats the order lookup.
	 */
	private boolean wechatPaying = false;

	@Override
	public int getLayoutId() {
		return R.layout.layout_pay_chose_activity;
	}

	@Override
	public void initView() {
		price = getIntent().getStringExtra("price");
		mediaId = getIntent().getStringExtra("mediaId");
		buyType = getIntent().getStringExtra("buy");
		// The price extra must hold a number, since Double.valueOf fails on anything else.
		amount = Double.valueOf(price);
		// Without the buy extra, the balance option is hidden and no balance is fetched.
		if (buyType == null) {
			balancePayLayout.setVisibility(View.GONE);
		} else {
			loadBalance();
		}
	}

	@Override
	public void initData() {
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.rv_my_profile_ZFB: // 获取支付宝订单号
			// Pay type 1 sends the order number to Alipay and 0 to WeChat in OrderNumberCallback.
			fetchOrderNumber(mediaId, 1);
			break;
		case R.id.rv_my_profile_WX: // 获取微信订单号
			fetchOrderNumber(mediaId, 0);
			break;
		case R.id.rv_my_profile_platom: // 余额支付
			String payPwd = MainApplication.getInstance().getUserInfo().getPayPwd();
			// A payPwd of "1" means a payment password exists; anything else, empty included,
			// sends the user to set one first.
			if (!TextUtils.isEmpty(payPwd) && payPwd.equals("1")) {
				// The dialog gets the amount in cents, rounded so floating error does not lose a
				// cent: 0.29 * 100 is 28.999999999999996 as a double and rounds to 29, where a
				// plain cast would give 28.
				PayPasswordDialog dialog = new PayPasswordDialog(
						MediaPayActivity.this, mediaId, (int) Math.round(amount * 100),
						new PaySuccessListener(MediaPayActivity.this));
				dialog.show();
			} else {
				ToastUtil.showToast(this, "您未设置支付密码,请设置");
				Intent intent = new Intent();
				intent.setClass(MediaPayActivity.this,
						SettingPayPasswordActivity.class);
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void initListeners() {
	}

	/**
	 * 获取订单号
	 */
	private void fetchOrderNumber(String id, final int payType) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance()
				.getToken());
		// The token is always sent; spread_id is added only when a media id was passed in.
		if (id != null) {
			params.addBodyParameter("spread_id", id);
		}
		httpUtils.send(HttpMethod.POST, "https://www.server.example/user/getTransferNum", params,
				new OrderNumberCallback(MediaPayActivity.this, payType));
	}

	final void startWechatPay(String orderNumber) {
		// A null order number is ignored silently, as it is in startAlipay.
		if (orderNumber != null) {
			LogUtils2.debug("out_trade_no-->" + orderNumber);
			Log.i("position", orderNumber);
			wechatPay = new WxPayHelper(MediaPayActivity.this);
			// The server notify endpoint depends on whether this is a buy payment; the amount goes
			// as its plain double text, e.g. 12.5 as "12.5".
			if (buyType == null) {
				wechatPay.startPrepay(orderNumber, amount + "",
						"http://www.server.example/pay/wechatNotify");
			} else {
				wechatPay.startPrepay(orderNumber, amount + "",
						"http://www.server.example/pay/wechatOrderpayNotify");
			}
			wechatPaying = true;
		}
	}

	/**
	 * Built when the activity is constructed, so it exists before any Alipay call;
	 * PayResultHandler reads the result messages and may finish this activity.
	 */
	private Handler payHandler = new PayResultHandler(MediaPayActivity.this);

	/**
	 * 支付宝支付
	 */
	final void startAlipay(String orderNumber) {
		if (orderNumber == null) {
			return;
		}
		AlipayHelper helper = new AlipayHelper();
		if (buyType == null) {
			helper.pay(MediaPayActivity.this, payHandler, amount + "",
					orderNumber, "http://www.server.example/pay/AlipayNotyfy");
		} else {
			helper.pay(MediaPayActivity.this, payHandler, amount + "",
					orderNumber, "http://www.server.example/pay/AlipayOrderpayNotyfy");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (wechatPaying) {
			if (buyType != null) {
				// Only buy payments check the order again; without the buy extra, returning from
				// WeChat does nothing here.
				loadSpreadById();
			}
		}
	}

	/**
	 * 查询订单支付信息
	 */
	private void loadSpreadById() {
		// Without an id there is nothing to query, so no request is sent.
		if (TextUtils.isEmpty(mediaId)) {
			ToastUtil.showLongToast(getApplicationContext(), "订单信息错误");
			return;
		}
		RequestParams params = new RequestParams();

		params.addBodyParameter("id", mediaId);

		// BalancePayCallback closes this loading dialog on both success and failure.
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.server.example/spread/findSpreadById", params,
				new BalancePayCallback(MediaPayActivity.this));
	}

	/**
	 * 查询账户余额
	 */
	private void loadBalance() {
		// BalanceQueryCallback closes this loading dialog and writes the result into balanceView.
		dialog.showLoading();
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance()
				.getToken());
		httpUtils.send(HttpMethod.POST, "https://www.server.example/user/queryBalance", params,
				new BalanceQueryCallback(MediaPayActivity.this));
	}

}
