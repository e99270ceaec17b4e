/*
 * Lets the user say whether an ad needs an invoice and fill in the invoice details. initView
 * applies the current choice, reads the ad id from the "adAd" extra and starts two requests, one
 * for default invoice info and one for the ad's invoice, each answered by its own callback.
 * initData wires the radios, agreement link, next and cancel buttons to listener objects that
 * receive this activity, and saveInvoiceInfo posts the filled form.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.pellemex.linzhilin.R;

public class BillInfoActivity extends BaseActivity{
	@ViewInject(R.id.rd_yes)private RadioButton yesRadio;
	@ViewInject(R.id.rd_no)private RadioButton noRadio;
	@ViewInject(R.id.liner_info)private LinearLayout infoLayout;
	@ViewInject(R.id.tv_xieyi)private TextView agreementText;//服务协议
	@ViewInject(R.id.tv_release_next)private TextView nextButton;//下一步
	@ViewInject(R.id.tv_release_cancle)private TextView cancelButton;//取消
	@ViewInject(R.id.tv_company)EditText companyEdit;//公司单位名称输入框
	@ViewInject(R.id.ed_name)EditText recipientEdit;//收件人输入框
	@ViewInject(R.id.ed_phone)EditText phoneEdit;//电话输入框
	@ViewInject(R.id.ed_address)EditText addressEdit;//地址输入框
	
	private String adId="";
	/**
	 * Starts true, so the details layout is visible when the page first opens.
	 */
	boolean invoiceNeeded = true;//发票选择
	boolean isEditing = false;//是否编辑发票
	String invoiceId = "";
	@Override
	public int getLayoutId() {
		return R.layout.bill_info_activity;
	}
	
	/**
	 * The form field is always "0"; only mode 1 adds the id parameter, and any other mode sends
	 * the form without it.
	 */
	public void saveInvoiceInfo(final int mode,final String id,String adId,String name,String recipient ,String address,String phone){
		
		RequestParams params = new RequestParams();
		/* 封装请求参数 */
		params.addBodyParameter("ad_id", adId);
		params.addBodyParameter("name", name);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		params.addBodyParameter("form", "0");
		params.addBodyParameter("recipient",recipient);
		params.addBodyParameter("address",address);
		params.addBodyParameter("phone", phone);
		if(mode==1){
			params.addBodyParameter("id", id);
		};
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.app-server.example/invoice/addInvoiceInfo", params,
				new BillInfoSubmitCallback(this));
		
	}
	public void loadDefaultInvoice(String adId){
		RequestParams params = new RequestParams();
		params.addBodyParameter("ad_id", adId);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.app-server.example/spread/findDefaultInvoiceInfo",
				params, new BillInfoNameCallback(this));
	}
	/**
	 * The radios swap the agreed and not-agreed drawables so that one looks selected. The details
	 * layout is shown for yes and set to GONE, taking no space, for no.
	 */
	public void setInvoiceChoice(boolean yes) {
		if (yes) {
			yesRadio.setBackgroundResource(R.drawable.img_agree_prol);
			noRadio.setBackgroundResource(R.drawable.img_unagree_prol);
			infoLayout.setVisibility(View.VISIBLE);
		} else {
			noRadio.setBackgroundResource(R.drawable.img_agree_prol);
			yesRadio.setBackgroundResource(R.drawable.img_unagree_prol);
			infoLayout.setVisibility(View.GONE);
		}
	}
	@Override
	public void initView() {
		setInvoiceChoice(invoiceNeeded);
		adId = getIntent().getStringExtra("adAd");
		// Both loads start at once without waiting for each other; only loadDefaultInvoice opens
		// the loading dialog.
		loadDefaultInvoice(adId);
		loadInvoice(adId);
	}
	public void loadInvoice(String adId){
		RequestParams params = new RequestParams();
		/* 封装请求参数 */
		params.addBodyParameter("ad_id", adId);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		httpUtils.send(HttpMethod.POST, "https://www.app-server.example/invoice/getInvoice",
				params, new BillInfoDetailCallback(this));
	}

	@Override
	public void initData() {
		yesRadio.setOnClickListener(new BillInfoEnableListener(this));
		noRadio.setOnClickListener(new BillInfoDisableListener(this));
		agreementText.setOnClickListener(new BillInfoAgreementListener(this));
		nextButton.setOnClickListener(new BillInfoSubmitListener(this));
		cancelButton.setOnClickListener(new BillInfoCloseListener(this));
	}

	@Override
	public void click(View v) {
		
	}

	@Override
	public void initListeners() {
		
	}

}
