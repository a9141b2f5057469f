package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat open SDK (the WeChat app is not here): WeChat login. The answer's code is what the app's server trades for the WeChat user.
 */
public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /**
     * The real Resp also carries url, lang and country.
     */
    public static class Resp extends BaseResp {
        public String code;
        public String state;
    }
}
