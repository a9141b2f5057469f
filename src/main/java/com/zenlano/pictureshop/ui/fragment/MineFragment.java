/*
 * Shows the user's profile panel, with avatar, nickname and VIP expiry read from UserUtils, and
 * sends taps to other activities or toggles a stored flag. initData registers with the default
 * EventBus and fetches the MMKV store, and initView reads that store, so it relies on initData
 * having run first. Events arrive on the main thread: "EVENT_REFRESH_USER" redraws the user info
 * and "EVENT_LOGIN_OUT" resets the views to logged-out texts. onDestroy unregisters from the bus.
 */
package com.zenlano.pictureshop.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.zenlano.pictureshop.BaseFragment;
import com.zenlano.pictureshop.MyApplication;
import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.bean.EventBusMessageEvent;
import com.zenlano.pictureshop.databinding.FragmentMineBinding;
import com.zenlano.pictureshop.ui.activity.AboutUsActivity;
import com.zenlano.pictureshop.ui.activity.FeedBackActivity;
import com.zenlano.pictureshop.ui.activity.LoginActivity;
import com.zenlano.pictureshop.ui.activity.SettingActivity;
import com.zenlano.pictureshop.ui.activity.VipActivity;
import com.tencent.mmkv.MMKV;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.zenlano.pictureshop.utils.ActionUtils;
import com.zenlano.pictureshop.utils.UserUtils;
import com.blankj.utilcode.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {
    /**
     * The default MMKV store, assigned in initData; it holds the "CACHE_PUSH_ON_OFF" flag that
     * initView reads and onClick toggles.
     */
    public MMKV mmkv;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent event) {
        // Null events and empty messages are ignored, and any message other than the two below
        // changes nothing.
        if (event != null && !TextUtils.isEmpty(event.getmMessage())) {
            if (TextUtils.equals("EVENT_REFRESH_USER", event.getmMessage())) {
                refreshUserInfo();
            } else if (TextUtils.equals("EVENT_LOGIN_OUT", event.getmMessage())) {
                showLoggedOutState();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        // The isRegistered check stops a second initData call from registering again, which
        // EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mmkv = MMKV.defaultMMKV();
    }

    @Override
    public void initView() {
        // The badge's selected state mirrors the stored flag, which is true when it was never
        // written. The opening click keeps the two in step.
        binding.vipBadge.setSelected(mmkv.decodeBool("CACHE_PUSH_ON_OFF", true));
        // On the "xiaomi" channel the history row is hidden; other channels keep the layout's
        // visibility.
        if (TextUtils.equals("xiaomi", MyApplication.getInstance().getChannel())) {
            binding.historyLayout.setVisibility(View.GONE);
        }
        refreshUserInfo();
        bindClickListeners();
    }

    public final void bindClickListeners() {
        binding.infoLayout.setOnClickListener(this);
        binding.settingsIcon.setOnClickListener(this);
        binding.nicknameText.setOnClickListener(this);
        binding.orderLayout.setOnClickListener(this);
        binding.favoriteLayout.setOnClickListener(this);
        binding.couponLayout.setOnClickListener(this);
        binding.vipBadge.setOnClickListener(this);
    }

    public final void refreshUserInfo() {
        // With no stored user info nothing is touched, so the views keep what the layout or an
        // earlier call set.
        if (UserUtils.getUserInfo() == null) return;

        // Avatar and nickname are shown only when logged in. An empty URL or nickname leaves the
        // previous contents in place.
        if (UserUtils.isLogin()) {
            if (!TextUtils.isEmpty(UserUtils.getUserInfo().getWechat_avatar_url())) {
                // The avatar is loaded as a bitmap and circle-cropped, and one drawable serves as
                // both placeholder and error image.
                Glide.with(context).asBitmap()
                        .placeholder(2131165597)
                        .error(2131165597)
                        .load(UserUtils.getUserInfo().getWechat_avatar_url())
                        .apply(RequestOptions.circleCropTransform())
                        .into(binding.avatarImage);
            }

            if (!TextUtils.isEmpty(UserUtils.getUserInfo().getWechat_nickname())) {
                binding.versionText.setText(UserUtils.getUserInfo().getWechat_nickname());
            }
        }

        // vip_expire_time is in seconds, hence the multiply by 1000 before comparing with
        // currentTimeMillis. A value of 0 leaves the VIP texts unchanged, while an expired
        // non-zero time still fills them.
        if (UserUtils.getUserInfo().getVip_expire_time() != 0) {
            binding.nicknameText.setText("查看");

            // Visible only while the expiry lies ahead: for example, 1,700,000,000 s becomes
            // 1,700,000,000,000 ms, which is then compared with the current time.
            binding.messageIcon.setVisibility(UserUtils.getUserInfo().getVip_expire_time() * 1000L > System.currentTimeMillis()
                    ? View.VISIBLE : View.GONE);

            long vipExpireTime = UserUtils.getUserInfo().getVip_expire_time() * 1000L;
            // An expiry more than 630720000000 ms away is shown as the lifetime text; otherwise
            // the label shows the expiry formatted as yyyy-MM-dd and then "到期".
            if (vipExpireTime - System.currentTimeMillis() > 630720000000L) {
                binding.idText.setText("会员总时长: 终身");
            } else {
                binding.idText.setText("会员总时长: " + TimeUtils.millis2String(vipExpireTime, "yyyy-MM-dd") + " 到期");
            }
        }
    }

    /**
     * Resets the four views that refreshUserInfo writes, plus the message icon, so a change to one
     * method needs the same change in the other.
     */
    public final void showLoggedOutState() {
        binding.avatarImage.setImageResource(2131165597);
        binding.versionText.setText("登录/注册");
        binding.idText.setText("开通会员，尊享更多特权");
        binding.nicknameText.setText("立即开通");
        binding.messageIcon.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_layout:
                // A tap on the info row while logged in does nothing.
                if (!UserUtils.isLogin()) {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.settings_icon:
                startActivity(SettingActivity.class);
                break;
            case R.id.buy_button:
                ActionUtils.open();
                break;
            case R.id.opening:
                // Reads the stored value (true if never written), inverts it, shows the result on
                // the badge and then stores it.
                boolean newState = !mmkv.decodeBool("CACHE_PUSH_ON_OFF", true);
                binding.vipBadge.setSelected(newState);
                mmkv.encode("CACHE_PUSH_ON_OFF", newState);
                break;
            case R.id.about_layout:
                startActivity(AboutUsActivity.class);
                break;
            case R.id.feedback_layout:
                startActivity(FeedBackActivity.class);
                break;
            case R.id.coupon_layout:
                startActivity(VipActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Drops the bus's reference to this fragment, balancing the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
