/*
 * Shows a user's media profile and lets each field be edited in place. initView fetches the
 * profile from getMyMedia with the stored token, and initData gives each editable row or image its
 * own listener. Edits come back through onActivityResult under request codes 1 to 4. Each case
 * updates the screen first, then posts only the changed field through updateMedia, which adds the
 * id and token. Industry and label choices arrive as integer id lists, are drawn as chips named
 * through DictCache, and are sent as a comma-joined string.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.common.view.PersonCenterItem;
import com.pellemex.linzhilin.R;

import java.util.List;

/**
 * 我的媒介：个人信息
 * 
 */
public class MyFriendDetailsActivity extends BaseActivity {
	@ViewInject(R.id.tv_title)
	TextView titleView;
	/**
	 * Gender labels are filled in initView, so this stays null until then.
	 */
	String[] genderOptions = null;
	/** 标签 */
	private String labelParam = "45";
	/** 行业 */
	private String tradeParam = "6";

	/**
	 * regionItem is injected from this same view id, so both fields hold one view: listeners go on
	 * areaItem and results are written through regionItem.
	 */
	@ViewInject(R.id.pc_diyu)
	PersonCenterItem areaItem; // 地区

	@ViewInject(R.id.pc_sex)
	PersonCenterItem genderItem; // 性别

	@ViewInject(R.id.tv_individual_level)
	ImageView levelImage; // 等级图片（媒介）

	@ViewInject(R.id.li_hangye)
	private LinearLayout industryLayout; // 行业

	@ViewInject(R.id.li_biaoqian)
	private LinearLayout tagLayout; // 标签

	@ViewInject(R.id.li_desc)
	private LinearLayout descLayout;

	@ViewInject(R.id.iv_individual_head)
	ImageView headImage;

	@ViewInject(R.id.iv_individual_code)
	ImageView qrCodeImage; //二维码

	@ViewInject(R.id.pc_diyu)
	private PersonCenterItem regionItem; // 地区

	private String cityName;

	private int cityId;

	/**
	 * Injected from the same id as genderItem, so it is the same view.
	 */
	@ViewInject(R.id.pc_sex)
	PersonCenterItem sexItem; // 性别

	@ViewInject(R.id.tv_desc)
	TextView descText;

	private List<Integer> tradeIds;

	private List<Integer> labelIds;

	@ViewInject(R.id.liner_hangye)
	LinearLayout industryContainer;

	@ViewInject(R.id.liner_biaoqian)
	LinearLayout tagContainer;

	/**
	 * One spacer size shared by every chip gap, 10 px wide and 1 px tall, added after each chip.
	 */
	private ViewGroup.LayoutParams dividerParams = new ViewGroup.LayoutParams(10, 1);

	String headImageUrl = "";

	String qrCodeUrl = "";

	String mediaId = "";


	@Override
	public int getLayoutId() {
		return R.layout.myfriend_details_activity;
	}

	@Override
	public void initView() {
		genderOptions = new String[]{"不限", "男", "女"};
		loadMyMedia();

	}

	@Override
	public void initData() {
		areaItem.setOnClickListener(new AreaItemClickListener(this));

		genderItem.setOnClickListener(new GenderItemClickListener(this));

		industryLayout.setOnClickListener(new TradeLayoutClickListener(this));

		tagLayout.setOnClickListener(new LabelLayoutClickListener(this));

		descLayout.setOnClickListener(new DescLayoutClickListener(this));

		headImage.setOnClickListener(new HeadImageClickListener(this));

		qrCodeImage.setOnClickListener(new FriendQrCodeClickListener(this));

	}

	@Override
	public void click(View v) {

	}

	@Override
	public void initListeners() {

	}

	public void loadMyMedia() {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		// The loading indicator is shown before the request, and FriendDetailsCallback receives
		// this activity to handle the response.
		dialog.showLoading();
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.media-app.example/media/getMyMedia", params,
				new FriendDetailsCallback(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null Intent skips every case, so nothing is shown or sent; resultCode is not checked,
		// so any returned Intent is applied.
		if (data != null) {
			switch (requestCode) {
				case 1: // 地区
					cityName = data.getStringExtra("cityName");
					// cityId falls back to 1 when the extra is missing, and it is sent as a
					// decimal string.
					cityId = data.getIntExtra("cityId", 1);
					regionItem.setOperatorText(cityName);
					RequestParams p = new RequestParams();
					p.addBodyParameter("region", cityId + "");
					updateMedia(p);
					break;
				case 2: // 行业标签
					// Old chips are cleared first, so a new selection replaces the previous one
					// instead of appending to it.
					industryContainer.removeAllViews();
					tradeIds = data.getIntegerArrayListExtra("TAG");
					StringBuffer sbTradeNames = new StringBuffer();
					StringBuffer sbTradeIds = new StringBuffer();
					for (Integer tradeId : tradeIds) {
						// Each id gets a leading comma, and the first one is dropped below: ids
						// [3, 7] build ",3,7", and substring(1) leaves "3,7".
						sbTradeIds.append("," + tradeId);
						sbTradeNames.append(DictCache.getIndustryName(tradeId) + " ");
					}
					tradeParam = sbTradeIds.toString();
					tradeParam = tradeParam.substring(1, tradeParam.length());
					Log.i("position", sbTradeNames + "");
					Log.i("position", tradeParam + "");
					//行业
					for (int i = 0; i < tradeIds.size(); i++) {
						TextView tv = new TextView(this);
						tv.setText(DictCache.getIndustryName(tradeIds.get(i)));
						tv.setBackgroundResource(R.drawable.jinse);
						tv.setPadding(5, 10, 5, 10);
						tv.setTextColor(getResources().getColor(R.color.jinse));
						//動態設置LayoutParams
						View v = new View(this);
						v.setLayoutParams(dividerParams);
						//動態添加到布局文件中
						industryContainer.addView(tv);
						industryContainer.addView(v);
					}
					//调用【行业更新】接口
					RequestParams p1 = new RequestParams();
					p1.addBodyParameter("trade", tradeParam + "");
					updateMedia(p1);
					break;
				case 3: // 类目标签
					// Same rebuild as the industry case, but the ids come from the "label" extra
					// and the chips use tag names, white text and a different background.
					tagContainer.removeAllViews();
					labelIds = data.getIntegerArrayListExtra("label");
					StringBuffer sb = new StringBuffer();
					StringBuffer sbLabelIds = new StringBuffer();
					for (Integer labelId : labelIds) {
						sbLabelIds.append("," + labelId);
						sb.append(DictCache.getTagName(labelId) + " ");
					}
					labelParam = sbLabelIds.toString();
					labelParam = labelParam.substring(1, labelParam.length());

					//标签
					for (int i = 0; i < labelIds.size(); i++) {
						TextView tv = new TextView(this);
						tv.setText(DictCache.getTagName(labelIds.get(i)));
						tv.setBackgroundResource(R.drawable.public_bg_trade);
						tv.setTextColor(getResources().getColor(R.color.white));
						tv.setPadding(5, 10, 5, 10);
						//動態設置LayoutParams
						View v = new View(this);
						v.setLayoutParams(dividerParams);
						//動態添加到布局文件中
						tagContainer.addView(tv);
						tagContainer.addView(v);
					}
					//调用【标签更新】接口
					RequestParams p2 = new RequestParams();
					p2.addBodyParameter("label", labelParam + "");
					updateMedia(p2);
					break;
				case 4: // 个人简介
					// The same text is shown and sent as "brief" without change.
					descText.setText(data.getStringExtra("desc"));
					RequestParams p3 = new RequestParams();
					p3.addBodyParameter("brief", data.getStringExtra("desc"));
					updateMedia(p3);
					break;
			}
		}
	}

	// 更新媒介信息
	public void updateMedia(RequestParams params) {
		// Every update carries the media id and current token, so callers add only the changed
		// field. No loading dialog is shown, and FriendActionCallback gets the response.
		params.addBodyParameter("id", mediaId);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.media-app.example/media/updateMediaById", params,
				new FriendActionCallback(this));
	}

}
