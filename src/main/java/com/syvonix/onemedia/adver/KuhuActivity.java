/*
 * Shows the details of one spread record, picked by the "id" string extra. initView passes that id
 * to loadSpreadById, which shows the loading dialog and posts the id to the findSpreadById
 * endpoint. The response goes to a DetailRequestCallback that is given this activity. The injected
 * views, photo adapter, bean lists and layout sizes are package-private or private fields on that
 * activity instance, and initData wires the image-text link text to a CopyTextClickListener2 that
 * is given the same instance.
 */
package com.syvonix.onemedia.adver;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.adapter.MarkingPhotosAdapter;
import com.syvonix.onemedia.beans.ConnectingSheetBean;
import com.syvonix.onemedia.beans.GvMarkingDetilPhotosBean;
import com.syvonix.onemedia.beans.MediaCanBean;
import com.syvonix.onemedia.common.view.MyGridView;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class KuhuActivity extends BaseActivity {

	@ViewInject(R.id.topview)
	TopBannerView topBanner;

	@ViewInject(R.id.sanzheng)
	MyGridView sanZhengGrid;

	@ViewInject(R.id.ll_abcde)
	LinearLayout fansLayout;

	@ViewInject(R.id.tv_tuwenlianjie)
	TextView tuwenLinkText;

	@ViewInject(R.id.tv_platom_name)
	TextView platomNameText;

	@ViewInject(R.id.tv_real_marking_time)
	TextView realMarkingTimeText;

	@ViewInject(R.id.tv_real_marking_money)
	TextView realMarkingMoneyText;

	@ViewInject(R.id.ll_layout)
	LinearLayout layoutContainer;

	@ViewInject(R.id.ll_layout_lable)
	LinearLayout labelLayout;

	@ViewInject(R.id.tv_detail_marking_platom)
	TextView detailPlatomText;

	@ViewInject(R.id.tv_marking_detail_sex)
	TextView sexText;

	@ViewInject(R.id.tv_marking_detail_area)
	TextView areaText;

	@ViewInject(R.id.tv_detail_marking_fans)
	TextView fansText;

	@ViewInject(R.id.tv_detail_marking_selfmedias)
	TextView selfMediasText;

	@ViewInject(R.id.tv_hhehe)
	TextView fansLabelText;

	@ViewInject(R.id.tv_detail_marking_otherneed)
	TextView otherNeedText;

	@ViewInject(R.id.gv_marking_deatil_photos)
	MyGridView photosGrid;

	@ViewInject(R.id.sanzhangtupian)
	LinearLayout sanZhangPhotoLayout;

	@ViewInject(R.id.tuwenlianjie)
	LinearLayout tuwenLinkLayout;

	/**
	 * These two start as null and must be assigned before use, unlike the two bean lists below,
	 * which start as empty ArrayLists.
	 */
	MarkingPhotosAdapter adapter = null;
	List<GvMarkingDetilPhotosBean> photoBeans = null;

	private List<ConnectingSheetBean> canReBeans = new ArrayList<ConnectingSheetBean>();

	private List<MediaCanBean> mediaCanBeans = new ArrayList<MediaCanBean>();

	/**
	 * A fixed size of 10 px wide by 1 px high; spacerParams2 is a separate instance with the same
	 * size, so changing one does not affect views that use the other.
	 */
	ViewGroup.LayoutParams spacerParams = new ViewGroup.LayoutParams(10, 1);

	ViewGroup.LayoutParams spacerParams2 = new ViewGroup.LayoutParams(10, 1);

	@Override
	public int getLayoutId() {
		return R.layout.kuhu_activity;
	}

	/**
	 * Sends the id as the POST body field "id"; the loading dialog shown here is not dismissed in
	 * this method.
	 */
	public void loadSpreadById(String spreadId) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("id", spreadId);
		dialog.showLoading();
		httpUtils
				.send(HttpMethod.POST,
						"https://www.app-server.example/spread/findSpreadById", params,
						new DetailRequestCallback(KuhuActivity.this));
	}

	@Override
	public void initView() {
		// getStringExtra returns null when the extra is missing, and that null is passed on
		// unchanged as the request id.
		String id = getIntent().getStringExtra("id");
		loadSpreadById(id);
	}

	@Override
	public void initData() {

		// The click handler gets this activity rather than the TextView.
		tuwenLinkText.setOnClickListener(new CopyTextClickListener2(
				KuhuActivity.this));
	}

	@Override
	public void click(View v) {

	}

	@Override
	public void initListeners() {

	}

}
