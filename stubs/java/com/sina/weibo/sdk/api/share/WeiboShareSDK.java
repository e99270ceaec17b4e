// Stand-in for the Weibo SDK's WeiboShareSDK: the Weibo app is not installed, so nothing succeeds.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

public class WeiboShareSDK {

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            public boolean registerApp() {
                return false;
            }

            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
                return false;
            }
        };
    }
}
