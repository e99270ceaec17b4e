/*
 * Shows the feedback entries of one order and lets the user add feedback or start an appeal.
 * initView reads the order id and display flags from the intent, sends an isAppeal check and then
 * the findFeedBackDetails2 request. Both replies go to callback objects that receive this
 * activity, so the fields below are shared state between the screen and those callbacks. The
 * confirm button opens either FeedbackActivityForWiteYanShou or FeedbackActivity depending on
 * useYanShou, and only FeedbackActivity is started for a result. A result for request 200 reloads
 * the list; one for request 100 sets submitted.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.FeedbackAdapter;
import com.syvonix.onemedia.beans.FeedBackListBean;
import com.syvonix.onemedia.common.view.MyListView;
import com.syvonix.onemedia.common.view.TopBannerView;
import com.pellemex.linzhilin.R;

import java.util.List;

/**
 * feedback list activity
 */
public class FeedBackListActivity extends BaseActivity {

    /**
     * 日志的tag标签
     */
    @SuppressWarnings("unused")
    private String tag = "FeedBackListActivity";

    /**
     * 来源
     */
    private int source;

    /**
     * Taken from the "media_id" extra and passed unchanged to whichever feedback screen click
     * opens.
     */
    private String mediaId;

    @ViewInject(R.id.btn_feedback_list_up)
    Button confirmButton;

    @ViewInject(R.id.tv_shuoming)
    TextView explainText;

    /**
     * 说明栏
     */
    @ViewInject(R.id.shuoming)
    RelativeLayout explainLayout;

    /**
     * 子订单状态
     */
    private String orderStatus;

    @ViewInject(R.id.iv_icon)
    ImageView iconImage;

    @ViewInject(R.id.tv_platom_name)
    TextView platformName;

    @ViewInject(R.id.tv_statu)
    private Button statusButton;

    @ViewInject(R.id.tv_prouduct_dowhat)
    TextView productDescText;

    @ViewInject(R.id.tv_real_marking_time)
    TextView markingTimeText;

    @ViewInject(R.id.tv_real_marking_money)
    TextView markingMoneyText;

    @ViewInject(R.id.tv_evey)
    TextView unitPriceText;

    @ViewInject(R.id.zhifuxiangqing)
    TextView payDetailText;

    @ViewInject(R.id.shifukuan)
    TextView payMoneyText;

    @ViewInject(R.id.dingdanbianhao)
    TextView orderNoText;

    @ViewInject(R.id.zhifubianhao)
    TextView payNoText;

    @ViewInject(R.id.chuangjianshijian)
    TextView createTimeText;

    @ViewInject(R.id.fukuanshijian)
    TextView payTimeText;

    @ViewInject(R.id.tv_item_appeal_addappeal)
    private Button appealButton;

    @ViewInject(R.id.myfeed_topvew)
    private TopBannerView topBanner;

    /**
     * 用户类型
     */
    String userType;

    /**
     * The order header as JSON text, passed on as the "json" extra.
     */
    String headJson;


    @ViewInject(R.id.lv_feedback_ac)
    MyListView feedbackListView;

    /**
     * Set true in onActivityResult when request 100 comes back with a result Intent.
     */
    boolean submitted = false;

    private String orderId = "";

    /**
     * 反馈列表适配器
     */
    FeedbackAdapter feedbackAdapter = null;

    /**
     * 存储所有反馈信息
     */
    @SuppressWarnings("all")
    List<FeedBackListBean> feedbackList = null;

    /**
     * 刷新标志
     */
    private String refreshFlag = "";


    int loadedOrderStatus = -1;
    int feedbackCount = -1;


    /**
     * Starts false, so unless it is changed a click opens FeedbackActivity for result rather than
     * the text-acceptance screen.
     */
    boolean useYanShou = false;    //为true时跳转文字验收反馈，否则跳转普通反馈

    String lastFeedbackTime = "";


    /**
     * load feed back detail
     */
    private void loadFeedBackDetail(String refer) {
        // The body sends order_id and token with refer set to the literal "2"; the refer argument
        // appears only in the log line.
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("order_id", orderId);
        rp.addBodyParameter("token", MainApplication.getInstance().getToken());
        rp.addBodyParameter("refer", "2");

        Log.i("position", "|" + orderId + "." + refer);
        // The loading dialog is shown before the request goes out; the reply is handled by
        // FeedBackListLoadCallback with this activity.
        dialog.showLoading();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.appserver.example/order/findFeedBackDetails2", rp, new FeedBackListLoadCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_feedback_list_acitivity;
    }


    /**
     * 是否提交过申诉
     */
    public void checkAppeal(String orderId) {
        // Posts the token and order id to isAppeal; FeedBackListStatusCallback receives the reply
        // together with this activity.
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("token", MainApplication.getInstance().getToken());
        rp.addBodyParameter("orderId", orderId);
        Log.i("position", ".." + orderId);
        dialog.showLoading();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.appserver.example/appeal/isAppeal", rp, new FeedBackListStatusCallback(this));
    }

    @Override
    public void initView() {
        // Registers this screen with the application object; onDestroy later calls closeActivity
        // with this class.
        MainApplication.getInstance().addActivity(this);

        statusButton.setVisibility(View.GONE);
        appealButton.setBackgroundResource(R.drawable.btn_common_oranage);

        // "isSure" defaults to false, so the label changes only when the caller sets it;
        // "isShowShenSu" defaults to true, so the appeal text appears unless the caller passes
        // false.
        if (getIntent().getBooleanExtra("isSure", false)) {
            confirmButton.setText("确认反馈");
        }
        if (getIntent().getBooleanExtra("isShowShenSu", true)) {
            topBanner.setOperationText("申诉");
        }
        userType = getIntent().getStringExtra("userType");
        // The extra replaces the empty-string default, so a caller that omits "order_id" leaves
        // orderId null, and that null is what checkAppeal and the detail request receive.
        orderId = getIntent().getStringExtra("order_id");

        //是否提交过申诉
        checkAppeal(orderId);


        // Defaults to 1 when absent and is forwarded as the "source" extra by click.
        source = getIntent().getIntExtra("source", 1);
        mediaId = getIntent().getStringExtra("media_id");
        //标志
        refreshFlag = getIntent().getStringExtra("refre");

        // Any userType other than "1", including null, shows the explanation bar with the
        // feedback-deadline notice.
        if (!"1".equals(userType)) {
            explainLayout.setVisibility(View.VISIBLE);
            explainText.setText("广告主付款后,活动结束时间当天,如您未能完成反馈,则该订单失效");
        }

        // The key here is all lower case, while the other two feedback screens read "orderStatus";
        // a missing extra is normalised to "".
        orderStatus = getIntent().getStringExtra("orderstatus");
        if (orderStatus == null) {
            orderStatus = "";
        }

        // Runs after the userType check, so status "4" hides the bar again even when a userType
        // such as "2" has just shown it, and also hides the confirm button.
        if ("4".equals(orderStatus)) {
            confirmButton.setVisibility(View.GONE);
            explainLayout.setVisibility(View.GONE);
        }

        // Both branches send the same request; the only difference is the refer value logged, "2"
        // when "refre" is absent or empty and "1" otherwise.
        if (TextUtils.isEmpty(refreshFlag)) {
            //load feed back detail
            loadFeedBackDetail("2");
        } else {
            loadFeedBackDetail("1");
        }

    }

    @Override
    public void initData() {
        topBanner.setOnBannerClickListener(new FeedBackAddClickListener(this));
    }

    @Override
    public void click(View v) {
        switch (v.getId()) {
            case R.id.btn_feedback_list_up:
                Intent intent;
                // The text-acceptance screen is opened with startActivity, so no result returns
                // from it; FeedbackActivity is opened with request 200, and its result triggers
                // the reload in onActivityResult.
                if (useYanShou) {
                    intent = new Intent(FeedBackListActivity.this, FeedbackActivityForWiteYanShou.class);
                    intent.putExtra("source", source);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("media_id", mediaId);
                    startActivity(intent);
                } else {
                    intent = new Intent(FeedBackListActivity.this, FeedbackActivity.class);
                    intent.putExtra("source", source);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("media_id", mediaId);
                    startActivityForResult(intent, 200);
                }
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
        // For request 100 without a result Intent the method returns before marking submitted.
        if (requestCode == 100) {
            if (data == null) {
                return;
            }
            submitted = true;
        }

        // Reloads only when data is non-null, so a feedback screen that finishes without a result
        // Intent leaves the list as it was.
        if (data != null && requestCode == 200) {
            loadFeedBackDetail("2");
        }
    }

    @Override
    protected void onDestroy() {
        // Asks the application object to close this class's activity before the framework teardown
        // in super.onDestroy.
        MainApplication.getInstance().closeActivity(FeedBackListActivity.class);
        super.onDestroy();
    }
}
