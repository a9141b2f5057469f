package com.tencent.mm.opensdk.modelbase;

/**
 * Stand-in for the WeChat open SDK (the WeChat app is not here): a request the app sends to WeChat.
 */
public abstract class BaseReq {
    public String transaction;
}
