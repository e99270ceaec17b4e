/*
 * Shows an advertiser's preselected media orders in a paged list, with a footer that holds the
 * total price, an invoice link and a buy button, and lets the user remove entries or pay. initView
 * reads the advertiser id from the intent and builds the adapter and footer, initData attaches
 * listeners to those footer views, and initListeners starts the first page load. Server replies
 * and user actions are handled by separate callback and listener classes that each receive this
 * activity. A successful payment coming back under request code 1 shows a one-time reminder on the
 * first success and otherwise closes this screen with a paySuccess result.
 */
package com.syvonix.onemedia.personalcenter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.beans.RecMediaBean;
import com.syvonix.onemedia.personalcenter.adapter.PresetAdapter;
import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class MyPresetOrderActivity extends BaseActivity
{

	@ViewInject(R.id.presetorder_lv)
	ListView presetOrderList;
	TextView totalPriceView;
	private TextView invoiceView;
	private Button buyButton;
	private View footerView;
	PresetAdapter adapter;
	/**
	 * Given to the PresetAdapter in initView; removeOrder indexes into it by row position, so
	 * positions must match this list's order.
	 */
	List<RecMediaBean> presetOrders;
	float totalPrice;
	String adId;

	String tag = "MyPresetOrderActivity";
	/**
	 * Page last requested: reset to startPage on a first-page load and raised by one on any other
	 * call.
	 */
	int pageNumber = 1;

	private int pageSize = 20;// 每页记录数

	private final int startPage = 1;
	
	/**
	 * 移除订单
	 * @param position
	 */
	final void removeOrder(int position)
	{
		RequestParams params = new RequestParams();
		
		// position must be a valid index into presetOrders, or get throws
		// IndexOutOfBoundsException before any request is sent.
		params.addBodyParameter("id", presetOrders.get(position).getOrder_id());
		params.addBodyParameter("ad_id", adId);
		params.addBodyParameter("token", MainApplication.getInstance().getToken());
		// The row position goes to the callback so the server's answer can be tied back to the
		// same entry.
		httpUtils.send(HttpMethod.POST, "https://www.adplatform.example/order/removeFromPreselected", params, new RemovePresetCallback(this,position));

	}
	

	@Override
	public int getLayoutId()
	{
		return R.layout.personal_activity_presetorder;
	}

	/**
	 * 加载订单列表
	 * 
	 * @param page
	 */
	public void loadOrders(int page)
	{
		RequestParams params = new RequestParams();
		// The page argument only chooses reset or advance: any value other than startPage adds one
		// to pageNumber, so after page 1 a call of loadOrders(5) requests page 2, not 5.
		if (page == startPage)
		{
			// The loading dialog appears only for a first-page load, not while paging further.
			dialog.showLoading();
			pageNumber = startPage;
		}
		else
		{
			pageNumber++;
		}
		// 广告主ID
		params.addBodyParameter("ad_id", adId);

		// 当前页码
		params.addBodyParameter("pageNumber", ""+pageNumber);
		// 每页记录数目
		params.addBodyParameter("pageSize", ""+pageSize);
		// 订单状态
		params.addBodyParameter("order_status", "1");
		// The requested page goes to the callback so it can tell a fresh first page from a later
		// one.
		httpUtils.send(HttpMethod.POST, "https://www.adplatform.example/order/findMediaFromSpread", params, new PresetMediaCallback(MyPresetOrderActivity.this, page));

	}


	@Override
	public void initView()
	{
		// adId is null if the "id" extra is absent, and is then sent as ad_id by every request of
		// this screen.
		adId = getIntent().getStringExtra("id");		
		LogUtils2.debug(tag, "id-->" + adId);
	
		presetOrders = new ArrayList<RecMediaBean>();
		adapter = new PresetAdapter(presetOrders, MyPresetOrderActivity.this);

		// Inflated without a parent; the ListView supplies layout params once it is added as a
		// footer.
		footerView = LayoutInflater.from(this).inflate(R.layout.layout_footer_presetorder, null);		
		totalPriceView = (TextView) footerView.findViewById(R.id.presetorder_text_totalprice);
		invoiceView = (TextView) footerView.findViewById(R.id.presetorder_text_invoice);
		buyButton = (Button) footerView.findViewById(R.id.presetorder_btn_buy);
		// The footer is added before setAdapter, since older Android versions reject addFooterView
		// after an adapter is set.
		presetOrderList.addFooterView(footerView);
		presetOrderList.setAdapter(adapter);

	}

	@Override
	public void initData()
	{
		// Relies on the footer views that initView created; before that these fields are null.
		buyButton.setOnClickListener(new PresetPayClickListener(MyPresetOrderActivity.this));		
		invoiceView.setOnClickListener(new PresetBillClickListener(MyPresetOrderActivity.this));
		adapter.setOnLoadMoreListener(new PresetRetryListener(this));
		adapter.setListener(new PresetItemActionListener(this));

	}

	@Override
	public void click(View v)
	{

	}

	@Override
	public void initListeners()
	{
		// Loads the first page, which also resets pageNumber.
		loadOrders(startPage);
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		 super.onActivityResult(requestCode, resultCode, data);
	        switch (requestCode) {   
	            case 1:   
	                // Only request code 1 is handled, and only when the returned intent carries
	                // paySuccess set to true.
	                if (data != null && data.getBooleanExtra("paySuccess", false)) 
	                {    
	                	// The preference flag records whether the reminder was already shown: 0
	                	// shows it once and stores 1, and every later success skips it and closes
	                	// this screen at once.
	                	if(prefs.getInt("reminder_paysuccess",0)==0)
	                	{
	            			dialog.showOperatorReminder("恭喜你，购买成功，请耐心等待朋友圈分享吧",new PayResultListener(this));
	            			prefs.putInt2("reminder_paysuccess", 1);
	                	}
	                	else
	                	{
	                		// Passes paySuccess on to whichever screen started this one.
	                		setResult(RESULT_OK,new Intent().putExtra("paySuccess", true));
	                		finish();
	                	}
	                    
	                }   
	                break;   
	         }

	}

}
