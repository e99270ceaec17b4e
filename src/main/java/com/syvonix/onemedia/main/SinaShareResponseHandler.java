/*
 * Maps the Weibo SDK's errCode to a status message in the entry activity's text view. Code 0 shows
 * share success, 1 share cancelled and 2 share failed. Any other code leaves the text unchanged.
 */
package com.syvonix.onemedia.main;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

class SinaShareResponseHandler implements IWeiboHandler.Response {

    final SinaShareEntry sinaShareEntry;

    SinaShareResponseHandler(SinaShareEntry entry) {
        this.sinaShareEntry = entry;
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        switch (baseResponse.errCode) {
            case 0:
                sinaShareEntry.resultText.setText("分享成功");
                break;
            case 1:
                sinaShareEntry.resultText.setText("取消分享");
                break;
            case 2:
                sinaShareEntry.resultText.setText("分享失败");
                break;
        }
    }
}
