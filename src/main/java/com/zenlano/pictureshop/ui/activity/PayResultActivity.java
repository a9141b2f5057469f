/*
 * Shows the result of a payment by asking the server for the state of MainActivity.out_trade_no as
 * soon as the view is set up. When the state equals the success literal, it swaps the first panel
 * for the second and reports the purchase to the backend and to the analytics and advertising
 * SDKs. It then posts a close event, refreshes the user and finishes after a 3-second countdown;
 * any other state finishes at once with a toast. Every report reads MainActivity.price as an index
 * into a product list that MainActivity.priceHigher picks from ProductConfig.
 */
package com.zenlano.pictureshop.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.baidu.mobads.action.BaiduAction;
import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.MyApplication;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.EventBusMessageEvent;
import com.zenlano.pictureshop.bean.PayStateBean;
import com.zenlano.pictureshop.databinding.PayResultBinding;
import com.umeng.analytics.MobclickAgent;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.GameReportHelper;
import app.network.ResultCallback;
import app.network.ApiRepository;
import com.zenlano.pictureshop.utils.ProductConfig;
import com.zenlano.pictureshop.utils.StatusBarUtils;
import com.zenlano.pictureshop.utils.ToastUtils;
import com.zenlano.pictureshop.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class PayResultActivity extends BaseActivity<PayResultBinding> {

    /**
     * Kept in a field so onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.theme, true);
        StatusBarUtils.initStatusBar(this);
    }

    @Override
    public void initView() {
        // The second panel stays hidden until the query confirms success.
        binding.secondLinearLayout.setVisibility(View.GONE);
        // Both views close the screen at once; textView also shows the countdown text.
        binding.imageView.setOnClickListener(v -> {
            finish();
        });
        binding.textView.setOnClickListener(v -> {
            finish();
        });

        queryPayState();
    }

    /**
     * 查询当前支付状态
     */
    public final void queryPayState() {
        // The order number is read from the static field at call time, so it must be set before
        // this activity starts.
        ApiRepository.getInstance().getPayState(MainActivity.out_trade_no, new ResultCallback<BaseResponseBean<PayStateBean>>() {

            @Override
            public void onSuccess(Call<BaseResponseBean<PayStateBean>> call, Response<BaseResponseBean<PayStateBean>> response) {
                // A null body or null data changes nothing, and the first panel stays on screen.
                if (response.body() != null && response.body().getData() != null) {
                    // The state must match the success literal exactly; any other value, including
                    // null, counts as a failure.
                    if (TextUtils.equals("支付成功", response.body().getData().getState())) {
                        binding.firstLinearLayout.setVisibility(View.GONE);
                        binding.secondLinearLayout.setVisibility(View.VISIBLE);

                        // Prices 0, 1 and 2 each run the same three reports with that index; any
                        // other value skips them but still starts the countdown. Example: with the
                        // defaults (price 2, priceHigher 1), reportVipOpen(2) reads entry 2 of the
                        // initial list.
                        int price = MainActivity.price;
                        if (price == 0) {
                            reportVipOpen(0);
                            reportBaiduPurchase(0);
                            reportToutiaoPurchase(0);
                        } else if (price == 1) {
                            reportVipOpen(1);
                            reportBaiduPurchase(1);
                            reportToutiaoPurchase(1);
                        } else if (price == 2) {
                            reportVipOpen(2);
                            reportBaiduPurchase(2);
                            reportToutiaoPurchase(2);
                        }
                        startCountdown();
                    } else {
                        // The failure path closes the screen, shows a toast and forces a user
                        // refresh.
                        finish();
                        ToastUtils.show("支付失败");
                        UserUtils.refreshUser(true);
                    }
                }
            }

            @Override
            public void onBusinessError(Call<BaseResponseBean<PayStateBean>> call, Response<BaseResponseBean<PayStateBean>> response) {
                // Code 201 gets the same body check as onSuccess, so it can still end in success;
                // any other code counts as a failed payment.
                if (response.code() == 201) {
                    if (response.body() != null && response.body().getData() != null) {
                        if (TextUtils.equals("支付成功", response.body().getData().getState())) {
                            binding.firstLinearLayout.setVisibility(View.GONE);
                            binding.secondLinearLayout.setVisibility(View.VISIBLE);

                            int price = MainActivity.price;
                            if (price == 0) {
                                reportVipOpen(0);
                                reportBaiduPurchase(0);
                                reportToutiaoPurchase(0);
                            } else if (price == 1) {
                                reportVipOpen(1);
                                reportBaiduPurchase(1);
                                reportToutiaoPurchase(1);
                            } else if (price == 2) {
                                reportVipOpen(2);
                                reportBaiduPurchase(2);
                                reportToutiaoPurchase(2);
                            }
                            startCountdown();
                        } else {
                            finish();
                            ToastUtils.show("支付失败");
                            UserUtils.refreshUser(true);
                        }
                    }
                } else {
                    finish();
                    ToastUtils.show("支付失败");
                    UserUtils.refreshUser(true);
                }
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {

            }
        });
    }

    /**
     * 开始倒计时 返回主界面
     */
    public final void startCountdown() {
        // 发送消息关闭activity
        EventBusMessageEvent messageEvent = new EventBusMessageEvent("EVENT_CLOSE_VIP_ACTIVITY", null);
        // Any object registered on the default bus with a matching subscriber receives this event.
        EventBus.getDefault().post(messageEvent);

        // User data is also refreshed on each failure path, so it is reloaded whenever the query
        // yields a state.
        UserUtils.refreshUser(true);

        // A 3000 ms timer with 1000 ms ticks. Integer division truncates, so a tick with 2,999 ms
        // left shows 2, and onFinish closes the screen.
        countDownTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.textView.setText("返回" + millisUntilFinished / 1000 + "S");
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from calling finish and onTick from writing to the binding
        // after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_result;
    }

    /**
     * 上报支付信息
     */
    public final void reportPayment(String vip, int userId, String orderNo, String payWay) {
        // The outcome is only logged and nothing waits for it, so a failed report does not change
        // the screen.
        ApiRepository.getInstance().reportPayInfo(vip, userId, orderNo, payWay,
                new ResultCallback<BaseResponseBean>() {
                    @Override
                    public void onSuccess(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        Log.d("PayResultActivity", "onSuccess");
                    }

                    @Override
                    public void onBusinessError(Call<BaseResponseBean> call, Response<BaseResponseBean> response) {
                        Log.d("PayResultActivity", "onError");
                    }

                    @Override
                    public void onFailure(Call<?> call, Throwable t) {
                        Log.d("PayResultActivity", "onFailure");
                    }
                });
    }

    /**
     * 上传vip开通信息
     */
    public final void reportVipOpen(int price) {
        // priceHigher picks the list (1 initial, 0 test, 2 third_products), and the size check
        // keeps the index in range. For example, price 2 needs at least three entries, otherwise
        // the final else runs. Every branch logs Open_Vip_Suc.
        if (MainActivity.priceHigher == 1 && ProductConfig.getPriceConfig() != null && ProductConfig.getPriceConfig().getInitial() != null && ProductConfig.getPriceConfig().getInitial().size() > price) {
            // The price string of the chosen entry becomes the vip value sent to both the backend
            // and the analytics event.
            String vip = ProductConfig.getPriceConfig().getInitial().get(price).getPrice();
            // 当有用户信息时才上报
            if (UserUtils.getUserInfo() != null) {
                // Callers in this file always pass "alipay" as the pay way.
                reportPayment(vip, UserUtils.getUserInfo().getId(), MainActivity.out_trade_no, "alipay");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("vip", vip);
            MobclickAgent.onEventObject(this, "Open_Vip_Suc", map);
        } else if (MainActivity.priceHigher == 0 && ProductConfig.getPriceConfig() != null && ProductConfig.getPriceConfig().getTest() != null && ProductConfig.getPriceConfig().getTest().size() > price) {
            // Same steps as the branch above, but reading the test list.
            String vip = ProductConfig.getPriceConfig().getTest().get(price).getPrice();
            if (UserUtils.getUserInfo() != null) {
                reportPayment(vip, UserUtils.getUserInfo().getId(), MainActivity.out_trade_no, "alipay");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("vip", vip);
            MobclickAgent.onEventObject(this, "Open_Vip_Suc", map);
        } else if (MainActivity.priceHigher == 2 && ProductConfig.getPriceConfig() != null && ProductConfig.getPriceConfig().getThird_products() != null && ProductConfig.getPriceConfig().getThird_products().size() > price) {
            // Same steps again, reading the third_products list.
            String vip = ProductConfig.getPriceConfig().getThird_products().get(price).getPrice();
            if (UserUtils.getUserInfo() != null) {
                reportPayment(vip, UserUtils.getUserInfo().getId(), MainActivity.out_trade_no, "alipay");
            }
            Map<String, Object> map = new HashMap<>();
            map.put("vip", vip);
            MobclickAgent.onEventObject(this, "Open_Vip_Suc", map);
        } else {
            // This branch runs when the config is missing, the list is null, the index is out of
            // range or priceHigher is not 0, 1 or 2; it logs the event with a fixed text and does
            // not call reportPayment.
            Map<String, Object> map = new HashMap<>();
            map.put("vip", "开通了，但是没有上报");
            MobclickAgent.onEventObject(this, "Open_Vip_Suc", map);
        }
    }

    /**
     * 上报给百度一些信息
     */
    public final void reportBaiduPurchase(int price) {
        // 先判断下，是否是百度渠道，不是的话直接不进行任何设置
        if (!TextUtils.equals("baidu", MyApplication.getInstance().getChannel())) {
            // The channel must equal "baidu" exactly; otherwise nothing is reported.
            return;
        }
        // 顾客成功消费
        if (MainActivity.priceHigher == 1 && ProductConfig.getPriceConfig() != null && ProductConfig.getPriceConfig().getInitial() != null && ProductConfig.getPriceConfig().getInitial().size() > price) {
            JSONObject jsonObject = new JSONObject();
            try {
                // The amount is sent in hundredths: a price of "12.9" gives 12.9 × 100 = 1290.
                // intValue drops any remaining fraction, so "12.345" gives 1234.
                jsonObject.put("purchase_money", new BigDecimal(ProductConfig.getPriceConfig().getInitial().get(price).getPrice()).multiply(new BigDecimal("100")).intValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The action is logged even if put threw, in which case the JSON object has no
            // purchase_money.
            BaiduAction.logAction("PURCHASE", jsonObject);
        } else if (MainActivity.priceHigher == 0 && ProductConfig.getPriceConfig() != null && ProductConfig.getPriceConfig().getTest() != null && ProductConfig.getPriceConfig().getTest().size() > price) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("purchase_money", new BigDecimal(ProductConfig.getPriceConfig().getTest().get(price).getPrice()).multiply(new BigDecimal("100")).intValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaiduAction.logAction("PURCHASE", jsonObject);
        } else if (MainActivity.priceHigher == 2 && ProductConfig.getPriceConfig() != null && ProductConfig.getPriceConfig().getThird_products() != null && ProductConfig.getPriceConfig().getThird_products().size() > price) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("purchase_money", new BigDecimal(ProductConfig.getPriceConfig().getThird_products().get(price).getPrice()).multiply(new BigDecimal("100")).intValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            BaiduAction.logAction("PURCHASE", jsonObject);
        }
    }

    /**
     * 上报给头条信息
     */
    public final void reportToutiaoPurchase(int price) {
        // This first event goes out on every channel: index 0 logs price_1, index 1 logs price_2,
        // and any other index logs price_3.
        if (price == 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("price", "58");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLog.onEventV3("price_1", jsonObject);
        } else if (price == 1) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("price", "128");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLog.onEventV3("price_2", jsonObject);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("price", "148");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AppLog.onEventV3("price_3", jsonObject);
        }

        // The detailed purchase event below is sent only when the channel is exactly "toutiaox".
        if (!TextUtils.equals("toutiaox", MyApplication.getInstance().getChannel())) {
            return;
        }

        // The list is picked by priceHigher exactly as in reportVipOpen; if no branch matches, the
        // detailed event is not sent.
        if (MainActivity.priceHigher == 1 && ProductConfig.getPriceConfig() != null && ProductConfig.getPriceConfig().getInitial() != null && ProductConfig.getPriceConfig().getInitial().size() > price) {
            String name = ProductConfig.getPriceConfig().getInitial().get(price).getName();
            BigDecimal amount = new BigDecimal(ProductConfig.getPriceConfig().getInitial().get(price).getPrice());
            BigDecimal chargeAmount = new BigDecimal("100");
            // The index is sent as a string (index 1 gives "1") with a quantity of 1. The amount
            // is in hundredths, so a price of "12.9" gives 1290.
            GameReportHelper.onEventPurchase("VIP", name, price + "", 1, "alipay", "¥", true, amount.multiply(chargeAmount).intValue());
        } else if (MainActivity.priceHigher == 0 && ProductConfig.getPriceConfig() != null && ProductConfig.getPriceConfig().getTest() != null && ProductConfig.getPriceConfig().getTest().size() > price) {
            String name = ProductConfig.getPriceConfig().getTest().get(price).getName();
            BigDecimal amount = new BigDecimal(ProductConfig.getPriceConfig().getTest().get(price).getPrice());
            BigDecimal chargeAmount = new BigDecimal("100");
            // Same steps as the branch above, but reading the test list.
            GameReportHelper.onEventPurchase("VIP", name, price + "", 1, "alipay", "¥", true, amount.multiply(chargeAmount).intValue());
        } else if (MainActivity.priceHigher == 2 && ProductConfig.getPriceConfig() != null && ProductConfig.getPriceConfig().getThird_products() != null && ProductConfig.getPriceConfig().getThird_products().size() > price) {
            String name = ProductConfig.getPriceConfig().getThird_products().get(price).getName();
            BigDecimal amount = new BigDecimal(ProductConfig.getPriceConfig().getThird_products().get(price).getPrice());
            BigDecimal chargeAmount = new BigDecimal("100");
            // Same steps again, reading the third_products list.
            GameReportHelper.onEventPurchase("VIP", name, price + "", 1, "alipay", "¥", true, amount.multiply(chargeAmount).intValue());
        }
    }

}
