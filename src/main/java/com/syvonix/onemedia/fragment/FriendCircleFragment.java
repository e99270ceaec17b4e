/*
 * Shows a paged list of media entries with pull-to-refresh, three sort tabs and a search by name.
 * loadPage builds a POST for the chosen sort order, or hands off to searchMedia when sortType is
 * 4. FriendCircleListCallback then fills mediaList and posts message 290 or 288 to handler, which
 * refreshes the adapter and ends the spinner. pageNumber, sortType and hasMore are shared with the
 * callbacks and click listeners, which read and change them directly.
 */
package com.syvonix.onemedia.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseFragment;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.PublicMediaAdapter;
import com.syvonix.onemedia.beans.MediaPubBean;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.ToastUtil;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleFragment extends BaseFragment implements OnRefreshListener2<ListView> {
	@ViewInject(value = R.id.btn_banner_operation)
	private TextView operationButton;

	@ViewInject(value = R.id.myselfmedia_img_search)
	private ImageView searchImage;
	
	@ViewInject(value = R.id.myselfmedia_edit_condition)
	EditText conditionEdit;
	
	@ViewInject(value = R.id.lv_pengyouquan)
	PullToRefreshListView listView ;
	
	@ViewInject(value = R.id.tab_one)
	RadioButton tabOne;
	@ViewInject(value = R.id.tab_two)
	RadioButton tabTwo;
	@ViewInject(value = R.id.tab_three)
	RadioButton tabThree;
	/**
	 * Static, so FriendCircleHandler reaches it without an instance, and every instance of this
	 * fragment shares it.
	 */
	@ViewInject(value = R.id.tv_show_pop)
	static TextView showPopText;
	PublicMediaAdapter adapter;
	private AlphaAnimation fadeAnimation;
	/**
	 * Set by FriendCircleListCallback and stays false until a full page arrives, so a pull-up
	 * before that loads nothing.
	 */
	boolean hasMore;

	/**
	 * The same list the adapter was built with; callbacks change it in place and then have the
	 * adapter notified.
	 */
	public  List<MediaPubBean> mediaList = new ArrayList<MediaPubBean>();
	List<MediaPubBean> pageItems = new ArrayList<MediaPubBean>();
	/**
	 * The page last requested. loadPage moves it before sending, and callbacks step it back when a
	 * load-more fails.
	 */
	int pageNumber = 1;
	int pageSize = 20;
	/**
	 * Values 1 to 3 pick the tab sort order, and 4 switches loadPage to name search.
	 */
	int sortType = 2;

	@Override
	protected int getLayoutId() {
		return R.layout.layout_pengyouquan_fragment; // 布局声明
	}

	/**
	 * Built along with the fragment on the constructing thread's looper, so its messages can touch
	 * views.
	 */
	Handler handler = new FriendCircleHandler(this);

	public void loadPage(int type) {
		/**
		 * 获取朋友圈列表（type 1:重新加载; 2:加载更多），参数：token pageNumber pageSize sorttype；
		 * sortType 为 4 时按名称搜索
		 **/
		RequestParams params = new RequestParams();
		if (!TextUtils.isEmpty(MainApplication.getInstance().getToken())) {
			params.addBodyParameter("token", MainApplication.getInstance()
					.getToken());
		}
		params.addBodyParameter("pageSize", String.valueOf(pageSize));
		// Type 1 restarts at page 1; any other type asks for the next page, for example from page
		// 2 to 3.
		if (type == 1) {
			pageNumber = 1;
		} else {
			pageNumber = pageNumber+1;
		}

		if(sortType!=4){
		params.addBodyParameter("pageNumber", new StringBuilder().append(
				pageNumber).toString());
		params.addBodyParameter("sorttype", "" + sortType);
       dialog.showLoading();
		Log.i("position","pageNumber--"+pageNumber+"pageSize--"+pageSize+"sorttype"+sortType);
		httpUtils.send(HttpMethod.POST, "https://api.example/media/findMediaSort", params,
				new FriendCircleListCallback(this, type));
		}else{
			String keyword = conditionEdit.getText().toString().trim();
			// An empty keyword sends nothing. A load-more undoes its page increment (4 back to 3),
			// and message 288 stops any running spinner.
			if (TextUtils.isEmpty(keyword)) {
				ToastUtil.showToast(getActivity(), "朋友圈名称不能为空");
				if (type != 1) {
					pageNumber = pageNumber - 1;
				}
				handler.sendEmptyMessage(288);
				return;
			}
			searchMedia(keyword, type);
		}
	}

	@Override
	protected void initView() {
		adapter = new PublicMediaAdapter(getActivity(), mediaList);
		listView.setAdapter(adapter);
		setupPullToRefresh(listView, this);
		// 下载数据
		loadPage(1);
	}

	@Override
	public void initData() {

	}

	@Override
	protected void initListeners() {
		tabOne.setOnClickListener(new SortAllClickListener(this));
		tabTwo.setOnClickListener(new SortTwoClickListener(this));
		tabThree.setOnClickListener(new SortThreeClickListener(this));
		operationButton.setOnClickListener(new PublishClickListener(this));

		searchImage.setOnClickListener(new SearchClickListener(this));
		
		listView.setOnItemClickListener(new FriendCircleItemClickListener(this));
	}

	/**
	 * The 4-second fade runs alongside HideSplashThread's 4-second sleep. fillAfter false restores
	 * full opacity when the fade ends, and message 3 then hides the view.
	 */
	public void fadeOutPopText() {
		fadeAnimation = new AlphaAnimation(1.0f, 0.1f);
		fadeAnimation.setDuration(4000);
		fadeAnimation.setFillAfter(false);
		showPopText.startAnimation(fadeAnimation);
		new HideSplashThread(this).start();
	}

	/**
	 * 加载更多
	 */
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (hasMore) {
			loadPage(2);
		} else {
			ToastUtil.showToast(getActivity(), "没有更多数据");
			// With no further page known, 288 closes the pull-up spinner without sending a
			// request.
			handler.sendEmptyMessage(288);
		}
	}

	/**
	 * 重新加载最新的
	 */
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			 loadPage(1);
	}
	
	/**
	 * 根据条件搜索
	 */
	public void searchMedia(String keyword, int type) {
		// Sends the keyword, a fixed media_type of 4 and the current pageNumber;
		// NoticeListCallback receives the result with the same load type.
		RequestParams parem = new RequestParams();
		parem.addBodyParameter("media_name", keyword);
		parem.addBodyParameter("media_type", "4");
		parem.addBodyParameter("pageNumber", new StringBuilder().append(
				pageNumber).toString());
		dialog.showLoading();
		httpUtils.send(HttpMethod.POST, "https://api.example/media/findMediaByName",
				parem, new NoticeListCallback(this,type));

	}

}
