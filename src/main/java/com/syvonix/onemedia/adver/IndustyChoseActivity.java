/*
 * Shows the industries from dictionary type 3 as checkable chips and returns the checked ids to
 * the caller. initView picks the limit from the intent extras: a non-empty "TAG" or a non-empty
 * "num" allows exactly one industry, and with neither the user may pick one to three. On save, the
 * ids of the checked chips are gathered from their tags and checked against that limit. A valid
 * set is sent back as an integer list under "TAG" with RESULT_OK, while a wrong count shows a
 * toast and keeps the screen open.
 */
package com.syvonix.onemedia.adver;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.common.view.FlowLayout;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndustyChoseActivity extends BaseActivity {
	
	@ViewInject(R.id.fl_industy_label)
	FlowLayout industryLayout;

	@ViewInject(R.id.tishi)
	private TextView tipText;
	
	@ViewInject(R.id.banner_release_top)
	private TopBannerView topBanner;

	int checkedCount = 0;
	boolean singleChoice = false;

	private int savedCount = 0; 
	boolean limitOne = false;
	
	/**
	 * Builds one chip. An empty ColorDrawable removes the checkbox mark, so only the background
	 * shows the checked state, and the tag stores the dictionary key that click reads back as the
	 * industry id.
	 */
	private void addIndustryBox(ViewGroup.LayoutParams params, String industry, int position) {
		CheckBox tv = new CheckBox(this);
		tv.setLayoutParams(params);
		tv.setButtonDrawable(new ColorDrawable(0));
		tv.setBackgroundResource(R.drawable.my_hangye);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(getResources().getColor(R.color.biaoqian));
		tv.setTextSize(14);
		tv.setText(industry);
		tv.setPadding(20, 10, 20, 10);
		tv.setTag(position);
		tv.setOnCheckedChangeListener(new IndustryCheckListener(this, tv));
		industryLayout.addView(tv);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.layout_industychoase_activity;
	}
	
	@Override
	public void initView() {
		topBanner.setOperationText("保存");
		// "TAG" takes precedence over "num", so "num" matters only when "TAG" is empty.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("TAG"))) {
			singleChoice = true;
			tipText.setText("*友情提示，最多可以选择一个行业*");
		} else if (TextUtils.isEmpty(getIntent().getStringExtra("TAG")) && TextUtils.isEmpty(getIntent().getStringExtra("num"))) {
			singleChoice = false;
			tipText.setText("*友情提示，最多可以选择三个行业*");
		} else if (!TextUtils.isEmpty(getIntent().getStringExtra("num"))) {
			limitOne = true;
			tipText.setText("*友情提示，最多可以选择一个行业*");
		} else {
			limitOne = false;
			tipText.setText("*友情提示，最多可以选择三个行业*");
		}
		
		RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params1.setMargins(20, 10, 20, 10);
		
		// Adds one chip per entry, in the iteration order of the map's key set.
		Map<Integer, String> industryMap = DictCache.getMapByType(3);
		for (Integer key : industryMap.keySet()) {
			addIndustryBox(params1, industryMap.get(key), key);
		}
	}

	@Override
	public void initData() {
		topBanner.setOnBannerClickListener(new IndustryConfirmListener(this));
	}

	@Override
	public void click(View v) {
		switch (v.getId()) {
		case R.id.btn_save:
			List<Integer> industryId = new ArrayList<Integer>();
			// Walks every child of the flow layout, so each child must be a CheckBox added by
			// addIndustryBox.
			int count = industryLayout.getChildCount();
			for (int i = 0; i < count; i++) {
				CheckBox cv = (CheckBox) industryLayout.getChildAt(i);
				if (cv.isChecked()) {
					industryId.add((int)cv.getTag());
				}
			}

			// Both one-item modes accept exactly one id. In the default mode, checking 4 chips,
			// for example, shows the three-item toast and returns nothing.
			if (singleChoice) {
				if (industryId.size() > 1) {
					ToastUtil.showToast(IndustyChoseActivity.this, "最多只能选择一个行业");
					break;
				} else if (industryId.size() == 0) {
					ToastUtil.showToast(IndustyChoseActivity.this, "请选择至少一个行业");
					break;
				}
				setResult(RESULT_OK, new Intent().putIntegerArrayListExtra("TAG", (ArrayList<Integer>) industryId));
				finish();
			} else if (limitOne) {
				if (industryId.size() > 1) {
					ToastUtil.showToast(IndustyChoseActivity.this, "最多只能选择一个行业");
				} else if (industryId.size() == 0) {
					ToastUtil.showToast(IndustyChoseActivity.this, "请选择至少一个行业");
				} else {
					setResult(RESULT_OK, new Intent().putIntegerArrayListExtra("TAG", (ArrayList<Integer>) industryId));
					finish();
				}
				
			} else {
				if (industryId.size() == 0) {
					ToastUtil.showToast(IndustyChoseActivity.this, "请选择至少一个行业");
					return;
				}
				if (industryId.size() > 3) {
					ToastUtil.showToast(IndustyChoseActivity.this, "最多只能选择三个行业");
					return;
				}
				setResult(RESULT_OK, new Intent().putIntegerArrayListExtra("TAG", (ArrayList<Integer>) industryId));
				finish();	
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
