// Stand-in for the WeChat SDK's SendAuth: the sign-in request and its answer.
package com.tencent.mm.sdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;

public final class SendAuth {

    public static final int TYPE = 1;

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    public static class Resp {
        public int errCode = -1;
        public String code;
        public String openId;

        /** Reads "errCode", "code" and "openId"; without them the answer is a failure (-1). */
        public Resp(Bundle bundle) {
            if (bundle != null) {
                errCode = bundle.getInt("errCode", -1);
                code = bundle.getString("code");
                openId = bundle.getString("openId");
            }
        }

        public int getType() {
            return TYPE;
        }
    }
}
