package com.tencent.mm.opensdk.modelmsg;

import android.graphics.Bitmap;

/**
 * Stand-in for the WeChat open SDK (the WeChat app is not here): a shared image.
 */
public class WXImageObject implements WXMediaMessage.IMediaObject {

    public Bitmap bitmap;

    public WXImageObject(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
