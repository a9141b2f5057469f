package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK (the WeChat app is not here): a shared video, by its URL.
 */
public class WXVideoObject implements WXMediaMessage.IMediaObject {
    public String videoUrl;
}
