package com.tencent.mm.opensdk.modelmsg;

/**
 * Stand-in for the WeChat open SDK (the WeChat app is not here): the content of a shared message.
 */
public class WXMediaMessage {

    /**
     * Empty here, unlike the SDK's interface, whose media objects check and serialize themselves.
     */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
