/*
 * Fetches the user's media for one pager page and drives paging through pull-to-refresh. initView
 * reads title, id and userType from the arguments and sends the first request. The two pull
 * callbacks resend requests with a reset or advanced page number. Replies go to
 * MediaListLoadCallback or PublicMediaLoadCallback, and handler is a MediaListHandler over this
 * fragment. Those classes therefore share the lists and page counters declared here.
 */
package com.syvonix.onemedia.personalcenter;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ListView;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseFragment;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.MyAppealAdapter2;
import com.syvonix.onemedia.adapter.MyMediaIndividualAdapter;
import com.syvonix.onemedia.adapter.MyMediaListAdapter;
import com.syvonix.onemedia.beans.MyMediaBean;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's media of one kind, chosen by page title: "我的微信" uses media_type 4 and "我的公众号"
 * uses 5. Pull-down reloads page one and pull-up requests the next page.
 */
public class SelfMediaListFragment extends BaseFragment implements
        OnRefreshListener2<ListView> {

    @ViewInject(R.id.lv_myselemedia_fragment)
    PullToRefreshListView listView;

    /**
     * Both adapters start null; the pull-down code notifies them only once they are set.
     */
    MyMediaIndividualAdapter wechatAdapter;
    MyAppealAdapter2 appealAdapter;
    String userType;// 用户类型
    String id;
    MyMediaListAdapter publicAdapter = null;
    /**
     * Created in initView, which must run before onPullDownToRefresh clears them.
     */
    List<MyMediaBean> mediaList = null; // 微信媒体
    List<MyMediaBean> allPublicMedia = null; // 公众号媒体
    /**
     * Cleared on every pull-down, whichever media type is showing.
     */
    List<MyMediaBean> wechatMediaList = new ArrayList<MyMediaBean>();
    List<MyMediaBean> publicMediaList = new ArrayList<MyMediaBean>();
    /**
     * Paging state: pageSize and pageNumber serve type 4; publicPageSize and publicPageNumber
     * serve type 5.
     */
    private int pageSize = 30;
    int pageNumber = 1;
    /**
     * Defaults to 4 and is set from the title in initView. A title other than the two known ones
     * keeps 4 and starts no load, though later pulls still take the type-4 path.
     */
    private int mediaType = 4;
    private int pageSize2 = 30;
    int pageNumber2 = 1;
    private int publicPageSize = 30;
    int publicPageNumber = 1;
    Handler handler = new MediaListHandler(this);

    @Override
    protected void initListeners() {
    }

    /**
     * Posts media_type, pageSize, pageNumber and the session token. A non-empty id adds spread_id
     * and sends to the appeal-by-spread endpoint; otherwise the request goes to the media-by-token
     * endpoint. The loading dialog is shown just before sending, and MediaListLoadCallback handles
     * the reply.
     */
    private void loadWeChatMedia(int mediaType, int pageSize, int pageNumber,
            String id) {
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("media_type",
                String.valueOf(mediaType));
        rp.addBodyParameter("pageSize",
                String.valueOf(pageSize));
        rp.addBodyParameter("pageNumber",
                String.valueOf(pageNumber));
        rp.addBodyParameter("token", MainApplication.getInstance().getToken());
        String url;
        if (!TextUtils.isEmpty(id)) {
            rp.addBodyParameter("spread_id", id);
            url = "https://www.mediaplatform.example/appeal/getAppealMediaBySpread2";
        } else {
            url = "https://www.mediaplatform.example/media/findMediaByToken";
        }
        dialog.showLoading();
        httpUtils.send(HttpMethod.POST, url, rp, new MediaListLoadCallback(
                this));
    }

    // 公众号媒体
    public void loadPublicMedia(int mediaType, int pageSize, int pageNumber,
            String id) {
        // Same parameters as loadWeChatMedia, but both branches post to the media-by-token
        // endpoint, so a non-empty id only adds spread_id. The loading dialog is shown before the
        // URL is chosen, and PublicMediaLoadCallback handles the reply.
        RequestParams rp = new RequestParams();
        rp.addBodyParameter("media_type",
                String.valueOf(mediaType));
        rp.addBodyParameter("pageSize",
                String.valueOf(pageSize));
        rp.addBodyParameter("pageNumber",
                String.valueOf(pageNumber));
        rp.addBodyParameter("token", MainApplication.getInstance().getToken());
        String url;
        dialog.showLoading();
        if (!TextUtils.isEmpty(id)) {
            rp.addBodyParameter("spread_id", id);
            url = "https://www.mediaplatform.example/media/findMediaByToken";
        } else {
            url = "https://www.mediaplatform.example/media/findMediaByToken";
        }
        httpUtils.send(HttpMethod.POST, url, rp, new PublicMediaLoadCallback(
                this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_myselfmedia_fragment;
    }

    // 下拉刷新：从第一页重新加载
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Clears the cached lists and resets to page 1 before sending, so the first page's reply
        // starts from empty lists. The adapter is notified at once, before that reply arrives.
        if (mediaType == 4) {
            mediaList.clear();
            wechatMediaList.clear();
            pageNumber = 1;
            loadWeChatMedia(mediaType, pageSize, pageNumber, id);
            if (wechatAdapter != null) {
                wechatAdapter.notifyDataSetChanged();
            }
        } else {
            allPublicMedia.clear();
            wechatMediaList.clear();
            publicPageNumber = 1;
            loadPublicMedia(mediaType, publicPageSize, publicPageNumber, id);
            if (publicAdapter != null) {
                publicAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    protected void initView() {
        // The lists exist before the first load, so the callbacks and the pull-down code always
        // have lists to fill or clear.
        mediaList = new ArrayList<MyMediaBean>();
        allPublicMedia = new ArrayList<MyMediaBean>();
        Bundle args = getArguments();
        // title comes from the pager's "arg". If that key is missing, Bundle.getString returns
        // null and title.equals throws.
        String title = args.getString("arg");
        id = args.getString("id");
        userType = args.getString("userType");
        if (title.equals("我的微信")) {
            LogUtils2.debug(".meiyou.." + id);
            mediaType = 4;
            loadWeChatMedia(mediaType, pageSize, pageNumber, id);
        } else if (title.equals("我的公众号")) {
            mediaType = 5;
            loadPublicMedia(mediaType, publicPageSize, publicPageNumber, id);
        }

    }

    // 上拉加载：请求下一页
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        if (mediaType == 4) {
            // The page number advances before sending; a failed load steps it back, so the next
            // pull asks for the same page.
            pageNumber = pageNumber + 1;
            loadWeChatMedia(mediaType, pageSize, pageNumber, id);
        } else {
            publicPageNumber = publicPageNumber + 1;
            loadPublicMedia(mediaType, publicPageSize, publicPageNumber, id);
        }

    }

    @Override
    public void initData() {
        // Registers this fragment for the onPullDownToRefresh/onPullUpToRefresh callbacks.
        setupPullToRefresh(listView, this);
    }

}
