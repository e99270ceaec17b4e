/*
 * Bottom-anchored, full-width dialog with a ten-key pad for entering a six-digit payment password.
 * Each key press appends a digit to pwdBuffer and reveals the matching dot. The sixth digit swaps
 * the keypad for a waiting animation and POSTs the amount in fen, the payee name, the password and
 * the session token. WithdrawCallback handles the reply, and PayPwdHandler, fed by it and by
 * PaySuccessRunnable, plays the success animation, dismisses the dialog or resets it to an empty
 * keypad. pwdBuffer, the dots and the layouts are package-visible so those helpers can change
 * them.
 */
package com.syvonix.onemedia.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class PayPwdDialog extends Dialog implements View.OnClickListener {
    // ---------------------------------views---------------------------------------
    LinearLayout payPwdLayout, payStateLayout;
    ImageView payStateImage;
    LinearLayout backLayout;

    // Password dot images
    private ImageView pwdDot1, pwdDot2, pwdDot3, pwdDot4, pwdDot5, pwdDot6;
    /**
     * Holds the dots in entry order: index i shows when digit i+1 is entered, so the list must
     * hold exactly six dots to match the length limit.
     */
    List<ImageView> pwdDots;

    // Number keys
    private LinearLayout deleteLayout;
    private LinearLayout key0Layout, key1Layout, key2Layout, key3Layout, key4Layout, key5Layout,
            key6Layout, key7Layout, key8Layout, key9Layout;

    // ---------------------------------parameters---------------------------------------
    Context context;

    /**
     * Holds the digits typed so far, at most six; PayPwdHandler replaces it with a new buffer when
     * a payment fails.
     */
    StringBuffer pwdBuffer = new StringBuffer();

    // 特定数值
    private int amountFen;
    private String payeeName;

    /**
     * Created on the thread that constructs the dialog, so its messages run on that thread's
     * looper, normally the main thread.
     */
    Handler handler = new PayPwdHandler(this);

    /**
     * Called only on the success path, from a worker thread.
     */
    PayCompleteListener payListener;

    // ---------------------------------methods---------------------------------------

    public PayPwdDialog(Context context, double amountYuan, String payeeName, final PayCompleteListener listener) {
        super(context, R.style.myDialogTheme);
        this.context = context;
        setContentView(R.layout.dialog_pay);

        // 对话框显示在底部
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);

        // 对话框大小
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) context.getResources().getDisplayMetrics().widthPixels;
        getWindow().setAttributes(lp);

        // Touches outside the window do not cancel the dialog; ll_back's dismiss and handler
        // message 3 close it.
        this.setCanceledOnTouchOutside(false);

        // Yuan to fen, rounded to the nearest fen: 12.5 gives 1250 and 0.29 gives 29.
        // Amounts above 21474836.47 yuan clamp to Integer.MAX_VALUE.
        this.amountFen = (int) Math.rint(amountYuan * 100);
        this.payeeName = payeeName;

        payListener = listener;

        initViews();
    }


    /**
     * Looks up every key, dot and layout, then routes all key and back clicks to onClick. It needs
     * setContentView to have run first, which the constructor does.
     */
    private void initViews() {
        payPwdLayout = (LinearLayout) findViewById(R.id.ll_pay_pwd);
        payStateLayout = (LinearLayout) findViewById(R.id.ll_payState);
        payStateImage = (ImageView) findViewById(R.id.iv_payState);

        backLayout = (LinearLayout) findViewById(R.id.ll_back);
        this.deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);

        this.key0Layout = (LinearLayout) findViewById(R.id.ll_0);
        this.key1Layout = (LinearLayout) findViewById(R.id.ll_1);
        this.key2Layout = (LinearLayout) findViewById(R.id.ll_2);
        this.key3Layout = (LinearLayout) findViewById(R.id.ll_3);
        this.key4Layout = (LinearLayout) findViewById(R.id.ll_4);
        this.key5Layout = (LinearLayout) findViewById(R.id.ll_5);
        this.key6Layout = (LinearLayout) findViewById(R.id.ll_6);
        this.key7Layout = (LinearLayout) findViewById(R.id.ll_7);
        this.key8Layout = (LinearLayout) findViewById(R.id.ll_8);
        this.key9Layout = (LinearLayout) findViewById(R.id.ll_9);

        this.pwdDot1 = (ImageView) findViewById(R.id.iv_pay_1);
        this.pwdDot2 = (ImageView) findViewById(R.id.iv_pay_2);
        this.pwdDot3 = (ImageView) findViewById(R.id.iv_pay_3);
        this.pwdDot4 = (ImageView) findViewById(R.id.iv_pay_4);
        this.pwdDot5 = (ImageView) findViewById(R.id.iv_pay_5);
        this.pwdDot6 = (ImageView) findViewById(R.id.iv_pay_6);

        pwdDots = new ArrayList<>();
        pwdDots.add(this.pwdDot1);
        pwdDots.add(this.pwdDot2);
        pwdDots.add(this.pwdDot3);
        pwdDots.add(this.pwdDot4);
        pwdDots.add(this.pwdDot5);
        pwdDots.add(this.pwdDot6);


        backLayout.setOnClickListener(this);
        this.deleteLayout.setOnClickListener(this);

        this.key0Layout.setOnClickListener(this);
        this.key1Layout.setOnClickListener(this);
        this.key2Layout.setOnClickListener(this);
        this.key3Layout.setOnClickListener(this);
        this.key4Layout.setOnClickListener(this);
        this.key5Layout.setOnClickListener(this);
        this.key6Layout.setOnClickListener(this);
        this.key7Layout.setOnClickListener(this);
        this.key8Layout.setOnClickListener(this);
        this.key9Layout.setOnClickListener(this);
    }

    /**
     * Ignored once six digits exist. With 2 digits, appending makes the length 3 and shows pwdDots
     * index 2; submitPayment then acts only if this was the sixth digit.
     */
    private void appendDigit(String digit) {
        if (pwdBuffer.length() < 6) {
            pwdBuffer.append(digit);
            pwdDots.get(pwdBuffer.length() - 1).setVisibility(View.VISIBLE);
            submitPayment();
        }
    }

    /**
     * Removes the last digit and hides the dot at the new length: with 3 digits, it hides index 2.
     * Does nothing when the buffer is empty.
     */
    private void deleteDigit() {
        if (pwdBuffer.length() > 0) {
            pwdBuffer.delete(pwdBuffer.length() - 1, pwdBuffer.length());
            pwdDots.get(pwdBuffer.length()).setVisibility(View.GONE);
        }
    }

    /**
     * Runs only at exactly six digits. The back area becomes unclickable while the request is in
     * flight, and the keypad stays hidden until PayPwdHandler message 4 restores it.
     */
    private void submitPayment() {
        if (pwdBuffer.length() == 6) {
            payPwdLayout.setVisibility(View.GONE);
            payStateLayout.setVisibility(View.VISIBLE);
            com.bumptech.glide.Glide.with(context).load(Integer.valueOf(R.drawable.gif_pay_wait)).asGif().into(payStateImage);
            backLayout.setClickable(false);

            // The request is asynchronous; WithdrawCallback receives the result and chooses
            // between the success path and the reset.
            HttpUtils httpUtils = new HttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("amount", "" + amountFen);
            LogUtils2.debug("price--->" + amountFen);
            params.addBodyParameter("re_user_name", payeeName);
            LogUtils2.debug("name--->" + payeeName);
            params.addBodyParameter("payPwd", pwdBuffer.toString());
            params.addBodyParameter("token", MainApplication.getInstance().getToken());

            httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.app-server.example/pay/wechatGetMoney", params,
                    new WithdrawCallback(this));
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id: ll_back dismisses, ll_0 to ll_9 append their digit and ll_delete
        // removes one digit. Any other id is ignored.
        switch (v.getId()) {
            case R.id.ll_back:
                // Not reachable while a request is pending, because submitPayment makes the back
                // area unclickable.
                dismiss();
                break;
            case R.id.ll_1:
                appendDigit("1");
                break;
            case R.id.ll_2:
                appendDigit("2");
                break;
            case R.id.ll_3:
                appendDigit("3");
                break;
            case R.id.ll_4:
                appendDigit("4");
                break;
            case R.id.ll_5:
                appendDigit("5");
                break;
            case R.id.ll_6:
                appendDigit("6");
                break;
            case R.id.ll_7:
                appendDigit("7");
                break;
            case R.id.ll_8:
                appendDigit("8");
                break;
            case R.id.ll_9:
                appendDigit("9");
                break;
            case R.id.ll_0:
                appendDigit("0");
                break;

            case R.id.ll_delete:
                deleteDigit();
                break;
        }
    }
}
