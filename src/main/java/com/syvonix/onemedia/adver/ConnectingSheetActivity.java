/*
 * Lets the user pick media from a grid and submit an order for one ad. initView parses the media
 * list from the "data" JSON extra, reads the ad id and shows the stored phone number masked, and
 * initListeners preselects the first item. The order button needs the agreement box checked and at
 * least one selected item. Then submitOrder posts the comma-joined ids with the phone and token,
 * and OrderRequestCallback gets the reply.
 */
package com.syvonix.onemedia.adver;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.ConnectingSheetBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class ConnectingSheetActivity extends BaseActivity {
	
	/**协议*/
	@ViewInject(R.id.tv_xieyi)
	private TextView agreementText;
	/*媒体入住*/
	@ViewInject(R.id.iv_mediaruzhu)
	private ImageView joinImage;
	private String selectedIds;

	@ViewInject(R.id.et_phone)
	private EditText phoneEdit;
	
	/*选择的媒体已居中显示*/
	@ViewInject(R.id.mygridview)
	private GridView mediaGrid;
	
	@ViewInject(R.id.tv_count)
	TextView countText;
	
	CheckBox agreeCheckBox;
	

	
	//可接单媒体列表
	List<ConnectingSheetBean> canList = new ArrayList<ConnectingSheetBean>();
	
	ConnectingSheetAdapter canAdapter;
	
	/*广告id*/
	private String adId;
	
	com.syvonix.onemedia.utils.RoundedCornersTransformation glideTransform;
	
	/**下单
	 * @param ids*/
	private void submitOrder(String ids) {
		dialog.showLoading();
		RequestParams params = new RequestParams();
		params.addBodyParameter("media_id", ids);
		params.addBodyParameter("ad_id", adId);
		//用户手动修改手机号之后，将传递输入的手机号，若未修改，则传递原有的手机号。
		if (!phoneEdit.getText().toString().trim().contains("*")) {
			params.addBodyParameter("media_phone", phoneEdit.getText().toString().trim());
		} else {
			params.addBodyParameter("media_phone", MainApplication.getInstance().getPhone());
		}
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		LogUtils2.debug(ids+"||"+adId+"||"+phoneEdit.getText().toString().trim());
		httpUtils.send(HttpMethod.POST, "https://www.service.example/order/addOrder", params, new OrderRequestCallback(this));
	}
	
	/**
	 * Keeps the first three characters and the ninth to eleventh characters, so the phone must be
	 * at least 11 characters long or substring throws; "12345678901" becomes "123*****901".
	 */
	private void maskPhone(String phone) {
		String prefix = phone.substring(0, 3);
		String suffix = phone.substring(8, 11);
		phoneEdit.setText(prefix + "*****" + suffix);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.connecting_sheet_activity;
	}
	
	@Override
	public void initView() {
		agreeCheckBox = (CheckBox) findViewById(R.id.iv_agree);
		agreeCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this));
		maskPhone(MainApplication.getInstance().getPhone());
		glideTransform = new com.syvonix.onemedia.utils.RoundedCornersTransformation(this);
		String data = getIntent().getExtras().getString("data");
		adId = getIntent().getExtras().getString("id");
		// canList is replaced here by the parsed list, so initListeners sees the media that were
		// passed in.
		canList = JsonHandler.fromJsonList(data, ConnectingSheetBean[].class);
		canAdapter = new ConnectingSheetAdapter(ConnectingSheetActivity.this);
		mediaGrid.setAdapter(canAdapter);
	}

	@Override
	public void initData() {
		agreementText.setOnClickListener(new NoopClickListener(this));
		joinImage.setOnClickListener(new GoToStayClickListener(this));
		agreeCheckBox.setOnClickListener(new ProtocolClickListener(this));
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.tv_order:
			if (!agreeCheckBox.isChecked()) {
				ToastUtil.showToast(getApplicationContext(), "请先同意示例用户接单协议");
				return;
			}
			// Rebuilds the id string from scratch on each press. If ids 5 and 9 are selected, the
			// loop gives "5,9,", and the trailing comma is cut to "5,9" before submitting.
			selectedIds = "";
			for (ConnectingSheetBean bean : canList) {
				if (bean.isSelect()) {
					selectedIds += bean.getId() + ",";
				}
			}
			if (selectedIds.trim().length() == 0) {
				ToastUtil.showToast(getApplicationContext(), "请选择至少一个朋友圈接单");
				return;
			}
			submitOrder(selectedIds.substring(0, selectedIds.length() - 1));//去掉结尾的逗号
			break;

		default:
			break;
		}
	}

	@Override
	public void initListeners() {
		//默认将第一个朋友圈设置为选中状态
		canList.get(0).setSelect(true);
		mediaGrid.setOnItemClickListener(new ChoseItemClickListener(this));
		countText.setText("已选择1个朋友圈");
		
	
	}

}
