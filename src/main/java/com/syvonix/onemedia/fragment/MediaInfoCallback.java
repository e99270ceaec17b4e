/*
 * Handles the home page data request and fills the HomeFragment's views from the reply. On success
 * it reads the youzhiMedia, starMedia, hotMedia, spread and successfulCase sections and maps them
 * to beans with the fragment's Gson. It then sets texts, images, level icons and tag rows, and
 * rebuilds up to four entries in indexMediaList. It ends by posting message 290 to the fragment's
 * handler. Network failures and JSON errors instead close the loading dialog, show a toast and
 * post 288.
 */
package com.syvonix.onemedia.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.beans.HotMedia;
import com.syvonix.onemedia.beans.IndexYouzhiMediaAdvInfoBean;
import com.syvonix.onemedia.beans.Spread;
import com.syvonix.onemedia.beans.StartMedia;
import com.syvonix.onemedia.beans.YouzhiMedia;
import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LevelImageHelper;
import com.syvonix.onemedia.utils.LogUtils2;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MediaInfoCallback extends RequestCallBack<String>
{
    final HomeFragment owner;

    MediaInfoCallback(HomeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onFailure(HttpException exception, String message)
    {
        ToastUtil.showToast(this.owner.getActivity(), "检查网络！");
        this.owner.dialog.dismissLoading();
        this.owner.refreshHandler.sendEmptyMessage(288);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        int index;
        try
        {
            // The loading dialog is closed before any parsing, so it closes however parsing ends.
            this.owner.dialog.dismissLoading();
            // parseDataObject may throw JsonHandlerException, handled in the second catch. Any
            // missing key read with getJSONObject or getString throws JSONException and stops the
            // update part way.
            JSONObject dataObject = JsonHandler.parseDataObject(responseInfo.result);
            JSONObject youzhiObject = dataObject.getJSONObject("youzhiMedia");
            JSONObject starObject = dataObject.getJSONObject("starMedia");
            JSONObject hotObject = dataObject.getJSONObject("hotMedia");
            JSONObject spreadObject = dataObject.getJSONObject("spread");
            JSONObject spreadInfo = spreadObject.getJSONObject("spreadInfo");
            // These two values are stored on the fragment before the beans are built, so they are
            // already set even if a later section fails to parse.
            owner.spreadId = spreadInfo.getString("id");
            owner.spreadPlatform = spreadInfo.getString("spread_platform");
            String successfulCase = dataObject.getJSONObject("successfulCase").getString("url");
            YouzhiMedia youzhiMedia = this.owner.gson.fromJson(youzhiObject.getJSONObject("mediaInfo").toString(), YouzhiMedia.class);
            StartMedia startMedia = this.owner.gson.fromJson(starObject.toString(), StartMedia.class);
            HotMedia hotMedia = this.owner.gson.fromJson(hotObject.toString(), HotMedia.class);
            Spread spread = this.owner.gson.fromJson(spreadInfo.toString(), Spread.class);
            JSONArray mediaInfo = spreadObject.getJSONArray("mediaInfo");
            // The spread image row is emptied first so that repeated loads do not stack images.
            this.owner.spreadInfoLayout.removeAllViews();
            // Both branches add at most four 100 by 100 pixel thumbnails with a 10 pixel left
            // margin. An array of 6 entries shows entries 0 to 3, and an empty array leaves the
            // row empty.
            if (mediaInfo.length() <= 4)
            {
                for (index = 0; index < mediaInfo.length(); index++)
                {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
                    layoutParams.leftMargin = 10;
                    ImageView imageView = new ImageView(this.owner.getActivity());
                    imageView.setLayoutParams(layoutParams);
                    this.owner.imageLoader.display(imageView, mediaInfo.getJSONObject(index).getString("image_url"));
                    LogUtils2.debug("首页" + mediaInfo.getJSONObject(index).getString("image_url"));
                    this.owner.spreadInfoLayout.addView(imageView);
                }
            }
            else
            {
                for (int i = 0; i < 4; i++)
                {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(100, 100);
                    layoutParams.leftMargin = 10;
                    ImageView imageView = new ImageView(this.owner.getActivity());
                    imageView.setLayoutParams(layoutParams);
                    this.owner.imageLoader.display(imageView, mediaInfo.getJSONObject(i).getString("image_url"));
                    LogUtils2.debug("首页" + mediaInfo.getJSONObject(i).getString("image_url"));
                    this.owner.spreadInfoLayout.addView(imageView);
                }
            }
            this.owner.orderReceivingText.setVisibility(View.VISIBLE);
            this.owner.imageLoader.display(this.owner.adNeedImage, spread.getLogo_url());
            this.owner.spreadTitleText.setText(spread.getAd_title());
            // Start and end are read as longs, formatted by DateUtils and joined by 至.
            this.owner.spreadTimeText.setText(DateUtils.formatDate(Long.valueOf(spread.getStart_time())) + "至" + DateUtils.formatDate(Long.valueOf(spread.getEnd_time())));
            this.owner.typeText.setText(DictCache.getCategoryName(Integer.parseInt(spread.getAd_type())));
            // The budget is divided by 100 as a double, so "12345" shows as ￥123.45 and "5000" as
            // ￥50.0.
            this.owner.spreadBudgetText.setText("￥" + Double.valueOf(spread.getBudget()) / 100.0);
            this.owner.sentimentText.setText(spread.getRenqi());
            this.owner.orderText.setText(spread.getXiadan());
            this.owner.mediaTitleText.setText(youzhiMedia.getMedia_name());
            // Like the hot and star levels below, an empty level is shown as level 0.
            LevelImageHelper.setLevelImage(this.owner.getActivity(), TextUtils.isEmpty(youzhiMedia.getLevel()) ? 0 : Integer.parseInt(youzhiMedia.getLevel()), this.owner.levelIcon);
            this.owner.mediaReadCountText.setText(youzhiMedia.getRead_num());
            // The flow layout is cleared, then industry views are added before tag views; an empty
            // trade or label string adds nothing.
            this.owner.labelFlowLayout.removeAllViews();
            String industryStr = youzhiMedia.getTrade();
            if (!TextUtils.isEmpty(industryStr))
                DictCache.addIndustryFlowViews(industryStr, this.owner.getActivity(), this.owner.labelFlowLayout);

            String labelStr = youzhiMedia.getLabel();
            if (!TextUtils.isEmpty(labelStr))
                DictCache.addTagFlowViews(labelStr, this.owner.getActivity(), this.owner.labelFlowLayout);

            this.owner.imageLoader.display(this.owner.iconImage, youzhiMedia.getImage_url());
            // Each click listener gets the beans parsed from this response, so it opens the media
            // shown on screen.
            this.owner.topLayout.setOnClickListener(new YouzhiMediaClickListener(this, youzhiMedia));
            this.owner.hotTitleText.setText(hotMedia.getMedia_name());
            this.owner.orderCountText.setText(hotMedia.getC());
            this.owner.imageLoader.display(this.owner.hotIconImage, hotMedia.getImage_url());
            this.owner.hotDescText.setText(hotMedia.getName());
            LevelImageHelper.setLevelImage(this.owner.getActivity(), TextUtils.isEmpty(hotMedia.getLevel()) ? 0 : Integer.parseInt(hotMedia.getLevel()), this.owner.hotMediaLevelIcon);
            this.owner.hotLayout.setOnClickListener(new HotMediaClickListener(this, youzhiMedia, hotMedia));
            this.owner.starTitleText.setText(startMedia.getTitle());
            this.owner.starSubtitleText.setText(startMedia.getSubtitle());
            this.owner.imageLoader.display(this.owner.starIcon, startMedia.getImage_url());
            this.owner.starNameText.setText(startMedia.getMedia_name());
            LevelImageHelper.setLevelImage(this.owner.getActivity(), TextUtils.isEmpty(startMedia.getLevel()) ? 0 : Integer.parseInt(startMedia.getLevel()), this.owner.starLevelIcon);
            this.owner.readCountText.setText(startMedia.getRead_num());
            this.owner.starFeatureText.setText(startMedia.getCharacteristic());
            this.owner.imageLoader.display(this.owner.successCaseImage, successfulCase);
            // The raw result is parsed again from its top-level data key, not through JsonHandler,
            // to reach the spreadInfo array of youzhiMedia.
            JSONObject youzhiData = new JSONObject(responseInfo.result).getJSONObject("data").getJSONObject("youzhiMedia");
            JSONArray spreadInfoArray = youzhiData.getJSONArray("spreadInfo");
            this.owner.indexMediaList.clear();
            // As with the images, at most the first four entries become name and id beans. The
            // adapter is notified once, after the list is rebuilt.
            if (spreadInfoArray.length() <= 4)
            {
                for (index = 0; index < spreadInfoArray.length(); index++)
                    this.owner.indexMediaList.add(new IndexYouzhiMediaAdvInfoBean(spreadInfoArray.getJSONObject(index).getString("name"), spreadInfoArray.getJSONObject(index).getString("id")));
            }
            else
            {
                for (index = 0; index < 4; index++)
                    this.owner.indexMediaList.add(new IndexYouzhiMediaAdvInfoBean(spreadInfoArray.getJSONObject(index).getString("name"), spreadInfoArray.getJSONObject(index).getString("id")));
            }
            this.owner.indexAdapter.notifyDataSetChanged();
            this.owner.refreshHandler.sendEmptyMessage(290);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            ToastUtil.showToast(this.owner.getActivity(), e.toString());
            this.owner.dialog.dismissLoading();
            this.owner.refreshHandler.sendEmptyMessage(288);
            return;
        }
        catch (JsonHandlerException e)
        {
            e.printStackTrace();
            ToastUtil.showToast(this.owner.getActivity(), e.toString());
            this.owner.dialog.dismissLoading();
            this.owner.refreshHandler.sendEmptyMessage(288);
        }
    }
}
