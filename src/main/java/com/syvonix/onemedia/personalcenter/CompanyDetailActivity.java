/*
 * Shows a company name and a grid with one CompanyDeatilBean per address in the comma-separated
 * "url" extra; taps on grid items go to CompanyDetailImageClickListener.
 */
package com.syvonix.onemedia.personalcenter;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.adapter.CompanyDetailAdapter;
import com.syvonix.onemedia.beans.CompanyDeatilBean;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class CompanyDetailActivity extends BaseActivity {
	@ViewInject(R.id.tv_name) private TextView nameText;
	@ViewInject(R.id.gv_company) private GridView companyGrid;
	List<CompanyDeatilBean> companies;
	private CompanyDetailAdapter companyAdapter;
	private String companyName;
	private String urlsText;

	@Override
	public int getLayoutId() {
		return R.layout.company_detail;
	}

	@Override
	public void initView() {
		companyName = getIntent().getStringExtra("name");
		urlsText = getIntent().getStringExtra("url");
		// Example: "a,,b" gives three beans, one of them with an empty address, while trailing
		// commas add none because split drops trailing empty pieces; a missing extra throws here.
		String urls[] = urlsText.split(",");
		companies = new ArrayList<CompanyDeatilBean>();
		for (int i = 0; i < urls.length; i++) {
			companies.add(new CompanyDeatilBean(urls[i]));
		}
		companyAdapter = new CompanyDetailAdapter(this, companies);
		nameText.setText(companyName);
		companyGrid.setAdapter(companyAdapter);
		companyGrid.setOnItemClickListener(new CompanyDetailImageClickListener(this));
	}
	@Override
	public void initData() {
	}

	@Override
	public void click(View v) {
	}

	@Override
	public void initListeners() {
	}

}
