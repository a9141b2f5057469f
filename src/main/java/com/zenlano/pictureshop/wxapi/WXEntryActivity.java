/*
 * Receives WeChat's callback intents. onCreate and onNewIntent pass each intent to the IWXAPI,
 * which calls back onReq or onResp on this activity. Both callbacks finish the activity, and
 * onResp posts the auth code on EventBus only for a successful login answer. WXPayEntryActivity
 * inherits this intent handling and replaces onResp.
 */
package com.zenlano.pictureshop.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenlano.pictureshop.bean.EventBusMessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this page with its answer to a login or share request. A granted login hands its
 * auth code to LoginActivity through EVENT_WX_RESPONSE. It makes its own IWXAPI, because WeChat may
 * start it in a new process where MainActivity.mWXapi was never set.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent and by WXPayEntryActivity, which inherits
     * both.
     */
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
        // setIntent comes first, so a later getIntent returns the newest WeChat answer rather than
        // the one that created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a granted login carries a code; a refused login and share answers just close.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new EventBusMessageEvent("EVENT_WX_RESPONSE", ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
