/*
 * Holds a user's identity: numeric id, unique id, device id, mobile number, WeChat avatar,
 * nickname and openid, and a VIP expiry time. All fields are public with plain accessors, and
 * nothing here converts or checks them.
 */
package com.zenlano.pictureshop.bean;

/**
 * 用户
 */

public class UserBean {
    public int id;
    public String unique_id;
    public String device_id;
    public String mobile;
    public String wechat_avatar_url;
    public String wechat_nickname;
    public String wechat_openid;
    /**
     * Kept as a bare long with no unit attached. Any comparison with the current time must use the
     * same unit as whatever fills it. An unset value reads as 0.
     */
    public long vip_expire_time;

    public String getDevice_id() {
        return device_id;
    }

    public int getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public long getVip_expire_time() {
        return vip_expire_time;
    }

    public String getWechat_avatar_url() {
        return wechat_avatar_url;
    }

    public String getWechat_nickname() {
        return wechat_nickname;
    }

    public String getWechat_openid() {
        return wechat_openid;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public void setVip_expire_time(long vip_expire_time) {
        this.vip_expire_time = vip_expire_time;
    }

    public void setWechat_avatar_url(String wechat_avatar_url) {
        this.wechat_avatar_url = wechat_avatar_url;
    }

    public void setWechat_nickname(String wechat_nickname) {
        this.wechat_nickname = wechat_nickname;
    }

    public void setWechat_openid(String wechat_openid) {
        this.wechat_openid = wechat_openid;
    }
}
