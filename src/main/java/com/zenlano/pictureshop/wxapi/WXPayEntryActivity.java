package com.zenlano.pictureshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.ui.activity.PayResultActivity;
import com.zenlano.pictureshop.utils.ToastUtils;
import com.zenlano.pictureshop.utils.UserUtils;

/**
 * WeChat starts this page with its answer to a WeChat Pay request. As on VipActivity's Alipay path,
 * a paid answer opens PayResultActivity, which asks the server for the order state; any other
 * answer, a cancel included, counts as failed.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            startActivity(new Intent(this, PayResultActivity.class));
        } else {
            ToastUtils.showResource(R.string.pay_failed);
            UserUtils.setPayFailed(true);
        }
        finish();
    }
}
