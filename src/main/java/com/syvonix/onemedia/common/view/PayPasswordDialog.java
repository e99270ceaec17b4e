/*
 * Full-width dialog anchored at the bottom, with a ten-key pad that collects a six-digit payment
 * password and shows one dot per digit. Key taps go through onClick to inputDigit or
 * deleteLastDigit, which keep inputBuffer and the dots in step. When the sixth digit arrives,
 * submitPayment swaps the pad for a wait animation and POSTs the order with a PayRequestCallback.
 * That callback and PayPollRunnable then drive the UI through numbered PayStateHandler messages:
 * on success they show a result and dismiss, and on failure they reset the pad.
 */
package com.syvonix.onemedia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.syvonix.onemedia.MainApplication;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class PayPasswordDialog extends Dialog implements View.OnClickListener {
	LinearLayout payPwdLayout;
	LinearLayout payStateLayout;
	LinearLayout backLayout;
	ImageView payStateIcon;
	Context context;

	private LinearLayout keyLayout0;
	private LinearLayout keyLayout1;
	private LinearLayout keyLayout2;
	private LinearLayout keyLayout3;
	private LinearLayout keyLayout4;
	private LinearLayout keyLayout5;
	private LinearLayout keyLayout6;
	private LinearLayout keyLayout7;
	private LinearLayout keyLayout8;
	private LinearLayout keyLayout9;
	private LinearLayout deleteLayout;
	/**
	 * Dots in input order: the dot at index i is visible while the buffer holds more than i
	 * digits.
	 */
	List<ImageView> dotViews;
	private ImageView dot1;
	private ImageView dot2;
	private ImageView dot3;
	private ImageView dot4;
	private ImageView dot5;
	private ImageView dot6;
	/**
	 * Digits typed so far, never more than six. PayStateHandler replaces it with a new empty
	 * buffer after a failure.
	 */
	StringBuffer inputBuffer = new StringBuffer();
	/**
	 * Built in a field initializer, so it binds to the looper of the thread that constructs the
	 * dialog. PayRequestCallback and PayPollRunnable post state codes 1 to 4 to it.
	 */
	Handler handler = new PayStateHandler(this);
	private String spreadId;
	private int amount;
	PayCallback callback;

	public PayPasswordDialog(Context context, String spreadId, int amount,
			PayCallback callback) {
		super(context, R.style.myDialogTheme);
		this.context = context;
		setContentView(R.layout.dialog_pay);
		getWindow().setGravity(Gravity.BOTTOM);
		// Sets the window width to the display width in pixels so the keypad spans the screen; for
		// example, 1080 on a display 1080 pixels wide.
		WindowManager.LayoutParams p = getWindow().getAttributes();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		p.width = dm.widthPixels;
		getWindow().setAttributes(p);
		// Outside taps cannot close the dialog. The ll_back area does, and it is made unclickable
		// while a request is in flight.
		setCanceledOnTouchOutside(false);

		this.spreadId = spreadId;
		this.amount = amount;
		this.callback = callback;

		initViews();
	}

	private void initViews() {
		payPwdLayout = (LinearLayout) findViewById(R.id.ll_pay_pwd);
		payStateLayout = (LinearLayout) findViewById(R.id.ll_payState);
		payStateIcon = (ImageView) findViewById(R.id.iv_payState);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
		keyLayout0 = (LinearLayout) findViewById(R.id.ll_0);
		keyLayout1 = (LinearLayout) findViewById(R.id.ll_1);
		keyLayout2 = (LinearLayout) findViewById(R.id.ll_2);
		keyLayout3 = (LinearLayout) findViewById(R.id.ll_3);
		keyLayout4 = (LinearLayout) findViewById(R.id.ll_4);
		keyLayout5 = (LinearLayout) findViewById(R.id.ll_5);
		keyLayout6 = (LinearLayout) findViewById(R.id.ll_6);
		keyLayout7 = (LinearLayout) findViewById(R.id.ll_7);
		keyLayout8 = (LinearLayout) findViewById(R.id.ll_8);
		keyLayout9 = (LinearLayout) findViewById(R.id.ll_9);
		dot1 = (ImageView) findViewById(R.id.iv_pay_1);
		dot2 = (ImageView) findViewById(R.id.iv_pay_2);
		dot3 = (ImageView) findViewById(R.id.iv_pay_3);
		dot4 = (ImageView) findViewById(R.id.iv_pay_4);
		dot5 = (ImageView) findViewById(R.id.iv_pay_5);
		dot6 = (ImageView) findViewById(R.id.iv_pay_6);
		// The order must match the on-screen dots, because inputDigit and deleteLastDigit pick a
		// dot by the buffer length.
		dotViews = new ArrayList<ImageView>();
		dotViews.add(dot1);
		dotViews.add(dot2);
		dotViews.add(dot3);
		dotViews.add(dot4);
		dotViews.add(dot5);
		dotViews.add(dot6);

		// The back area, the delete area and all ten digit areas share this dialog's onClick,
		// which dispatches on the view id.
		backLayout.setOnClickListener(this);
		deleteLayout.setOnClickListener(this);
		keyLayout0.setOnClickListener(this);
		keyLayout1.setOnClickListener(this);
		keyLayout2.setOnClickListener(this);
		keyLayout3.setOnClickListener(this);
		keyLayout4.setOnClickListener(this);
		keyLayout5.setOnClickListener(this);
		keyLayout6.setOnClickListener(this);
		keyLayout7.setOnClickListener(this);
		keyLayout8.setOnClickListener(this);
		keyLayout9.setOnClickListener(this);

	}

	/**
	 * Appends one digit only while fewer than six are held, then reveals the matching dot. For
	 * example, with "12" held, pressing 3 gives "123" and shows the dot at index 2. Taps after six
	 * digits are ignored.
	 */
	private void inputDigit(String id) {
		if (inputBuffer.length() < 6) {
			inputBuffer.append(id);
			dotViews.get(inputBuffer.length() - 1).setVisibility(View.VISIBLE);

			// Called after every appended digit; it sends only when this digit was the sixth.
			submitPayment();
		}
	}

	/**
	 * Removes the last digit and hides the dot at the new length; for example, "123" becomes "12"
	 * and the dot at index 2 is hidden. Does nothing when the buffer is empty.
	 */
	private void deleteLastDigit() {
		if (inputBuffer.length() > 0) {
			inputBuffer.delete(inputBuffer.length() - 1, inputBuffer.length());
			dotViews.get(inputBuffer.length()).setVisibility(View.GONE);
		}
	}

	private void submitPayment() {
		// Runs only at exactly six digits, so shorter input never reaches the server.
		if (inputBuffer.length() == 6) {
			// Replaces the keypad with the status area, which shows the wait animation until a
			// handler message changes it.
			payPwdLayout.setVisibility(View.GONE);
			payStateLayout.setVisibility(View.VISIBLE);
			com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.gif_pay_wait)).asGif()
					.into(payStateIcon);
			// Stops the user from dismissing the dialog during the request; handler message 4
			// makes the area clickable again.
			backLayout.setClickable(false);

			// The request runs asynchronously. Its result arrives in PayRequestCallback, which
			// reports back only through the handler and toasts.
			HttpUtils http = new HttpUtils();
			RequestParams params = new RequestParams();
			params.addBodyParameter("spread_id", spreadId);
			params.addBodyParameter("amount", String.valueOf(amount));
			params.addBodyParameter("token", MainApplication.getInstance()
					.getToken());
			params.addBodyParameter("payPwd", inputBuffer.toString()); // 密码
			http.send(HttpMethod.POST, "https://www.appserver.example/order/payChangeOrder", params,
					new PayRequestCallback(this));
		}
	}

	/**
	 * Maps each key area's id to its digit. Ids that match no case fall through and do nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_back:
			dismiss();
			break;
		case R.id.ll_1:
			inputDigit("1");
			break;
		case R.id.ll_2:
			inputDigit("2");
			break;
		case R.id.ll_3:
			inputDigit("3");
			break;
		case R.id.ll_4:
			inputDigit("4");
			break;
		case R.id.ll_5:
			inputDigit("5");
			break;
		case R.id.ll_6:
			inputDigit("6");
			break;
		case R.id.ll_7:
			inputDigit("7");
			break;
		case R.id.ll_8:
			inputDigit("8");
			break;
		case R.id.ll_9:
			inputDigit("9");
			break;
		case R.id.ll_0:
			inputDigit("0");
			break;
		case R.id.ll_delete:
			deleteLastDigit();
			break;
		}
	}
}
