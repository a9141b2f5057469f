package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat open SDK (the WeChat app is not here): sharing a message to a WeChat chat.
 */
public final class SendMessageToWX {

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        /**
         * The real Req also defines WXSceneTimeline (1) and WXSceneFavorite (2).
         */
        public static final int WXSceneSession = 0;

        public WXMediaMessage message;
        public int scene;
        public String userOpenId;
    }

    public static class Resp extends BaseResp {
    }
}
