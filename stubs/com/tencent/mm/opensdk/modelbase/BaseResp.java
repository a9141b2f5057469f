package com.tencent.mm.opensdk.modelbase;

import java.io.Serializable;

/**
 * Stand-in for the WeChat open SDK (the WeChat app is not here): WeChat's answer, carried to the app's wxapi activity in the intent.
 */
public abstract class BaseResp implements Serializable {

    /**
     * The real ErrCode also lists ERR_COMM, ERR_AUTH_DENIED and others.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;
}
