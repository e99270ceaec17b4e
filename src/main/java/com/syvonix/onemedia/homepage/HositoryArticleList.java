/*
 * Shows the article history of one media: initView sends the "id" extra as media_id, and
 * ArticleListCallback handles the reply.
 */
package com.syvonix.onemedia.homepage;

import android.view.View;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseActivity;
import com.syvonix.onemedia.adapter.HistoryAdapter;
import com.syvonix.onemedia.beans.HositoryBean;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史文章
 */
public class HositoryArticleList extends BaseActivity {
	/**
	 * Created in initView before the request is sent.
	 */
	List<HositoryBean> historyList;
	@ViewInject(R.id.host_listview)
	ListView historyListView;

	HistoryAdapter adapter;
	private String mediaId;

	@Override
	public int getLayoutId() {
		return R.layout.layout_hostart_activity;
	}

	@Override
	public void initView() {
		this.historyList = new ArrayList<HositoryBean>();
		// StarMediaDetailsActivity opens this screen with its own media id under "id".
		this.mediaId = getIntent().getStringExtra("id");
		RequestParams params = new RequestParams();
		params.addBodyParameter("media_id", mediaId);
		dialog.showLoading();
		this.httpUtils.send(HttpMethod.POST, "https://www.appserver.example/media/findHistoricalArticle", params,
				new ArticleListCallback(HositoryArticleList.this));
	}

	@Override
	public void initData() {
	}

	/**
	 * No view ids are handled; every click falls to the empty default branch.
	 */
	@Override
	public void click(View v) {
		switch (v.getId()) {

		default:
			break;
		}
	}

	@Override
	public void initListeners() {
	}

}
