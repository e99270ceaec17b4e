/*
 * Builds the settings screen. It wires each settings row to a click listener, asks the server for
 * the company contact details, and shows the size of the app's cache folder. The cache folder is
 * fixed in initListeners and measured through StorageUtils2. startUpdate hands a download path to
 * UpdateService and then closes the screen.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.common.view.PersonCenterItem;
import com.syvonix.onemedia.update.UpdateService;
import com.syvonix.onemedia.utils.StorageUtils2;
import com.pellemex.linzhilin.R;

import java.io.File;

public class SettingActivity extends BaseActivity {
    @ViewInject(R.id.change_password)
    private PersonCenterItem changePasswordItem;
    @ViewInject(R.id.about_me)
    private PersonCenterItem aboutMeItem;
    @ViewInject(R.id.relevant_agreement)
    private PersonCenterItem relevantAgreementItem;
    @ViewInject(R.id.opinion_feedback)
    private PersonCenterItem opinionFeedbackItem;
    @ViewInject(R.id.clear_cache)
    PersonCenterItem clearCacheItem;
    @ViewInject(R.id.version_update)
    private PersonCenterItem versionUpdateItem;
    @ViewInject(R.id.tv_btn_edit)
    private TextView logoutButton;
    @ViewInject(R.id.contact_customer_service)
    PersonCenterItem contactServiceItem;
    @ViewInject(R.id.contact_customer_email)
    PersonCenterItem contactEmailItem;

	/**
	 * A handler bound to this activity; SettingHandler handles its messages.
	 */
	Handler handler = new SettingHandler(this);

	 /**
     *下载更新
      */
     final void startUpdate(String path) {
    	 // An empty or null path starts no service and keeps the screen open. Otherwise the
    	 // service gets the path as the downloadPath extra and this activity finishes.
    	 LogUtils.e("doUpdateVersion");
    	 if (!TextUtils.isEmpty(path)) {
    		 Intent iService = new Intent(this, UpdateService.class);
    		 iService.putExtra("downloadPath", path);
    		 startService(iService);
         	 finish();
         }
     }
	
	String cacheDirPath;
	private File cacheDir;
	
	/**
	 * Shows the size in decimal units using integer division: 1,500 bytes shows as 1K and
	 * 2,500,000 bytes as 2M, while sizes under 1,000 show in bytes.
	 */
	private void refreshCacheSize() {
		long cacheSize = StorageUtils2.getSize(cacheDir);
		clearCacheItem.setOperatorText(String.valueOf(cacheSize)+"B");
		if (cacheSize < 1000) {
			clearCacheItem.setOperatorText(String.valueOf(cacheSize)+"B");
		} else if (cacheSize < 1000 * 1000) {
			clearCacheItem.setOperatorText(String.valueOf(cacheSize/1000)+"K");
		} else {
			clearCacheItem.setOperatorText(String.valueOf(cacheSize/1000/1000)+"M");
		}
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.setting_activity;
	}

	@Override
	public void initView() {
		dialog.showLoading();
		// The POST carries no body parameters, and UserInfoCallBack handles the reply.
		httpUtils.send(HttpMethod.POST, "https://www.server.example/companyContactWay/findCompanyContactWay",
				new UserInfoCallBack(this));
	}

	@Override
	public void initData() {
		changePasswordItem.setOnClickListener(new ChangePasswordClickListener(this));
		aboutMeItem.setOnClickListener(new AboutMeClickListener(this));
		relevantAgreementItem.setOnClickListener(new RelevantAgreementClickListener(this));
		opinionFeedbackItem.setOnClickListener(new IdeaFeedBackClickListener2(this));
		clearCacheItem.setOnClickListener(new ClearCacheClickListener(this));
		versionUpdateItem.setOnClickListener(new CheckUpdateClickListener(this));
		contactServiceItem.setOnClickListener(new ContactServiceClickListener(this));
		logoutButton.setOnClickListener(new LogoutClickListener(this));
	}

	@Override
	public void click(View paramView) {

	}

	@Override
	public void initListeners() {
		// The cache folder is the onemedia folder under StorageUtils2's external directory. The
		// size is read only after cacheDir is set, because refreshCacheSize measures that field.
		cacheDirPath = StorageUtils2.getExternalDir().getAbsolutePath() + File.separator + "onemedia";
		cacheDir = new File(cacheDirPath);
		refreshCacheSize();
	}

}
