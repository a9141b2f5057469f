/*
 * Holds the server's last VIP-state answer in a static field, which callers read at any time
 * through getVipInfo. queryVipState asks ApiRepository for the state and replaces the held bean
 * only when the answer carries data. It then forwards every outcome to the caller's callback.
 */
package com.zenlano.pictureshop.utils;

import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.VersionControlBean;

import app.network.ApiRepository;
import app.network.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The server's VIP state switch (vip_state), as last queried; vip_state 0 until then.
 */
public class VipUtils {
    /**
     * Starts as an empty bean rather than null, so getVipInfo never returns null; each answer with
     * data replaces the whole bean.
     */
    private static VersionControlBean vipInfo = new VersionControlBean();

    public static VersionControlBean getVipInfo() {
        return vipInfo;
    }

    /**
     * Queries the state and keeps it; callback may be null.
     */
    public static void queryVipState(ResultCallback<BaseResponseBean<VersionControlBean>> callback) {
        ApiRepository.getInstance().getVipState(new ResultCallback<BaseResponseBean<VersionControlBean>>() {
            @Override
            public void onSuccess(Call<BaseResponseBean<VersionControlBean>> call, Response<BaseResponseBean<VersionControlBean>> response) {
                if (response.body() != null && response.body().getData() != null) {
                    vipInfo = response.body().getData();
                }
                if (callback != null) {
                    // The field is set before the callback runs, so a caller reading getVipInfo
                    // inside onSuccess already sees the new state.
                    callback.onSuccess(call, response);
                }
            }

            @Override
            public void onBusinessError(Call<BaseResponseBean<VersionControlBean>> call, Response<BaseResponseBean<VersionControlBean>> response) {
                if (callback != null) {
                    callback.onBusinessError(call, response);
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                if (callback != null) {
                    callback.onFailure(call, t);
                }
            }
        });
    }
}
