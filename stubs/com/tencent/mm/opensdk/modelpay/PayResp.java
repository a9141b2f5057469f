package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat open SDK (the WeChat app is not here): the answer to a WeChat Pay request.
 */
public class PayResp extends BaseResp {
    public String prepayId;
}
