/*
 * Fills the detail section of JoinReceActivity from the server reply for one promotion. onSuccess
 * takes the first record of the data array and writes its fields into the activity's views: title,
 * category, logos, schedule, budget, per-media price, industry and tag chips, status button and
 * requirement rows. It also stores the logo URL and title that the share listeners read later. A
 * JSON error stops the remaining fields from being filled and shows a load-failure toast.
 */
package com.syvonix.onemedia.personalcenter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.DictCache;
import com.syvonix.onemedia.utils.DateUtils;
import com.syvonix.onemedia.utils.LogUtils2;
import com.pellemex.linzhilin.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class JoinReceAdLoadCallback extends RequestCallBack<String>
{
    private final JoinReceActivity activity;
    private final String           adId;

    JoinReceAdLoadCallback(JoinReceActivity activity, String adId)
    {
        this.activity = activity;
        this.adId = adId;
    }

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        // On failure only the loading dialog is hidden, and the detail views keep what they held
        // before.
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> arg0)
    {
        LogUtils2.debug(activity.logTag, "id-->" + adId + "  推广信息-->" + arg0.result);
        activity.dialog.dismissLoading();

        Log.i("position", arg0.result);

        JSONObject jsonObject = null;
        try
        {
            jsonObject = new JSONObject(arg0.result);

            JSONArray data = jsonObject.getJSONArray("data");

            // Only the first record is used; an empty array throws JSONException and ends in the
            // load-failure path.
            jsonObject = data.getJSONObject(0);

            activity.platomNameText.setText(jsonObject.getString("ad_title"));
            activity.productDoText.setText(DictCache.getCategoryName(Integer.parseInt(
                    jsonObject.getString("ad_type")))
            );
            activity.shareText.setText(jsonObject.getString("ad_title"));
            activity.imageLoader.display(activity.iconImage,
                                         jsonObject.getString("logo_url")
            );
            activity.imageLoader.display(activity.shareIcon,
                                         jsonObject.getString("logo_url")
            );

            // Stored on the activity because JoinReceShareClickListener and
            // JoinReceShareDetailClickListener put these into the share page intent.
            activity.shareLogoUrl = jsonObject.getString("logo_url");
            activity.shareTitle = jsonObject.getString("ad_title");

            // start_time and end_time are numeric strings turned into longs, formatted by
            // DateUtils and joined by 至 into one range text.
            activity.markingTimeText.setText(
                    DateUtils.formatDate(Long.valueOf(jsonObject.getString("start_time")).longValue())+"至"+
                            DateUtils.formatDate(Long.valueOf(jsonObject.getString("end_time")).longValue()));

            // The stored budget is divided by 100 before display. For example, 50000 becomes
            // 500.0, and the string concatenation below keeps the trailing .0.
            double budget = Double.valueOf(jsonObject.getString("budget")) / 100;

            activity.markingMoneyText.setText(budget + "");
            
           // The per-media price is the scaled budget divided by media_req parsed as an int. For
           // example, 500.0 / 20 = 25.0, which DictCache.formatDecimal then formats. Because the
           // division is done in double, a media_req of 0 gives Infinity rather than an exception.
           double everyPrice = budget/Integer.parseInt(jsonObject.getString("media_req"));

            
            activity.everyText.setText("￥"+DictCache.formatDecimal(everyPrice));

            String trade = jsonObject.getString("trade");
            // Chips are added only for a non-empty field, but getString still throws if the key is
            // absent.
            if (!TextUtils.isEmpty(trade))
            {
                DictCache.addIndustryViewsSpaced(trade, activity, activity.infoLayout);
            }
            String label = jsonObject.getString("label");
            if (!TextUtils.isEmpty(label))
            {
                DictCache.addTagViewsSpaced(label, activity, activity.labelLayout);
            }

            // order_status picks the status button's colour, text and background, and every listed
            // case hides the cancel button. Statuses 0, 4 and -1 share the huise revoked style; 2
            // uses lanse, 3 huibai and 5 hongse. Any other value, such as 1, leaves both buttons
            // as they were.
            switch (Integer.valueOf(jsonObject.getString("order_status")))
            {
                case 0:
                    activity.cancelButton.setVisibility(View.GONE);
                    activity.statusButton.setTextColor(activity.getResources().getColor(R.color.huise));
                    activity.statusButton.setText("已撤销");
                    activity.statusButton.setBackgroundResource(R.drawable.huise);
                    break;

                case 2:
                    activity.cancelButton.setVisibility(View.GONE);
                    activity.statusButton.setTextColor(activity.getResources().getColor(R.color.lanse));
                    activity.statusButton.setText("营销中");
                    activity.statusButton.setBackgroundResource(R.drawable.lanse);
                    break;

                case 3:
                    activity.cancelButton.setVisibility(View.GONE);
                    activity.statusButton.setTextColor(activity.getResources().getColor(R.color.huibai));
                    activity.statusButton.setText("已完成");
                    activity.statusButton.setBackgroundResource(R.drawable.huibai);
                    break;

                case 4:
                    activity.cancelButton.setVisibility(View.GONE);
                    activity.statusButton.setTextColor(activity.getResources().getColor(R.color.huise));
                    activity.statusButton.setText("已撤销");
                    activity.statusButton.setBackgroundResource(R.drawable.huise);
                    break;

                case 5:
                    activity.cancelButton.setVisibility(View.GONE);
                    activity.statusButton.setTextColor(activity.getResources().getColor(R.color.hongse));
                    activity.statusButton.setText("已过期");
                    activity.statusButton.setBackgroundResource(R.drawable.hongse);
                    break;

                case -1:
                    activity.cancelButton.setVisibility(View.GONE);
                    activity.statusButton.setTextColor(activity.getResources()
                                                                .getColor(R.color.huise)
                    );
                    activity.statusButton.setText("已撤销");
                    activity.statusButton.setBackgroundResource(R.drawable.huise);
                    break;
            }
            activity.detailOtherNeedText.setText(jsonObject.getString("media_req"));

            // spread_type 1 labels the name row as a personal name, and any other non-empty value
            // labels it as a company name. An empty value leaves both the label and detailNameText
            // unchanged.
            if (!TextUtils.isEmpty(jsonObject.getString("spread_type")))
            {
                if (jsonObject.getString("spread_type").equals("1"))
                {
                    activity.personCompanyText.setText("个人名称");
                } else
                {
                    activity.personCompanyText.setText("公司名称");
                }
                activity.detailNameText.setText(jsonObject.getString("name"));

            }
            activity.detailSexText.setText(
                    DictCache.codeToGender(jsonObject.getString("gender_req")));
            activity.detailAreaText.setText(DictCache.getAreaName(Integer.parseInt(jsonObject.getString(
                    "region_req"))));

            // spread_platform 4 hides the fans row and sets the first platform text. Every other
            // value sets the second platform text and shows funsNumber_req as the follower
            // requirement.
            if (jsonObject.getString("spread_platform").equals("4"))
            {
                activity.fansRow.setVisibility(View.GONE);
                activity.detailPlatomText.setText("微信朋友圈");
            } else
            {
                activity.detailPlatomText.setText("微信公众号");
                activity.fansLabel.setText("粉丝数要求:");
                activity.detailFansText.setText(jsonObject.getString("funsNumber_req"));
            }


            // A JSON null in other_req shows 不限 instead of the word null that getString would
            // return.
            activity.detailSelfMediasText.setText(jsonObject.isNull("other_req") ? "不限" : jsonObject
                    .getString("other_req"));

        } catch (JSONException e)
        {

            e.printStackTrace();
            // Fields set before the failing key keep their new values, and the rest are left
            // unchanged.
            Toast.makeText(activity, "数据加载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
