// Stand-in for the Weibo SDK's IWeiboShareAPI: the app's link to the Weibo app.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {
    boolean registerApp();

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler);
}
