/*
 * Second step of publishing a promotion. It collects the region, industry, label, order count and
 * the optional praise, fan and other requirements, and checks them. It then writes them into the
 * shared publish object from MainApplication and starts PublishActivity with the same platform
 * extra. Region, industry and label start from DictCache defaults and are replaced by the results
 * of three chooser screens, started with request codes 1, 2 and 3. The platform extra decides
 * which requirement rows are shown and which are mandatory. A broadcast receiver for
 * action_publishsuccess is registered in initView and unregistered in onDestroy.
 */
package com.syvonix.onemedia.adver;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.homepage.ChoseCityAcitivity;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PersonalReleaseTwoActivity extends BaseActivity{
	
	private String TAG = PersonalReleaseTwoActivity.class.getSimpleName();
	
	@ViewInject(R.id.textView3)private TextView areaText;
	@ViewInject(R.id.tv_release_two_cancle)private TextView cancelText;
	@ViewInject(R.id.tv_praise_count) private EditText praiseCountEdit;
	@ViewInject(R.id.textView3111)private EditText fansCountEdit;
	@ViewInject(R.id.editText1234)private EditText mediaCountEdit;
	@ViewInject(R.id.editText12345)private EditText otherReqEdit;
	@ViewInject(R.id.textView31)private TextView industryText;
	@ViewInject(R.id.textView311)private TextView labelText;
	
	private List<Integer> industryIds;
	private List<Integer> labelIds;
	
	private String cityName;
	/**
	 * Sent as region_req; stays 1 until the region chooser returns a city.
	 */
	private int regionId = 1;
	@ViewInject(R.id.ll_fans) private LinearLayout fansLayout;
	@ViewInject(R.id.ll_zans) private LinearLayout zansLayout;
	private String screenshotType;
	private String[] shootTypeNames = null;
	/**
	 * trade and label hold comma-separated ID lists. These defaults are sent unless the industry
	 * or label chooser returns a selection.
	 */
	private String trade = "6" ; //行业 ID
	private String label = "45" ; //标签ID
	private int platform;
	private IntentFilter receiverFilter;
	private BroadcastReceiver publishReceiver;
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_personal_release_two;
	}

	@Override
	public void initView() {
		receiverFilter=new IntentFilter("action_publishsuccess");
		publishReceiver = new FinishReceiver(this);
		// Registered here and unregistered in onDestroy, so the receiver lives as long as this
		// screen.
		registerReceiver(publishReceiver,receiverFilter);
		// Defaults to -1 when the extra is absent. Platform 4 hides both the praise and fan rows,
		// and 5 shows only the fan row; other values keep the layout's own visibility.
		platform = getIntent().getIntExtra("platom", -1);
		if (platform==4) {
			zansLayout.setVisibility(View.GONE);
			fansLayout.setVisibility(View.GONE);
		}  else if (platform==5) {
			fansLayout.setVisibility(View.VISIBLE);
			zansLayout.setVisibility(View.GONE);
		}
		
		// Copies the names of DictCache type 4 in keySet iteration order. The array is sized to
		// the list, so toArray fills it in place.
		Map<Integer,String> map=DictCache.getMapByType(4);
		Set<Integer> keys=map.keySet();
		List<String> list=new ArrayList<String>();
		for (Integer integer : keys) {
			list.add(map.get(integer));
		}
		
		shootTypeNames = new String[list.size()];
		shootTypeNames = list.toArray(shootTypeNames);
	}

	@Override
	public void initData() {
		cancelText.setOnClickListener(new FinishClickListener(this));
		mediaCountEdit.addTextChangedListener(new MediaCountWatcher(this));
	}
	
	/**
	 * 按钮点击事件
	 */
	@Override
	public void click(View v) {
		switch (v.getId()) { //下一步按钮
		case R.id.tv_release_two_next:
			// 没有选择区域、标签、行业或者没有输入接单数，则弹出提示
			if (TextUtils.isEmpty(areaText.getText().toString())) {
				ToastUtil.showToast(getApplicationContext(), "请选择地域");
			} else if (TextUtils.isEmpty(labelText.getText().toString())) {
				ToastUtil.showToast(getApplicationContext(), "请选择标签");
			} else if (TextUtils.isEmpty(industryText.getText().toString())) {
				ToastUtil.showToast(getApplicationContext(), "请选择行业");
			} else if (!TextUtils.isEmpty(mediaCountEdit.getText()
					.toString()) ) {
				// The average price per order is budget divided by order count. Example: a budget
				// of 10 with 25 orders gives 0.4, which is rejected; 20 orders gives 0.5, which
				// passes. A count of 0 gives Infinity, or NaN when the budget is also 0, and both
				// are rejected by the test below.
				double budget = Double.parseDouble(MainApplication.getInstance().getPublishAddSpread().getBudget());
				double averagePrice = budget / Integer.parseInt(mediaCountEdit.getText()
						.toString().trim());
				if (Double.isNaN(averagePrice) || Double.isInfinite(averagePrice) || averagePrice<0.5) {
					ToastUtil.showToast(getApplicationContext(), "为了保证宣传效果，您的平均每单价格不可低于0.5元，请重新输入");
					return;
				} else {
					// Only platform 1 requires a praise count and only platform 2 requires a fan
					// count; other platforms skip both checks.
					if (platform==1) { //如果点赞数是空的话
						if (TextUtils.isEmpty(praiseCountEdit.getText().toString().trim())) {
							ToastUtil.showToast(getApplicationContext(), "请选择点赞数");
							return;
						}
					} else if (platform==2) {
						if (TextUtils.isEmpty(fansCountEdit.getText().toString().trim())) {
							ToastUtil.showToast(getApplicationContext(), "请选择粉丝数");
							return;
						}
					}
					
					// These writes go to the shared object that PublishActivity reads when
					// posting. Praise and fan text are stored even when their rows are hidden,
					// possibly as empty strings.
					MainApplication.getInstance().getPublishAddSpread().setRegion_req(new StringBuilder().append(regionId).toString());
					MainApplication.getInstance().getPublishAddSpread().setTrade(trade);
					MainApplication.getInstance().getPublishAddSpread().setLabel(label);
					MainApplication.getInstance().getPublishAddSpread().setPraise_req(praiseCountEdit.getText().toString().trim());
					// When spread_platform is "4" the screenshot requirement is fixed to "7".
					// Otherwise it is looked up from screenshotType through DictCache.
					if (MainApplication.getInstance().getPublishAddSpread().getSpread_platform().equals("4")) {
						MainApplication.getInstance().getPublishAddSpread().setScreenshot_req("7");
					} else {
						MainApplication.getInstance().getPublishAddSpread().setScreenshot_req(String.valueOf(DictCache.getShootTypeId(screenshotType)));
					}
					MainApplication.getInstance().getPublishAddSpread().setMedia_req(mediaCountEdit.getText().toString().trim());
					
					MainApplication.getInstance().getPublishAddSpread().setFunsNumber_req(fansCountEdit.getText().toString().trim());
					// Only non-blank text overwrites other_req, so an empty field leaves whatever
					// value the shared object already holds.
					if (!otherReqEdit.getText().toString().trim().isEmpty() || otherReqEdit.getText().toString().trim().length() > 0) {
						MainApplication.getInstance().getPublishAddSpread().setOther_req(otherReqEdit.getText().toString().trim());
					}
					LogUtils2.debug("推广第2步--->" + gson.toJson(MainApplication.getInstance().getPublishAddSpread()));
					startActivity(new Intent(PersonalReleaseTwoActivity.this, PublishActivity.class).putExtra("platom", platform));
				}
			} else {
				ToastUtil.showToast(getApplicationContext(), "请输入接单数要求");
			}
			break;
		case R.id.btn_publish_area: //地域选择
			startActivityForResult(new Intent(this, ChoseCityAcitivity.class),1);
			break;
		case R.id.rl_chose_industy: //行业选择
			startActivityForResult(new Intent(this, IndustyChoseActivity.class).putExtra("num", ""),2);
			break;
		case R.id.rl_chose_label: //标签选择
			startActivityForResult(new Intent(this, LabelChoseActivity.class).putExtra("num", "5"),3);
			break;
		default:
			break;
		}
	}

	@Override
	public void initListeners() {
		// 区域、行业、标签设为默认值
		areaText.setText(DictCache.getDefaultArea());
		industryText.setText(DictCache.getDefaultIndustry());
		labelText.setText(DictCache.getDefaultTag());
		
	}

	/*-------------------------行业选择，标签选择，地域选择回掉-------------------------*/
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without data are skipped, so the previous selection and its text stay in place.
		if (data!=null) {
			switch (requestCode) {
			case 1: //地域选择
				LogUtils2.debug(TAG,"区域选择");
				cityName = data.getStringExtra("cityName");
				// Falls back to 1 when cityId is absent, matching the initial regionId.
				regionId=data.getIntExtra("cityId", 1);
				areaText.setText(cityName);
				break;
			case 2: //行业选择
				industryIds = data.getIntegerArrayListExtra("TAG");
				String industryNames = new String();
				StringBuffer industryIDs = new StringBuffer();
				// Each ID is prefixed with a comma and the first character is then cut off.
				// Example: IDs [3, 7] build ",3,7", which becomes "3,7", while the shown text gets
				// one name plus a space per ID.
				for (Integer integer : industryIds) {
					industryIDs.append("," + integer );
					industryNames += (DictCache.getIndustryName(integer)+ " ");
				}
				trade = industryIDs.toString();
				trade = trade.substring(1,trade.length()); 
				industryText.setText(industryNames);
				break;
			case 3: //标签选择
				labelIds = data.getIntegerArrayListExtra("label");
				String labelNames = new String();
				StringBuffer labelIDs = new StringBuffer();
				for (Integer integer : labelIds) {
					labelIDs.append("," + integer);
					labelNames += (DictCache.getTagName(integer) + " ");
				}
				// Same leading-comma trim as for industries: [12, 45] gives "12,45".
				label = labelIDs.toString().substring(1,labelIDs.toString().length());
				labelText.setText(labelNames);
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		if (publishReceiver != null) {
			unregisterReceiver(publishReceiver);
		}
		super.onDestroy();
	}
}
