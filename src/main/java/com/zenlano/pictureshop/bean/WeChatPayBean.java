/*
 * Gson fills the six fields from the createWechatOrder reply; the getters hand them back
 * unchanged, all as strings including timestamp, so a missing field reads as null.
 */
package com.zenlano.pictureshop.bean;

/**
 * WeChat APP-pay parameters of a server order.
 */
public class WeChatPayBean {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
