/*
 * Fills the price section of StarMediaDetailsActivity. The data part of the response is parsed
 * into KanliBean items, and one tag radio button is added per item. The first button is then
 * checked and its price shown, and a PriceRadioCheckListener updates priceText whenever the
 * selection changes. Parse errors show a short toast.
 */
package com.syvonix.onemedia.homepage;

import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.beans.KanliBean;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.LogUtils2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

class KanliPriceCallback extends RequestCallBack<String> {
    final StarMediaDetailsActivity activity;

    KanliPriceCallback(StarMediaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        activity.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        LogUtils2.debug("刊例报价-->" + responseInfo.result);
        activity.dialog.dismissLoading();
        try {
            String data = JsonHandler.parseDataString(responseInfo.result);
            JSONArray array = new JSONArray(data);
            List<KanliBean> kanliList = JsonHandler.fromJsonList(array.toString(), KanliBean[].class);
            for (int i = 0; i < kanliList.size(); i++) {

                // Buttons are added in list order with index i. PriceRadioCheckListener relies on
                // this order to map a child index back to a list entry.
                activity.addTagButton(activity.buttonParams,
                        kanliList.get(i).getTitle(), i);
            }
            // With an empty list no button exists, so the first-item selection and the listener
            // setup are both skipped.
            if (kanliList.size() > 0) {
                ((RadioButton) activity.tagGroup.getChildAt(0)).setChecked(true);
                // If the price's string form is "null" or empty, the field is cleared. Otherwise
                // the price is divided by 100.0, so 1250 shows as 12.5.
                if (!"null".equals(kanliList.get(0).getPrice() + "")
                        && !TextUtils.isEmpty(kanliList.get(0).getPrice() + "")) {
                    activity.priceText
                            .setText(kanliList.get(0).getPrice() / 100.0
                                    + "");
                } else {
                    activity.priceText.setText("");
                }

                activity.tagGroup
                        .setOnCheckedChangeListener(new PriceRadioCheckListener(this, kanliList));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "刊例报价加载失败", Toast.LENGTH_SHORT).show();
        } catch (JsonHandlerException e) {
            e.printStackTrace();
            Toast.makeText(activity, "刊例报价加载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
