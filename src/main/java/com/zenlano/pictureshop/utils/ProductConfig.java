/*
 * Keeps the VIP price configuration in a static field shared across the app. loadConfig asks
 * ApiRepository for it asynchronously and fills the field when the answer arrives.
 */
package com.zenlano.pictureshop.utils;

import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.PriceBean;

import app.network.ApiRepository;
import app.network.ResultCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * The VIP plans and prices from the server; null until loadConfig has an answer.
 */
public class ProductConfig {
    private static PriceBean priceConfig;

    public static PriceBean getPriceConfig() {
        return priceConfig;
    }

    public static void loadConfig() {
        ApiRepository.getInstance().getPriceConfig(new ResultCallback<BaseResponseBean<PriceBean>>() {
            @Override
            public void onSuccess(Call<BaseResponseBean<PriceBean>> call, Response<BaseResponseBean<PriceBean>> response) {
                // Only a body with data replaces the value; an empty answer, a business error or a
                // failure keeps whatever was loaded before.
                if (response.body() != null && response.body().getData() != null) {
                    priceConfig = response.body().getData();
                }
            }

            @Override
            public void onBusinessError(Call<BaseResponseBean<PriceBean>> call, Response<BaseResponseBean<PriceBean>> response) {
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
            }
        });
    }
}
