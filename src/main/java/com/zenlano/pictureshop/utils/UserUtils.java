/*
 * Keeps the logged-in user as JSON under CACHE_USER_INFO in the default MMKV store and answers
 * login and VIP questions by decoding that JSON again on every call, so no copy is held in memory.
 * saveUser and logout write and clear the key, and refreshUser fetches the user through
 * ApiRepository and saves it with saveUser, optionally posting EVENT_REFRESH_USER on EventBus. A
 * pay-failure flag is kept beside it under CACHE_PAY_FAILED.
 */
package com.zenlano.pictureshop.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.mmkv.MMKV;
import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.EventBusMessageEvent;
import com.zenlano.pictureshop.bean.UserBean;

import org.greenrobot.eventbus.EventBus;

import app.network.ApiRepository;
import app.network.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The logged-in user, kept in MMKV as JSON. No saved user means logged out.
 */
public class UserUtils {
    public static final String CACHE_USER_INFO = "CACHE_USER_INFO";
    public static final String CACHE_PAY_FAILED = "CACHE_PAY_FAILED";

    public static UserBean getUserInfo() {
        String json = MMKV.defaultMMKV().decodeString(CACHE_USER_INFO);
        // A missing key and an empty string both mean no user, so a logged-out app and one that
        // never saved a user read the same.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtils.fromJson(json, UserBean.class);
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    /**
     * VIP while logged in and vip_expire_time (epoch seconds) lies in the future.
     */
    public static boolean isVip() {
        UserBean user = getUserInfo();
        // Seconds are scaled to milliseconds before the comparison: an expiry of 100 s becomes
        // 100,000 ms. The 1000L makes the product a long, and an expiry equal to the current
        // moment already counts as not VIP.
        return user != null && user.getVip_expire_time() * 1000L > System.currentTimeMillis();
    }

    /**
     * Saves the user; with notify, EVENT_REFRESH_USER tells the screens to show it.
     */
    public static void saveUser(UserBean user, boolean notify) {
        MMKV.defaultMMKV().encode(CACHE_USER_INFO, GsonUtils.toJson(user));
        if (notify) {
            EventBus.getDefault().post(new EventBusMessageEvent("EVENT_REFRESH_USER", null));
        }
    }

    /**
     * Asks the server for the logged-in user and saves the answer.
     */
    public static void refreshUser(boolean notify) {
        // Without a saved user nothing is requested, so a logged-out app never calls the server
        // from here.
        if (!isLogin()) {
            return;
        }
        ApiRepository.getInstance().getUserInfo(new ResultCallback<BaseResponseBean<UserBean>>() {
            @Override
            public void onSuccess(Call<BaseResponseBean<UserBean>> call, Response<BaseResponseBean<UserBean>> response) {
                // Only a body that carries data replaces the saved user; business errors,
                // transport failures and empty bodies leave it as it was.
                if (response.body() != null && response.body().getData() != null) {
                    saveUser(response.body().getData(), notify);
                }
            }

            @Override
            public void onBusinessError(Call<BaseResponseBean<UserBean>> call, Response<BaseResponseBean<UserBean>> response) {
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
            }
        });
    }

    public static void setPayFailed(boolean payFailed) {
        MMKV.defaultMMKV().encode(CACHE_PAY_FAILED, payFailed);
    }

    public static void logout() {
        // Only the user key is removed; the flag under CACHE_PAY_FAILED stays.
        MMKV.defaultMMKV().removeValueForKey(CACHE_USER_INFO);
    }
}
