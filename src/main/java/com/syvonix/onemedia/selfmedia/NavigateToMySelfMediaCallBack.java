/*
 * After a request from the page completes, closes the loading dialog. If JsonHandler.checkResult
 * accepts the response, it opens MySelfMediaActivity. A rejected or unparsable response shows a
 * toast and the user stays on the page. A network failure only closes the dialog.
 */
package com.syvonix.onemedia.selfmedia;

import android.content.Intent;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.syvonix.onemedia.personalcenter.MySelfMediaActivity;
import com.syvonix.onemedia.utils.JsonHandler;
import com.syvonix.onemedia.utils.JsonHandlerException;
import com.syvonix.onemedia.utils.ToastUtil;

import org.json.JSONException;

class NavigateToMySelfMediaCallBack extends RequestCallBack<String>
{

    final PersonMediaStayAddKanliQuotationActivity       page;

    @Override
    public void onFailure(HttpException arg0, String arg1)
    {
        page.dialog.dismissLoading();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo)
    {
        page.dialog.dismissLoading();
        try
        {
            // checkResult serves only as a gate: throwing JSONException or JsonHandlerException
            // skips the navigation below, and any value it returns is ignored.
            JsonHandler.checkResult(responseInfo.result);
            Intent keyIntent = new Intent();
            keyIntent.setClass(page, MySelfMediaActivity.class);
            page.startActivity(keyIntent);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            ToastUtil.showToast(page.getApplicationContext(), "");
        }
        catch (JsonHandlerException e)
        {
            e.printStackTrace();
            ToastUtil.showToast(page.getApplicationContext(), "");
        }
    }

    NavigateToMySelfMediaCallBack(PersonMediaStayAddKanliQuotationActivity page)
    {
        super();
        this.page = page;
    }

}
