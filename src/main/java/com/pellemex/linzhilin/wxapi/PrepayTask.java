/*
 * Runs the prepay request off the UI thread. onPreExecute shows the helper's dialog, and
 * doInBackground posts the order XML and parses the XML reply into a map. onPostExecute then
 * stores that map on the helper and sends message 0 to start signing.
 */
package com.pellemex.linzhilin.wxapi;

import android.os.AsyncTask;

import java.util.Map;

@SuppressWarnings("unchecked")
class PrepayTask extends AsyncTask {
    final WxPayHelper owner;

    PrepayTask(WxPayHelper wxPayHelper) {
        owner = wxPayHelper;
    }

    protected Map<String, String> requestPrepay(Void... params) {
        String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");

        // buildOrderXml returns null when building the order fails.
        byte[] buf = NetUtil.httpPost(url, owner.buildOrderXml());
        String content = new String(buf);

        return owner.parseXml(content);
    }

    protected void onPrepayResult(Map<String, String> result) {
        if (owner.loadingDialog != null) {
            owner.loadingDialog.dismissLoading();
        }

        owner.signLog.append("prepay_id\n" + (String) result.get("prepay_id") + "\n\n");

        // This must be stored before message 0 is sent, because prepareAndSendPay reads prepayId
        // from this map.
        owner.prepayParams = result;
        owner.handler.sendEmptyMessage(0);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // The cast holds because startPrepay calls execute with a Void array.
        return requestPrepay((Void[]) params);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object o) {
        onPrepayResult((Map<String, String>) o);
    }

    @Override
    protected void onPreExecute() {
        owner.loadingDialog.showLoading();
    }
}
