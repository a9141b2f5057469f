/*
 * Replaces only onResp of WXEntryActivity, so WeChat Pay answers reach here through the inherited
 * onCreate and onNewIntent handling.
 */
package com.zenlano.pictureshop.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.ui.activity.PayResultActivity;
import com.zenlano.pictureshop.utils.ToastUtils;
import com.zenlano.pictureshop.utils.UserUtils;

/**
 * WeChat starts this page with its answer to a WeChat Pay request; it takes the answer in as
 * WXEntryActivity does. As on VipActivity's Alipay path, a paid answer opens PayResultActivity,
 * which asks the server for the order state; any other answer, a cancel included, counts as failed.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            startActivity(new Intent(this, PayResultActivity.class));
        } else {
            ToastUtils.showResource(R.string.pay_failed);
            // Besides the toast, the failure is recorded in the flag kept by UserUtils; both
            // branches then finish, so the page closes whatever the answer.
            UserUtils.setPayFailed(true);
        }
        finish();
    }
}
