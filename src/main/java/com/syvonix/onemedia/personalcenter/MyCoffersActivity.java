/*
 * Shows the user's wallet balance, which is requested from the server when the view is set up and
 * requested again whenever a result with request code 1 returns. A popup menu with pay-record and
 * pay-manage entries is built in initData and dropped down under the top banner by showPopup.
 * Recharge, withdraw, the two layout rows and the banner each get a listener object built with
 * this activity. setBackgroundAlpha dims or restores the window behind the popup.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.pellemex.linzhilin.R;

public class MyCoffersActivity extends BaseActivity{




	@ViewInject(R.id.banner_appeal_top)
	private TopBannerView appealBanner;
	@ViewInject(R.id.RelativeLayout02)
	private RelativeLayout layout02;
	@ViewInject(R.id.RelativeLayout03)
	private RelativeLayout layout03;
	@ViewInject(R.id.tv_chongzhi)
	private TextView rechargeText;
	@ViewInject(R.id.tv_tixian)
	private TextView withdrawText;

	@ViewInject(R.id.textView_wallet_yue)
	TextView balanceText;
	/**
	 * Built in initData by initPopupWindow, so showPopup must not be called before that.
	 */
	PopupWindow popupWindow;

	// 设置窗口的透明度
	final void setBackgroundAlpha(float alpha) {
		// The change only takes effect when the modified attributes are handed back through
		// setAttributes.
		WindowManager.LayoutParams attributes = getWindow().getAttributes();
		attributes.alpha = alpha;
		getWindow().setAttributes(attributes);
	}

	private void initPopupWindow() {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View popView = layoutInflater.inflate(R.layout.layout_pop_pay_chose,
				null);
		// The popup wraps its content, and the fourth argument makes it focusable, so it takes key
		// and touch focus while shown.
		popupWindow = new PopupWindow(popView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		LinearLayout record_layout = (LinearLayout) popView
				.findViewById(R.id.btn_pop_pay_record);
		LinearLayout manage_layout = (LinearLayout) popView
				.findViewById(R.id.btn_pop_pay_manage);
		record_layout.setOnClickListener(new PayRecordClickListener(this));
		manage_layout.setOnClickListener(new PayManageClickListener(this));
		popupWindow.setTouchable(true);
		popupWindow.setAnimationStyle(R.style.pop_style);
		// 设置popwindow触摸外部可以关闭
		popupWindow.setTouchInterceptor(new PopupTouchInterceptor(this));
		// Touches and dismissal go to listener objects built with this activity. The empty
		// ColorDrawable set below is the background older Android releases require before such a
		// popup can be dismissed.
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		// 设置popwindow的背景为透明
		popupWindow.setBackgroundDrawable(new ColorDrawable());
	}
	final void showPopup() {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		float density = metrics.density;
		// The horizontal offset puts the popup 120 dp from the screen's right edge relative to the
		// anchor's left. For example, 1080 px at density 3 gives 1080 - 360 = 720 px.
		int v = (int) (metrics.widthPixels - 120 * density);
		popupWindow.showAsDropDown(appealBanner, v, 0);
	}

	private void loadBalance(){
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		// The loading dialog is shown before sending; BalanceCallback receives the response.
		dialog.showLoading();
		httpUtils.send(HttpRequest.HttpMethod.POST,
				"https://www.media-app.example/user/queryBalance",
				params, new BalanceCallback(this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.my_coffers;
	}

	@Override
	public void initView() {
		// The balance is requested as soon as the view is set up.
		loadBalance();
	}

	@Override
	public void initData() {
		initPopupWindow();
		withdrawText.setOnClickListener(new WithdrawClickListener(this));
		rechargeText.setOnClickListener(new RechargeClickListener(this));
		appealBanner.setOnBannerClickListener(new CoffersBannerListener(this));
		layout02.setOnClickListener(new Layout02ClickListener(this));
		layout03.setOnClickListener(new Layout03ClickListener(this));
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		// Only logs.
		case R.id.rl_recharge:
			Log.e("position", "dianji");
			break;
		default:
			break;
		}
	}

	@Override
	public void initListeners() {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request code 1 reloads the balance whatever the result code is.
		case 1:
			loadBalance();
			break;
		default:
			break;
		}
	}

}
