// Stand-in for the WeChat SDK's IWXAPI: the app's link to the WeChat app.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    void unregisterApp();

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
