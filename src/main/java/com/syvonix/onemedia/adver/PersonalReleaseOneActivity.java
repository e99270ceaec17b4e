/*
 * First step of publishing a spread: it collects the publisher name, time range, budget and phone,
 * then writes them into the application-wide object from getPublishAddSpread. initView masks the
 * stored phone and registers a FinishOnReceiveReceiver for "action_publishsuccess". It then shows
 * a company-or-personal dialog whose ReleaseTypeListener gets this activity; applySpreadMode
 * handles mode 1 (personal) and mode 2 (company). On the next button, click validates the inputs,
 * fills the shared object and starts PersonalReleaseTwoActivity. onActivityResult puts returned
 * names, and for request code 2 a company id, back into the form. onDestroy unregisters the
 * receiver.
 */
package com.syvonix.onemedia.adver;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

public class PersonalReleaseOneActivity extends BaseActivity {

    @ViewInject(R.id.banner_title)
    private TextView titleText; // 标题

    @ViewInject(R.id.btn_banner_back)
    private LinearLayout backButton; // 返回键

    @ViewInject(R.id.textView2)
    TextView companyText;

    @ViewInject(R.id.editText1)
    TextView nameText;

    @ViewInject(R.id.rl_time)
    private RelativeLayout timeLayout; // 投放时间

    @ViewInject(R.id.tv_time)
    TextView timeText; // 投放时间

    @ViewInject(R.id.editText12)
    private EditText descEdit;

    @ViewInject(R.id.editText123)
    EditText budgetEdit; // 预算

    @ViewInject(R.id.editText1234)
    private EditText phoneEdit; // 电话

    @ViewInject(R.id.rl_company_name)
    private RelativeLayout companyLayout;// 发布公司布局

    private BroadcastReceiver receiver;

    private IntentFilter filter;

    /**
     * Starts at 2 and is package-visible; click writes whatever value it holds at that moment into
     * spread_type.
     */
    int spreadType = 2;
    /**
     * click resets this to 4 before use, so both the stored spread_platform and the "platom" extra
     * are 4.
     */
    private int platform = 4;// 推广平台
    private int lastSelection = -1;

    /**
     * Values other than 1 and 2 change nothing. In personal mode, a real name that is empty or the
     * literal text "null" clears the field and makes the publisher row open personal info; a valid
     * name is shown and no row listener is set. Company mode starts the company lookup and makes
     * the row open company info.
     */
    void applySpreadMode(int mode) {
        if (mode == 1) { // 个人发布
            String realName = MainApplication.getInstance().getRealName();
            if ("null".equals(realName) || TextUtils.isEmpty(realName)) {
                nameText.setText(null);
                nameText.setHint("添加个人信息");
                companyLayout.setOnClickListener(new MyInfoNavListener(
                        PersonalReleaseOneActivity.this));
            } else {
                nameText.setText(realName);
                LogUtils2.debug("---->geren");
            }
        } else if (mode == 2) { // 公司发布
            loadUserCompany();
            companyLayout.setOnClickListener(new CompanyInfoNavListener(
                    PersonalReleaseOneActivity.this));
        }
    }

    /**
     * Needs at least 11 characters; it keeps characters 0–2 and 8–10 and puts five stars between
     * them, e.g. "12345678901" becomes "123*****901". Any characters past the eleventh are
     * dropped, and shorter or empty input leaves the field untouched.
     */
    private void maskPhone(String mMobile) {
        if (TextUtils.isEmpty(mMobile)) {
            return;
        }
        if (mMobile.length() < 11) {
            return;
        }
        String preHalf = mMobile.substring(0, 3);
        String postHalf = mMobile.substring(8, 11);
        phoneEdit.setText(preHalf + "*****" + postHalf);
    }

    private void setupViews() {
    }

    /**
     * Posts only the session token; the reply is handled by CompanyInfoCallBack, and no loading
     * dialog is shown here.
     */
    private void loadUserCompany() { // 用户是否有公司
        RequestParams params = new RequestParams();
        params.addBodyParameter("token", MainApplication.getInstance()
                .getToken());
        httpUtils.send(HttpMethod.POST,
                "https://www.app-server.example/userCompany/findUserCompany", params,
                new CompanyInfoCallBack(PersonalReleaseOneActivity.this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_personal_release_one;
    }

    @Override
    public void initView() {
        // 设置标题栏
        titleText.setText("发布");
        maskPhone(MainApplication.getInstance().getPhone());
        // The receiver registered here is paired with unregisterReceiver in onDestroy.
        filter = new IntentFilter("action_publishsuccess");
        receiver = new FinishOnReceiveReceiver(PersonalReleaseOneActivity.this);
        registerReceiver(receiver, filter);
        // The first button label is the company option and the second is the personal option.
        dialog.showPromotionDialog("您选择企业发布还是个人发布", "企业发布", "个人发布", new ReleaseTypeListener(
                PersonalReleaseOneActivity.this));
        setupViews();

    }

    @Override
    public void initData() {
        timeLayout.setOnClickListener(new ReleaseNameClickListener(
                PersonalReleaseOneActivity.this));

        backButton.setOnClickListener(new ReleaseBackClickListener(
                PersonalReleaseOneActivity.this));
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.tv_realease_one_next: // 下一步
                // The name field holds either the real name or a company name returned in
                // onActivityResult, so an empty value prompts the user to choose a company.
                String spreadName = nameText.getText().toString().trim();
                descEdit.getText().toString().trim();
                String budget = budgetEdit.getText().toString().trim();// 预算
                String timeRange = timeText.getText().toString().trim();// 投放时间
                String phone = phoneEdit.getText().toString().trim();// 电话
                // The masked text from maskPhone contains stars, so the stored full number
                // replaces it; a number the user typed without stars is kept as entered.
                if (phone.contains("*")) {
                    phone = MainApplication.getInstance().getPhone();
                }
                if (TextUtils.isEmpty(spreadName)) {
                    ToastUtil.showToast(getApplicationContext(), "请选择公司");
                    return;
                }
                if (TextUtils.isEmpty(timeRange)) {
                    ToastUtil.showToast(getApplicationContext(), "请选择投放时间");
                    return;
                }
                if (TextUtils.isEmpty(budget)) {
                    ToastUtil.showToast(getApplicationContext(), "请输入预算总额");
                    return;
                }
                // The budget is parsed only for validation, and the raw string is what gets
                // stored. For example, "abc" and "9.5" are both rejected with a toast, while "10"
                // passes.
                double budgetValue;
                try {
                    budgetValue = Double.parseDouble(budget);
                } catch (NumberFormatException e) {
                    ToastUtil.showToast(getApplicationContext(), "请输入预算总额");
                    return;
                }
                if (budgetValue < 10) {
                    ToastUtil.showToast(getApplicationContext(), "预算总额不能低于十元");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(getApplicationContext(), "请输入手机号码");
                    return;
                }
                // The time text is split at "~" into a start and an end; each part goes through
                // DateUtils.parseDate and is stored as a string.
                String[] strings = timeRange.split("~");
                platform = 4;
                // All values go into the single object held by MainApplication, so they remain
                // available after this activity is gone.
                MainApplication.getInstance().getPublishAddSpread()
                        .setSpread_type(spreadType + "");
                MainApplication.getInstance().getPublishAddSpread()
                        .setName(spreadName);
                MainApplication.getInstance().getPublishAddSpread()
                        .setStart_time(DateUtils.parseDate(strings[0]) + "");
                MainApplication.getInstance().getPublishAddSpread()
                        .setEnd_time(DateUtils.parseDate(strings[1]) + "");
                MainApplication.getInstance().getPublishAddSpread()
                        .setSpread_platform(platform + "");
                MainApplication.getInstance().getPublishAddSpread()
                        .setBudget(budget);
                MainApplication.getInstance().getPublishAddSpread()
                        .setPhone(phone);

                // Logs the whole shared object as JSON via the gson instance from the base class.
                LogUtils2.info("推广第一步--->"
                        + gson.toJson(MainApplication.getInstance()
                        .getPublishAddSpread()));

                Intent intent = new Intent();
                intent.setClass(this, PersonalReleaseTwoActivity.class);
                intent.putExtra("platom", platform);
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 updates only the displayed name. Code 2 also stores the returned company
        // id on the shared spread object, so company_id is set only through that path. A null data
        // intent leaves everything unchanged.
        switch (requestCode) {
            case 1:
                if (data != null) {
                    String name = data.getStringExtra("name");
                    nameText.setText(name);
                }
                break;
            case 2:
                if (data != null) {
                    String name = data.getStringExtra("name");
                    String companyId = data.getStringExtra("companyId");
                    nameText.setText(name);

                    MainApplication.getInstance().getPublishAddSpread()
                            .setCompany_id(companyId);

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where initView never registered the receiver, because
        // unregistering a receiver that was never registered throws.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }


}
