/*
 * Shows a paged, pull-to-refresh list of ads that can be narrowed by ad type, industry and tag.
 * Clicking a filter tab fills the shared choseList from DictCache, highlights that tab, builds a
 * popup grid over the list and drops it below the tab row; listeners created in showPopup apply
 * the choice. Every load goes through requestAdverList, which posts the order status, page and
 * non-empty filters and hands the reply to AdverLoadCallback. Pulling down clears the filters and
 * reloads page one, while pulling up asks for the next page only while hasMore is set.
 */
package com.syvonix.onemedia.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.syvonix.onemedia.BaseFragment;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.MainApplication;
import com.syvonix.onemedia.adapter.AdChoseAdapter;
import com.syvonix.onemedia.beans.AdChoseBean;
import com.syvonix.onemedia.beans.AdverBean;
import com.syvonix.onemedia.common.view.AdverTextTab;
import com.syvonix.onemedia.pulltorefresh.library.OnRefreshListener2;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshBase;
import com.syvonix.onemedia.pulltorefresh.library.PullToRefreshListView;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;
import com.syvonix.onemedia.verficenter.LoginActivity;
import com.pellemex.linzhilin.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AdvertiserFragment extends BaseFragment
        implements View.OnClickListener, OnRefreshListener2<ListView>
{

    @ViewInject(R.id.ll_advertexttab_group)
    private LinearLayout advTabGroup;

    @ViewInject(R.id.ad_tab_type)
    AdverTextTab typeTab;

    @ViewInject(R.id.ad_tab_industy)
    AdverTextTab industryTab;

    @ViewInject(R.id.ad_tab_lable)
    AdverTextTab labelTab;

    @ViewInject(R.id.tab_group)
    private RadioGroup tabGroup;

    @ViewInject(R.id.btn_adver_publish)
    private LinearLayout publishButton;

    @ViewInject(R.id.lv_adver)
    PullToRefreshListView listView;
    PopupWindow popupWindow;
    AdChoseAdapter choseAdapter;
    /**
     * These filters are sent only when non-empty, so null and an empty string both mean no filter.
     */
    String tradeId;
    String labelId;
    AdverListAdapter adverAdapter;
    String tag = "AdvertiserFragment";
    /**
     * One-based page counter. It is reset to 1 for a fresh load and raised by one before each
     * next-page request, with 20 items per page.
     */
    int pageNumber = 1;
    int pageSize = 20;
    String adType = "";
    /**
     * The popup adapter built in showPopup uses this list, so loadChoseList must refill it before
     * the popup is built.
     */
    List<AdChoseBean> choseList = new ArrayList<AdChoseBean>();
    /**
     * Gates pull-up loading: while it is false, a pull-up shows a toast and sends no request.
     */
    boolean hasMore;

    /**
     * Sent as order_status with every request; starts at 1.
     */
    int orderStatus = 1;
    List<AdverBean> advList = new ArrayList<AdverBean>();

    List<AdverBean> pageItems = new ArrayList<AdverBean>();
    ViewGroup.LayoutParams placeholderParams = new ViewGroup.LayoutParams(10, 1);
    Handler refreshHandler = new FriendCircleErrorHandler(this);

    /**
     * Highlights exactly one filter tab: 1 selects type, 2 selects industry and 3 selects tag. Any
     * other value leaves all three styles unchanged.
     */
    private void showTabSelection(int tab)
    {
        switch (tab)
        {
            default:
                return;
            case 1:
                this.typeTab.updateStyle(true, getActivity());
                this.industryTab.updateStyle(false, getActivity());
                this.labelTab.updateStyle(false, getActivity());
                return;
            case 2:
                this.typeTab.updateStyle(false, getActivity());
                this.industryTab.updateStyle(true, getActivity());
                this.labelTab.updateStyle(false, getActivity());
                return;
            // Case 3 has no body and falls out of the switch into the statements below, which
            // highlight the tag tab. Every other case returns first, so those statements run only
            // for 3.
            case 3:
        }
        this.typeTab.updateStyle(false, getActivity());
        this.industryTab.updateStyle(false, getActivity());
        this.labelTab.updateStyle(true, getActivity());
    }

    /**
     * Builds a new popup on each call but does not show it; the caller calls showAsDropDown. The
     * popup is focusable.
     */
    private void showPopup(int flag)
    {
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_select_lable_pop, null);
        popupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        GridView gridView = (GridView)convertView.findViewById(R.id.pop_gv_lables);
        Button confim = (Button)convertView.findViewById(R.id.btn_submit);
        this.choseAdapter = new AdChoseAdapter(this.choseList, getActivity(), flag);
        gridView.setAdapter(this.choseAdapter);
        this.popupWindow.setOutsideTouchable(true);
        convertView.findViewById(R.id.main_view_cancel).setOnClickListener(new PopupCloseClickListener(this));
        this.popupWindow.setTouchInterceptor(new NoOpTouchListener(this));
        // The background drawable together with outside-touchable lets a touch outside the popup
        // close it.
        this.popupWindow.setBackgroundDrawable(new ColorDrawable());
        if (flag == 1)
        {
            // Flag 1 has no confirm button and applies a choice through the item callback. Flags 2
            // and 3 toggle items and apply them on confirm.
            confim.setVisibility(View.GONE);
            this.choseAdapter.setItemListener(new AdChoseSelectCallback(this));
        }
        if (flag == 2)
        {
            gridView.setOnItemClickListener(new CheckBoxToggleListener(this));
            confim.setOnClickListener(new TradeSelectConfirmListener(this));
        }
        if (flag == 3)
        {
            gridView.setOnItemClickListener(new ItemCheckToggleListener(this));
            confim.setOnClickListener(new TagConfirmClickListener(this));
        }
        // The dismiss listener gets the same flag, which ties it to the tab that opened this
        // popup.
        this.popupWindow.setOnDismissListener(new TabDismissListener(this,
                flag));
    }

    private void requestAdverList(int flag)
    {
        // The log runs before the page update, so it shows the page number of the previous
        // request.
        LogUtils2.info("initNetData-order_status->"+this.orderStatus+" pageNumber-->"+this.pageNumber+" pageSize-->"+this.pageSize+" label-->"+this.labelId+" trade-->"+this.tradeId+" ad_type-->"+this.adType);
        // Flag 1 starts a fresh load from page 1. Any other flag moves to the next page, for
        // example from 3 to 4, before the parameters are built.
        if (flag == 1) {
            this.pageNumber = 1;
        }else{
            this.pageNumber += 1;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("order_status", String.valueOf(this.orderStatus));
        params.addBodyParameter("pageNumber", String.valueOf(this.pageNumber));
        params.addBodyParameter("pageSize", String.valueOf(this.pageSize));
        if (!TextUtils.isEmpty(this.labelId)) {
            params.addBodyParameter("label", this.labelId);
        }
        if (!TextUtils.isEmpty(this.tradeId)) {
            params.addBodyParameter("trade", this.tradeId);
        }
        if (!TextUtils.isEmpty(this.adType)) {
            params.addBodyParameter("ad_type", this.adType);
        }
        // The flag is passed on to the callback that receives the reply to this POST.
        this.httpUtils.send(HttpRequest.HttpMethod.POST, "https://www.media-app.example/spread/findSpread2", params, new AdverLoadCallback(this, flag));
    }

    /**
     * Rebuilds choseList from one DictCache map, one entry per key, with the key as id and its
     * value as name. Tab 1 reads dictionary type 1 and keeps the key set's order. Tab 2 reads type
     * 3 and tab 3 reads type 2, and both are sorted by their comparators. Any other value leaves
     * the list as it was.
     */
    private void loadChoseList(int type)
    {
        switch (type)
        {
            default:
                return;
            case 1:
                Map<Integer, String> mp1 = DictCache.getMapByType(1);
                this.choseList.clear();
                for (Integer key : mp1.keySet())
                {
                    AdChoseBean chose = new AdChoseBean();
                    chose.setId(key);
                    chose.setName(mp1.get(key));
                    choseList.add(chose);
                }
                break;
            case 2:
                Map<Integer, String> mp3 = DictCache.getMapByType(3);
                choseList.clear();
                for (Integer key : mp3.keySet())
                {
                    AdChoseBean chose = new AdChoseBean();
                    chose.setId(key);
                    chose.setName(mp3.get(key));
                    choseList.add(chose);
                }
                Collections.sort(choseList, new AdChoseIdComparator(this));
                break;
            case 3:
                Map<Integer, String> mp2 = DictCache.getMapByType(2);
                choseList.clear();
                for (Integer key : mp2.keySet())
                {
                    AdChoseBean chose = new AdChoseBean();
                    chose.setId(key);
                    chose.setName(mp2.get(key));
                    choseList.add(chose);
                }
                Collections.sort(choseList, new AdChoseIdSortComparator(this));
                break;
        }
    }

    private void bindTabClicks()
    {
        this.typeTab.setOnClickListener(this);
        this.labelTab.setOnClickListener(this);
        this.industryTab.setOnClickListener(this);
        this.publishButton.setOnClickListener(this);
    }

    /**
     * Shows the loading dialog, then reloads page 1 with the current filters kept, unlike a
     * pull-down.
     */
    final void doRefresh()
    {
        Log.e(this.tag, "doRefresh");
        this.dialog.showLoading();
        requestAdverList(1);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.layout_advertiser_fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> base)
    {
        Log.e(this.tag, "onPullDownToRefresh");
        // Clearing all three filters first means a pull-down always loads the unfiltered first
        // page.
        this.labelId = null;
        this.tradeId = null;
        this.adType = null;
        requestAdverList(1);
    }

    @Override
    protected void initView()
    {
        // The type tab starts highlighted, matching the filter tab handled first in onClick.
        showTabSelection(1);
        setupPullToRefresh(this.listView, this);
        this.adverAdapter = new AdverListAdapter(this);
        this.listView.setAdapter(this.adverAdapter);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> base)
    {
        Log.e(this.tag, "onPullUpToRefresh");
        if (hasMore)
        {
            requestAdverList(2);
            return;
        }
        ToastUtil.showToast(getActivity(), "没有更多数据");
        // No request is made here; the toast and message 288 to refreshHandler take its place.
        refreshHandler.sendEmptyMessage(288);
    }

    @Override
    public void initData()
    {
        requestAdverList(1);
    }

    @Override
    protected void initListeners()
    {
        bindTabClicks();
        this.tabGroup.setOnCheckedChangeListener(new AdverTypeCheckedListener(this));
    }

    @Override
    public void onClick(View view)
    {
        // Each filter tab runs the same steps in order: rotate its arrow, fill choseList,
        // highlight the tab, build a new popup and show it under the tab row. showPopup must come
        // before showAsDropDown because it replaces popupWindow each time.
        switch (view.getId())
        {
            default:
                break;
            case R.id.ad_tab_type:
                this.typeTab.rotateArrow(true);
                loadChoseList(1);
                showTabSelection(1);
                showPopup(1);
                popupWindow.showAsDropDown(this.advTabGroup);
                break;
            case R.id.ad_tab_industy:
                this.industryTab.rotateArrow(true);
                loadChoseList(2);
                showTabSelection(2);
                showPopup(2);
                popupWindow.showAsDropDown(this.advTabGroup);
                break;
            case R.id.ad_tab_lable:
                this.labelTab.rotateArrow(true);
                loadChoseList(3);
                showTabSelection(3);
                showPopup(3);
                popupWindow.showAsDropDown(this.advTabGroup);
                break;
            case R.id.btn_adver_publish:
                // Without a token the user is sent to the login screen. Otherwise a notice dialog
                // with cancel and confirm buttons is shown, and PersonalReleaseCallback receives
                // the choice.
                if (!(MainApplication.getInstance().getToken()!=null))
                {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    break;
                }
                dialog.showPromotionDialogHidden("凡发布的广告要遵循广告法原则，凡涉及‘反共，反党，涉黄违反广告法等等’均报警处理，追究法律责任", "取消", "确定", new PersonalReleaseCallback(this));
                break;
        }
    }
}
