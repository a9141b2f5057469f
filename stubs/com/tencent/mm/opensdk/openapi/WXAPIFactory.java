package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import standin.Billing;

/**
 * Stand-in for the WeChat open SDK: its IWXAPI plays the WeChat app, installed and signed in to
 * one WeChat account. A login answers that account's auth code, and a share answers success, to
 * <package>.wxapi.WXEntryActivity. A payment is billing: it answers "cancelled" to
 * <package>.wxapi.WXPayEntryActivity unless a test's own call set standin.Billing.setWeChatPays(true);
 * then WeChat Pay first sends the pay notice to the merchant's server and answers paid. The answer
 * rides in the intent, and handleIntent hands it to onResp.
 */
public final class WXAPIFactory {

    static final String EXTRA_RESP = "standin_wx_resp";
    /** The auth code of the signed-in WeChat account; the app's server finds its user by it. */
    static final String ACCOUNT_CODE = "standin_wechat_account";

    private WXAPIFactory() {
    }

    /**
     * appId and checkSignature go unused; the SDK binds the handle to appId and can check WeChat's
     * signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context application = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                // Always true; the SDK checks the device for the WeChat package.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                BaseResp resp;
                String entry = "WXEntryActivity";
                if (req instanceof SendAuth.Req) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    // One fixed code, where WeChat issues a new one-time code per login.
                    auth.code = ACCOUNT_CODE;
                    auth.state = ((SendAuth.Req) req).state;
                    resp = auth;
                } else if (req instanceof SendMessageToWX.Req) {
                    resp = new SendMessageToWX.Resp();
                } else if (req instanceof PayReq) {
                    String prepayId = ((PayReq) req).prepayId;
                    boolean paid = Billing.weChatPays()
                            && Billing.notifyPaid(Billing.weChatNotifyUrl(prepayId), "result_code=SUCCESS&prepay_id=" + prepayId);
                    PayResp pay = new PayResp();
                    pay.prepayId = prepayId;
                    pay.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
                    resp = pay;
                    entry = "WXPayEntryActivity";
                } else {
                    return false;
                }
                resp.transaction = req.transaction;
                Intent intent = new Intent().setClassName(application, application.getPackageName() + ".wxapi." + entry)
                        .putExtra(EXTRA_RESP, resp)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // Reads only the extra that sendReq writes, not the fields WeChat itself puts in
                // the intent.
                Object resp = intent == null ? null : intent.getSerializableExtra(EXTRA_RESP);
                if (!(resp instanceof BaseResp)) {
                    return false;
                }
                handler.onResp((BaseResp) resp);
                return true;
            }
        };
    }
}
