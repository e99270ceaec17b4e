/*
 * Shows one appeal's details and lets the user submit an appeal reason for it. The details come
 * either from a "json" intent extra, parsed directly, or, when that extra is absent, from a server
 * request by the "id" extra whose reply goes to ShenSuDetailLoadCallback. Parsing fills the header
 * views and stores the media, order, ad and ad-user ids, which submitAppeal later posts together
 * with the typed reason and the userType from the intent. Submission is reached through click for
 * the feedback button id.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.util.Log;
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
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.FeedbackAdapter;
import com.syvonix.onemedia.beans.FeedBackListBean;
import com.syvonix.onemedia.common.view.MyListView;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyShenSuDetailActivity extends BaseActivity
{
	@ViewInject(R.id.iv_icon)
	private ImageView iconView;
	@ViewInject(R.id.tv_platom_name)
	private TextView platformNameView;
	@ViewInject(R.id.tv_statu)
	private Button statusButton;
	@ViewInject(R.id.tv_prouduct_dowhat)
	private TextView productDescView;
	@ViewInject(R.id.tv_real_marking_time)
	private TextView markingTimeView;
	@ViewInject(R.id.tv_real_marking_money)
	private TextView markingMoneyView;
	@ViewInject(R.id.tv_evey)
	private TextView unitPriceView;
	/**
	 * Together with the three ids below, filled only by a successful fillDetail; until then they
	 * are null and submitAppeal sends them as they are.
	 */
	private String orderId;
	private String mediaId;
	private String adId;
	/**
	 * Read from the intent at the end of initView and sent as user_type on submission.
	 */
	private String userType;
	private String adUserId;
	@ViewInject(R.id.btn_feedback_list_up)
	Button feedbackUpButton;
	@ViewInject(R.id.tv_item_appeal_addappeal)
	TextView addAppealView;
	@ViewInject(R.id.myfeed_topvew)
	private TopBannerView topBanner;
	@ViewInject(R.id.tv_item_feedback_lable)
	TextView feedbackLabelView;
	@ViewInject(R.id.tv_item_feedback_title)
	TextView feedbackTitleView;
	@ViewInject(R.id.tv_item_feedback_date)
	TextView feedbackDateView;

	// 申诉
	@ViewInject(R.id.iv_item_appeal_icon)
	ImageView appealIconView;
	@ViewInject(R.id.tv_item_appeal_medianame)
	TextView appealMediaNameView;
	@ViewInject(R.id.tv_item_appeal_title)
	TextView appealTitleView;
	@ViewInject(R.id.tv_item_appeal_createtime)
	TextView appealCreateTimeView;
	@ViewInject(R.id.tv_item_appeal_price)
	TextView appealPriceView;

	@ViewInject(R.id.lv_feedback_ac)
	MyListView feedbackListView;
	@ViewInject(R.id.hhh)
	TextView hintView;
	@ViewInject(R.id.tv_xiangqingtishi)
	TextView detailTipView;
	@ViewInject(R.id.liner_yuanyin)
	LinearLayout reasonLayout;
	@ViewInject(R.id.et_yuanyin)
	EditText reasonEdit;

	/**
	 * Passed to fillDetail, which only logs it.
	 */
	private String picData;

	private String jsonData;

	/**
	 * Appeal id from the "id" extra, used only when no json extra was supplied.
	 */
	private String id = "";

	FeedbackAdapter feedbackAdapter = null;

	List<FeedBackListBean> feedbackList = null;

	private String appealReason = "";
	/**
	 * Sent as appeal_feedback; no code here assigns it, so it stays the empty string.
	 */
	private String appealFeedback = "";

	private void loadAppealDetail(String appealId)
	{
		RequestParams params = new RequestParams();
		params.addBodyParameter("appeal_id", appealId);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		// The loading dialog is shown before the request goes out.
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://www.adplatform.example/appeal/getAppealDetail", params, new ShenSuDetailLoadCallback(this));
	}

	private void fillDetail(String json, String picJson)
	{
		LogUtils2.debug("jsonString-->" + json);

		Log.i("position", "传过来的json" + json);
		Log.i("position", "传过来的picjson" + picJson);

		try
		{
			// Values are read with getString, so numbers arrive as text and are parsed here; a
			// missing key throws JSONException and skips every later step. Budget and price are
			// divided by 100, so a budget of "15000" shows as 150.0 and a price of "250" is
			// formatted from 2.5.
			JSONObject object = new JSONObject(json);
			// 图片链接
			imageLoader.display(iconView, object.getString("logo_url"));
			// 项目标题
			platformNameView.setText(object.getString("ad_title"));
			// 项目描述
			productDescView.setText(DictCache.getCategoryName(Integer.parseInt(object.getString("ad_type"))));
			// 营销时间
			String startDate = DateUtils.formatDate(Long.parseLong(object.getString("start_time")));
			// start_time and end_time are parsed as long values, formatted by DateUtils and joined
			// with 至; a NumberFormatException from any parse here is not caught by this method.
			String endDate = DateUtils.formatDate(Long.parseLong(object.getString("end_time")));
			markingTimeView.setText(startDate + "至" + endDate);
			// 营销费用
			float totalMoney = Float.parseFloat(object.getString("budget").trim()) / 100F;
			// 单价
			float unitPrice = Float.parseFloat(object.getString("price").trim()) / 100F;
			// 显示营销费用
			markingMoneyView.setText(totalMoney + "");
			// 显示单价
			unitPriceView.setText("￥" + DictCache.formatDecimal(unitPrice));
			// 点击查看
			iconView.setOnClickListener(new LogoClickListener3(MyShenSuDetailActivity.this, object));
			// The ids are stored last, so any earlier failure leaves them unset even though some
			// views are already filled.
			mediaId = object.getString("media_id");
			orderId = object.getString("order_id");
			adId = object.getString("ad_id");
			adUserId = object.getString("ad_user_id");

		}
		catch (JSONException e)
		{
			// A parse error is only printed; the screen keeps whatever was set before the failing
			// key.
			e.printStackTrace();
		}
	}

	/**
	 * 提交内容
	 */
	private void submitAppeal()
	{
		// The reason is trimmed, so input made only of spaces counts as empty.
		appealReason = reasonEdit.getText().toString().trim();
		if (TextUtils.isEmpty(appealReason))
		{
			// With no reason, only a toast is shown and no request is made.
			ToastUtil.showToast(getApplicationContext(), "请填写申诉原因!");
		}
		else
		{
			dialog.showLoading();
			RequestParams params = new RequestParams();
			params.addBodyParameter("appeal_reason", appealReason);
			params.addBodyParameter("user_type", userType);
			params.addBodyParameter("appeal_order", orderId);
			params.addBodyParameter("be_appeal_user", adUserId);
			// 媒体id
			params.addBodyParameter("media_id", mediaId);
			// 广告id
			params.addBodyParameter("spread_id", adId);
			params.addBodyParameter("token", MainApplication.getInstance().getToken());
			// 申诉反馈内容
			params.addBodyParameter("appeal_feedback", appealFeedback);

			// Logs every posted value, the token excepted.
			Log.i("position", "appealReason->" + appealReason + " userType->" + userType + " appealOrder->" + orderId + " beAppealUser->" + adUserId + " mediaId->" + mediaId + " spreadId->" + adId
					+ " appealFeedback->" + appealFeedback);

			// The submit result is handled by ShenSuSubmitCallback with this activity.
			httpUtils.send(HttpMethod.POST, "https://www.adplatform.example/appeal/addAppeal", params, new ShenSuSubmitCallback(MyShenSuDetailActivity.this));
		}

	}

	@Override
	public int getLayoutId()
	{
		return R.layout.layout_my_shensu_detail;
	}

	@Override
	public void initView()
	{
		MainApplication.getInstance().addActivity(this);

		addAppealView.setBackgroundResource(R.drawable.btn_common_oranage);
		// The status button is hidden for every appeal shown on this screen.
		statusButton.setVisibility(View.GONE);
		topBanner.setTitle("申诉详情");

		id = getIntent().getStringExtra("id");
		jsonData = getIntent().getStringExtra("json");
		picData = getIntent().getStringExtra("picdata");

		// A missing json extra means the details must be fetched by id; otherwise they are parsed
		// at once and no request is made.
		if (jsonData == null)
		{
			loadAppealDetail(id);
		}
		else
		{
			fillDetail(jsonData, picData);
		}

		// userType is read after the detail handling, but it is set before any submit can run.
		userType = getIntent().getStringExtra("userType");
	}

	@Override
	public void initData()
	{

	}

	@Override
	public void click(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_feedback_list_up:
			// Only the feedback button id triggers a submit; other ids routed here are ignored.
			submitAppeal();
			break;

		default:
			break;
		}
	}

	@Override
	public void initListeners()
	{

	}

	@Override
	protected void onDestroy()
	{
		// Unregisters from the application before the framework teardown.
		MainApplication.getInstance().closeActivity(MyShenSuDetailActivity.class);
		super.onDestroy();
	}
}
