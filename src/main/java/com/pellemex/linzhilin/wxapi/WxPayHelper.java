/*
 * Runs an app payment in a fixed order. startPrepay stores the order fields and starts PrepayTask,
 * which posts the signed order XML and stores the parsed reply in prepayParams. PayHandler message
 * 0 then calls prepareAndSendPay to fill and sign payReq. Message 1 then calls sendPay to hand it
 * to the WeChat API. signLog collects the sign strings and results, and the shown code only ever
 * appends to it.
 */
package com.pellemex.linzhilin.wxapi;

import android.content.Context;
import android.os.Handler;
import android.util.Xml;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.syvonix.onemedia.common.view.CommonDialogs;

import java.io.StringReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

public class WxPayHelper {

	/**
	 * Built in the field initializer, so the constructing thread must have a Looper for the two
	 * pay messages to be delivered.
	 */
	Handler handler = new PayHandler(this);
	
	private IWXAPI wxApi;
	private PayReq payReq;
	Map<String, String> prepayParams;
	StringBuffer signLog;
	
	private String outTradeNo;
	
	private String totalFee;
	private String notifyUrl;
	
	/**
	 * Shown and dismissed by PrepayTask around the network call.
	 */
	CommonDialogs loadingDialog;

	public WxPayHelper(Context context) {
		wxApi = WXAPIFactory.createWXAPI(context, null);
		payReq = new PayReq();
		signLog = new StringBuffer();
		
		// Registers the app with the API so that sendReq can be used later.
		wxApi.registerApp("");
		loadingDialog = new CommonDialogs(context);

	}

	/**
	 * Shared by all instances, so every nonce comes from one secure random source.
	 */
	private static final SecureRandom NONCE_RANDOM = new SecureRandom();

	private String createNonceStr() {
		// Digests 16 fresh random bytes, so the nonce's format is whatever DigestUtil.digest
		// returns.
		byte[] seed = new byte[16];
		NONCE_RANDOM.nextBytes(seed);
		return DigestUtil.digest(seed);
	}

	/**
	 * Joins the pairs as name=value& in list order and adds the key entry last. It digests that
	 * text and upper-cases the result, so the same pairs in another order give another signature.
	 */
	private String signParams(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("");
		return DigestUtil.digest(sb.toString().getBytes()).toUpperCase();
	}

	private long currentTimeSeconds() {
		// Integer division drops the milliseconds, so 5999 ms gives 5.
		return System.currentTimeMillis() / 1000;
	}

	/**
	 * Works the same way as signParams but also records the unsigned string in signLog.
	 */
	private String signParamsLogged(List<NameValuePair> params) {
		StringBuilder sb = new StringBuilder();

		for (int i = 0; i < params.size(); i++) {
			sb.append(params.get(i).getName());
			sb.append('=');
			sb.append(params.get(i).getValue());
			sb.append('&');
		}
		sb.append("key=");
		sb.append("");

		this.signLog.append("sign str\n" + sb.toString() + "\n\n");
		return DigestUtil.digest(sb.toString().getBytes()).toUpperCase();
	}

	/**
	 * 生成预支付订单xml
	 */
	final String buildOrderXml() {

		StringBuffer sb = new StringBuffer();
		String nonceStr=null;

		try {
			nonceStr=createNonceStr();
			sb.append("</xml>");

			List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
			packageParams.add(new BasicNameValuePair("appid", ""));
			packageParams.add(new BasicNameValuePair("body",
					""));
			packageParams.add(new BasicNameValuePair("detail", "..."));
			packageParams.add(new BasicNameValuePair("", ""));
			packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
			packageParams.add(new BasicNameValuePair("notify_url",notifyUrl));
			packageParams.add(new BasicNameValuePair("out_trade_no", outTradeNo));
			packageParams.add(new BasicNameValuePair(
					"spbill_create_ip", ""));
			packageParams.add(new BasicNameValuePair("total_fee",
					String.valueOf((int) Math.round(Double.valueOf(totalFee) * 100))));
			packageParams.add(new BasicNameValuePair("trade_type", "APP"));
			
			String sign=signParams(packageParams);
			// Adding sign after signing keeps it out of the signed string.
			packageParams.add(new BasicNameValuePair("sign",sign));
			
			String xmlstring=toXml(packageParams);
			
			// Re-decodes the platform-default bytes as ISO-8859-1, so each byte becomes exactly
			// one char.
			String result= new String(xmlstring.toString().getBytes(), "ISO8859-1");
			
			return result;
		} catch (Exception e) {
			return null;
		}

	}
	
	/**
	 * Wraps each pair as <name>value</name> inside a single xml element, in list order.
	 */
	private  String toXml(List<NameValuePair> params) {
		StringBuilder sb=new StringBuilder();
		sb.append("<xml>");
		for (int i = 0; i < params.size(); i++) {
			sb.append("<"+params.get(i).getName()+">");
			sb.append(params.get(i).getValue());
			sb.append("</"+params.get(i).getName()+">");
		}
		sb.append("</xml>");
		
		return sb.toString();
	}

	
	/**
	 * 重新组装请求参数，发起支付请求
	 */
	final void prepareAndSendPay() {
		payReq.appId = "";
		payReq.partnerId = "";
		payReq.prepayId = prepayParams.get("prepay_id");
		payReq.packageValue = "Sign=WXPay";
		payReq.nonceStr = createNonceStr();
		payReq.timeStamp = String.valueOf(currentTimeSeconds());
		

		List<NameValuePair> signParams = new LinkedList<NameValuePair>();
		// These pairs are added in ascending name order, and signParamsLogged keeps that order as
		// given.
		signParams.add(new BasicNameValuePair("appid", payReq.appId));
		signParams.add(new BasicNameValuePair("noncestr", payReq.nonceStr));
		signParams.add(new BasicNameValuePair("package", payReq.packageValue));
		signParams.add(new BasicNameValuePair("partnerid", payReq.partnerId));
		signParams.add(new BasicNameValuePair("prepayid", payReq.prepayId));
		signParams.add(new BasicNameValuePair("timestamp", payReq.timeStamp));

		payReq.sign = signParamsLogged(signParams);

		this.signLog.append("sign\n" + payReq.sign + "\n\n");

		handler.sendEmptyMessage(1);
	}

	/**
	 * Maps each element's name to its text, skipping the root xml element, so
	 * <xml><prepay_id>p</prepay_id></xml> gives {prepay_id=p}. A repeated tag keeps its last
	 * value. Any parse error, including an element that has child elements, returns null.
	 */
	public Map<String, String> parseXml(String xml) {
		Map<String, String> map = null;
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
	
			int event = parser.getEventType();
			map = new HashMap<String, String>();
			while (event != XmlPullParser.END_DOCUMENT) {

				String name = parser.getName();
				switch (event) {
				case XmlPullParser.START_TAG:
					if( !"xml".equals(name) ) 
						map.put(name, parser.nextText());
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.TEXT:
					break;
				}
				 event = parser.next();
			}
			
		} catch (Exception e) {
			map = null;
		}
		return map;

	}

	/**
	 * 发起微信支付请求
	 */
	final void sendPay() {

		// Registers again before sending. payReq must already be filled by prepareAndSendPay,
		// which PayHandler guarantees by running message 1 only after that step.
		wxApi.registerApp("");
		wxApi.sendReq(payReq);
	}

	
	public void startPrepay(String outTradeNo,String totalFee,String callbackurl){
		this.outTradeNo = outTradeNo;
		this.totalFee = totalFee;
		this.notifyUrl=callbackurl;
		
		// Must run on the UI thread, because AsyncTask runs onPreExecute on the thread that calls
		// execute and that step shows the dialog.
		new PrepayTask(this).execute(new Void[0]);
	}

}
