/*
 * Signs the user in through WeChat. Once the consent icon is selected and the WeChat app is found,
 * the login button sends a SendAuth request through MainActivity.mWXapi. The resulting code
 * arrives later as an EventBus event, and loginWithWechatCode exchanges it through
 * ApiRepository.loginWechat. A user in the reply is saved through UserUtils, a registration is
 * reported for certain install channels, and the page closes. The EventBus registration made in
 * initPresenter lasts until onDestroy.
 */
package com.zenlano.pictureshop.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mobads.action.BaiduAction;
import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.MyApplication;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.BaseResponseBean;
import com.zenlano.pictureshop.bean.EventBusMessageEvent;
import com.zenlano.pictureshop.bean.UserBean;
import com.zenlano.pictureshop.databinding.ActivityLoginBinding;
import app.network.ApiRepository;
import app.network.ResultCallback;
import com.zenlano.pictureshop.utils.StatusBarUtils;
import com.zenlano.pictureshop.utils.ToastUtils;
import com.zenlano.pictureshop.utils.UserUtils;
import com.zenlano.pictureshop.x5.X5WebViewActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import com.bytedance.applog.GameReportHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 用途：微信登录
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.base_white, true);
        StatusBarUtils.initStatusBar(this);

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        MMKV.defaultMMKV();
    }

    /**
     * Runs on the main thread, so loginWithWechatCode can show the loading indicator directly.
     * Only events whose message is EVENT_WX_RESPONSE and whose value is non-null are handled, and
     * the value's toString() is used as the code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent event) {
        if (event != null) {
            if (!TextUtils.isEmpty(event.getmMessage())) {
                if (TextUtils.equals("EVENT_WX_RESPONSE",  event.getmMessage())) {
                    if (event.getmValue() != null) {
                        loginWithWechatCode(event.getmValue().toString());
                    }
                }
            }
        }
    }

    @Override
    public void initView() {
        binding.titleLayout.setOnClickListener(v -> {
            finish();
        });

        binding.textTitle.setOnClickListener(view -> {
            // Opens the user agreement in X5WebViewActivity, with the page path inserted into a
            // fixed URL pattern by String.format.
            openWebPage(getString(R.string.agreement1),
                    String.format("http://docs.example/%s.html", "Pd5LHXlyXnU2Lgrb2Nw5RYLpCQVkRWJj/UserAg"));
        });

        binding.textAgreement.setOnClickListener(view -> {
            openWebPage(getString(R.string.privacy_policy),
                    "http://files.example/privacyPolicy/picture_privacyF.html");
        });

        // Each tap flips the selected state, and the login button reads that state as agreement to
        // the policy and terms.
        binding.imageBackground.setOnClickListener(view -> {
            if (binding.imageBackground.isSelected()){
                binding.imageBackground.setSelected(false);
            }else {
                binding.imageBackground.setSelected(true);
            }
        });

        binding.buttonLogin.setOnClickListener(view -> {
            if (!binding.imageBackground.isSelected()){
                ToastUtils.show("请先阅读和同意隐私政策用户协议");
                return;
            }
            // Checked after consent, so a missing app is reported only once the box is ticked.
            if (!MainActivity.mWXapi.isWXAppInstalled()) {
                ToastUtils.showResource(R.string.Weixin_not_installed);
                return;
            }

            final SendAuth.Req req = new SendAuth.Req();
            // The userinfo scope asks for profile access, and the fixed state string is sent along
            // with the request.
            req.scope = "snsapi_userinfo";
            req.state = "skit_wx_login";
            MainActivity.mWXapi.sendReq(req);
        });
    }


    /**
     * Passes the values under the keys title and url to X5WebViewActivity through
     * startActivity(Class, Bundle).
     */
    public final void openWebPage(String title, String url) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("title", title);
        startActivity(X5WebViewActivity.class, b);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no login event reaches a destroyed page.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public final void loginWithWechatCode(String code) {
        // Every callback path calls hideLoading first, so this indicator closes whatever the
        // outcome.
        showLoading(R.string.loading);

        /*
         * 注册登录点击
         */
        Map<String, Object> loginMap = new HashMap<>();
        // The analytics event is logged as soon as a code arrives, before the server replies.
        loginMap.put("login", "注册登录完成");
        MobclickAgent.onEventObject(this, "Login.login", loginMap);

        ApiRepository.getInstance().loginWechat(code, new ResultCallback<BaseResponseBean<UserBean>>() {
            @Override
            public void onBusinessError(Call<BaseResponseBean<UserBean>> call, Response<BaseResponseBean<UserBean>> response) {
                hideLoading();
                // Switches on the HTTP status: a 201 reply is handled like onSuccess, while any
                // other business error shows a server error toast.
                switch (response.code()) {
                    case 201:
                        // Unlike onSuccess, a 201 reply without a body or data returns here with
                        // no message.
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }

                        //登录
                        UserUtils.saveUser(response.body().getData(), true);

                        //百度统计
                        if (TextUtils.equals("baidu", MyApplication.getInstance().getChannel())) {
                            // This check and the next report a registration only when the app
                            // channel equals the string tested, each to its own SDK.
                            BaiduAction.logAction("REGISTER");
                        }
                        if (TextUtils.equals("toutiaox", MyApplication.getInstance().getChannel())) {
                            GameReportHelper.onEventRegister("wechat", true);
                        }
                        finish();

                        break;

                    default:
                        ToastUtils.show("服务器异常，请稍后重试");
                        break;
                }
            }


            @Override
            public void onSuccess(Call<BaseResponseBean<UserBean>> call, Response<BaseResponseBean<UserBean>> response) {
                hideLoading();
                // A missing body or missing data shows a data error toast and keeps the page open.
                if (response == null || response.body() == null) {
                    ToastUtils.show("数据异常，请稍后重试");
                    return;
                }

                if (response.body().getData() == null) {
                    ToastUtils.show("数据异常，请稍后重试");
                    return;
                }

                //登录
                UserUtils.saveUser(response.body().getData(), true);

                //百度统计
                if (TextUtils.equals("baidu", MyApplication.getInstance().getChannel())) {
                    BaiduAction.logAction("REGISTER");
                }
                if (TextUtils.equals("toutiaox", MyApplication.getInstance().getChannel())) {
                    GameReportHelper.onEventRegister("wechat", true);
                }

                finish();
            }

            @Override
            public void onFailure(Call<?> call, Throwable t) {
                hideLoading();
                // A network failure also keeps the page open, so the user can press login again.
                ToastUtils.show("登录失败，请稍后重试");
            }
        });
    }
}
