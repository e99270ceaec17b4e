/*
 * Shows one order's details and its appeal state, with order completion wired to the confirm
 * button. initView hides the confirm and status buttons, sets the appeal label unconditionally,
 * reads the order id, userType and status from the intent, then sends the isAppeal check and the
 * findOrderDetail request back to back. Their replies go to FeedBackDetailStatusCallback and
 * FeedBackDetailLoadCallback, each given this activity. A click on the confirm button posts the
 * order id to completeOrder, answered through FeedBackConfirmResultCallback.
 */
package com.syvonix.onemedia.personalcenter;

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
import com.syvonix.onemedia.common.view.TopBannerView;
import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

import java.util.List;

/**
 * 订单详情界面
 */
public class FeedBackListActivity3 extends BaseActivity {


    @ViewInject(R.id.btn_feedback_list_up)
    private Button confirmButton;

    /**
     * 说明栏
     */
    @ViewInject(R.id.shuoming)
    private RelativeLayout explainLayout;

    @ViewInject(R.id.tv_shuoming)
    private TextView explainText;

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

    boolean submitted = false;

    /**
     * Overwritten from the "order_id" extra in initView, so it becomes null if the caller omits
     * that extra.
     */
    String    orderId="";


    /**
     * 反馈列表适配器
     */
    private FeedbackAdapter feedbackAdapter = null;

    /**
     * 存储所有反馈信息
     */
    @SuppressWarnings("all")
    List<FeedBackListBean> feedbackList = null;

    private String extraText = "";

    private String orderStatus="";



    /**
     * 确认验收
     */
    private void completeOrder(String orderId){
        // Shows the loading dialog, then posts the order id under the key "id" with the token; the
        // reply goes to FeedBackConfirmResultCallback.
        dialog.showLoading();
        RequestParams rp=new RequestParams();
        rp.addBodyParameter("id", orderId);
        rp.addBodyParameter("token", MainApplication.getInstance().getToken());
        LogUtils2.debug("orderId-->"+orderId);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.appserver.example/order/completeOrder", rp, new FeedBackConfirmResultCallback(this));
    }



    /**
     * load order detail
     */
    private void loadOrderDetail(){
        // Sends the id under the key "orderId", unlike the "order_id" key the feedback-detail
        // requests use; the reply goes to FeedBackDetailLoadCallback.
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("orderId", orderId);
        rp.addBodyParameter("token", MainApplication.getInstance().getToken());
        Log.i("position","|"+orderId+"."+extraText);
        // initView sends this request right after checkAppeal, and both call showLoading; because
        // xUtils send is asynchronous, the two replies may arrive in either order.
        dialog.showLoading();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.appserver.example/order/findOrderDetail", rp, new FeedBackDetailLoadCallback(this));

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_feedback_list_acitivity;
    }


    /**
     * 是否提交过申诉
     *
     */
    public void checkAppeal(String orderId){
        // Posts the token and order id to isAppeal; FeedBackDetailStatusCallback receives the
        // reply with this activity.
        RequestParams rp=new RequestParams();
        rp.addBodyParameter("token", MainApplication.getInstance().getToken());
        rp.addBodyParameter("orderId", orderId);
        Log.i("position", ".." + orderId);
        dialog.showLoading();
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.appserver.example/appeal/isAppeal",rp, new FeedBackDetailStatusCallback(this));
    }

    @Override
    public void initView() {
        MainApplication.getInstance().addActivity(this);
        // The confirm button starts hidden, so click reaches completeOrder only after the button
        // has been made visible again.
        confirmButton.setVisibility(View.GONE);
        statusButton.setVisibility(View.GONE);

        appealButton.setBackgroundResource(R.drawable.btn_common_oranage);

        // Unlike the other feedback screens, this label is set without checking any intent flag.
        topBanner.setOperationText("申诉");
        orderId=getIntent().getStringExtra("order_id");
        userType=getIntent().getStringExtra("userType");

        // Any userType other than "1", including null, shows the explanation bar with the
        // feedback-deadline notice.
        if(!"1".equals(userType)){
            explainLayout.setVisibility(View.VISIBLE);
            explainText.setText("广告主付款后,活动结束时间当天,如您未能完成反馈,则该订单失效");
        }

        //检测是否提交过申诉
        checkAppeal(orderId);

        orderStatus=getIntent().getStringExtra("orderStatus");
        if (orderStatus == null) {
            orderStatus = "";
        }

        //load order detail
        loadOrderDetail();

    }

    @Override
    public void initData() {
        topBanner.setOnBannerClickListener(new FeedBackDetailAddClickListener(this));
    }

    @Override
    public void click(View v) {
        switch (v.getId()){
            case R.id.btn_feedback_list_up: //点击完成订单  不是反馈
                completeOrder(orderId);
                break;
            default:
                break;
        }
    }

    @Override
    public void initListeners() {

    }



    @Override
    protected void onDestroy() {
        // Asks the application object to close this class's activity before super.onDestroy runs.
        MainApplication.getInstance().closeActivity(FeedBackListActivity3.class);
        super.onDestroy();
    }
}
