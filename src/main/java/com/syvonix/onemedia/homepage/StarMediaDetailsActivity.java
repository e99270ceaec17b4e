/*
 * Shows one star media's details. initView takes the "id" extra and sends two requests: one for
 * the media details, answered to MediaDetailCallback, and one for its price, answered to
 * KanliPriceCallback. Each request raises the loading dialog. initData wires the head image, back
 * and operation buttons to their listeners, and click opens the article history or the QR code.
 */
package com.syvonix.onemedia.homepage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.beans.MediaPubBean;
import com.pellemex.linzhilin.R;

/**
 * 明星媒体--媒体详情
 */
public class StarMediaDetailsActivity extends BaseActivity {
	@ViewInject(R.id.btn_banner_back)
	private LinearLayout			backButton;
	@ViewInject(R.id.iv_maring_detail_head)
	ImageView						headImage;
	@ViewInject(R.id.tv_title)
	TextView						titleText;
	@ViewInject(R.id.iv_leavl)
	ImageView						levelImage;
	@ViewInject(R.id.imageView2)
	ImageView						qrCodeImage;
	@ViewInject(R.id.ll_label)
	LinearLayout					labelLayout;
	@ViewInject(R.id.rg)
	RadioGroup						tagGroup;
	/**
	 * Built in initView as WRAP_CONTENT with a 20-pixel margin on every side.
	 */
	RadioGroup.LayoutParams			buttonParams;
	@ViewInject(R.id.ll_trade)
	LinearLayout					tradeLayout;
	@ViewInject(R.id.tv_sex)
	TextView						sexText;
	@ViewInject(R.id.tvArea)
	TextView						areaText;
	@ViewInject(R.id.textView8)
	TextView						priceText;
	@ViewInject(R.id.textView3)
	TextView						briefText;
	@ViewInject(R.id.btn_banner_operation)
	private TextView				operationButton;

	String mediaId;
	MediaPubBean media;
	private ViewGroup.LayoutParams	tagParams	= new ViewGroup.LayoutParams(10, 1);

	/**
	 * Builds one tag chip. The transparent drawable hides the radio circle so only the selector
	 * background shows, and Gravity.CENTER centres the text. Padding is in pixels, and the tag holds
	 * index i to identify the chip.
	 */
	final void addTagButton(ViewGroup.LayoutParams params, String itemLabel, int i) {
		RadioButton button = new RadioButton(this);
		button.setLayoutParams(params);
		button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
		button.setBackgroundResource(R.drawable.radion_textlebel_seletor);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(getResources().getColor(R.color.text_color_grey));
		button.setText(itemLabel);
		// Each chip gets its own RadioTextColorListener bound to that button.
		button.setOnCheckedChangeListener(new RadioTextColorListener(this, button));
		button.setPadding(40, 20, 40, 20);
		button.setTag(i);
		// Adding the chip to the RadioGroup makes it mutually exclusive with the other chips, so
		// at most one is checked.
		this.tagGroup.addView(button);
	}

	/**
	 * 加载媒体的详细信息
	 */
	private void loadMediaDetail(String mediaId) {
		dialog.showLoading();
		RequestParams params = new RequestParams();
		// The media id is sent as "id" here but as "media_id" in the price request.
		params.addBodyParameter("id", mediaId);
		this.httpUtils.send(HttpMethod.POST, "https://www.appserver.example/media/findMediaById", params, new MediaDetailCallback(this));
	}

	String headImageUrl = "";
	private void loadMediaPrice(String mediaId) {
		dialog.showLoading();
		RequestParams params = new RequestParams();
		params.addBodyParameter("media_id",mediaId);
		this.httpUtils.send(HttpMethod.POST, "https://www.appserver.example/media/findMediaPriceByMediaId", params, new KanliPriceCallback(this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.star_media_details_activity;
	}

	@Override
	public void initView() {
		buttonParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonParams.setMargins(20, 20, 20, 20);
		// The same id is used for both requests and later passed on to the history screen.
		mediaId = getIntent().getStringExtra("id");
		// Both requests are sent back to back without waiting, so their replies may arrive in
		// either order.
		loadMediaDetail(mediaId);
		loadMediaPrice(mediaId);
	}


	@Override
	public void initData() {
		this.headImage.setOnClickListener(new ImagePreviewClickListener(this));
		this.backButton.setOnClickListener(new FinishClickListener(this));
		this.operationButton.setOnClickListener(new IndividualClickListener(this));
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.btn_read_his:
			// HositoryArticleList reads this "id" extra and sends it as media_id.
			startActivity(new Intent(this, HositoryArticleList.class).putExtra("id", this.mediaId));
			break;
		case R.id.imageView2:
			// Shows the QR code only once the detail request has filled media.
			if (this.media != null) {
				// showBigImage gets the URL straight from the loaded media.
				this.dialog.showBigImage(this.media.getQr_code_url());
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void initListeners() {
	}
}
