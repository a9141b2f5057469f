/*
 * Hosts a three-tab bottom bar whose tabs swap fragments inside R.id.container. initView adds the
 * first fragment and routes clicks on every tab view to onClick. onClick maps the clicked view to
 * an index, and switchFragment then hides the shown fragment, shows or lazily adds the target one,
 * and restyles icons and labels. Static fields hold the WeChat API handle, the order number and
 * the price selection that PayResultActivity reads after a payment. The activity registers on the
 * default EventBus in initPresenter and unregisters in onDestroy, and it exits only after two back
 * presses within 2000 ms.
 */
package com.zenlano.pictureshop.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenlano.pictureshop.R;
import com.zenlano.pictureshop.BaseActivity;
import com.zenlano.pictureshop.bean.EventBusMessageEvent;
import com.zenlano.pictureshop.databinding.ActivityMainBinding;
import com.zenlano.pictureshop.ui.fragment.HistoryFragment;
import com.zenlano.pictureshop.ui.fragment.HomeFragment;
import com.zenlano.pictureshop.ui.fragment.MineFragment;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import com.zenlano.pictureshop.utils.ActivityStack;
import com.zenlano.pictureshop.utils.StatusBarUtils;
import com.zenlano.pictureshop.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActivityMainBinding> implements View.OnClickListener {

    /**
     * Only homeFragment is created up front, in initView; the other two start null and are made or
     * recovered by switchFragment. currentFragment is the one now shown, and currentTab is the
     * last index passed to switchFragment.
     */
    public HomeFragment homeFragment;
    public HistoryFragment historyFragment;
    public MineFragment mineFragment;
    public Fragment currentFragment;
    public int currentTab;

    /**
     * These static fields are shared across activities: out_trade_no is the order number that
     * PayResultActivity queries and reports, and mWXapi is replaced each time initWxApi runs.
     */
    public static String prepay_id;// 预支付交易会话ID
    public static String out_trade_no;// 商户订单号
    public static IWXAPI mWXapi;

    /**
     * PayResultActivity reads both values: price is the index, 0 to 2, into a product list, and
     * priceHigher picks the list (1 initial, 0 test, 2 third_products). With the defaults shown,
     * reports read entry 2 of the initial list.
     */
    public static int price = 2;
    public static int priceHigher = 1;

    /**
     * Set by the first back press and cleared by a delayed runnable 2000 ms later; while it is
     * true, another back press exits.
     */
    public boolean exitPending;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent messageEvent) {
        // Runs on the main thread for each event posted to the default bus while this activity is
        // registered, such as the close event that PayResultActivity posts.
        if (messageEvent != null && !TextUtils.isEmpty(messageEvent.getmMessage())) {

        }
    }

    public final void initWxApi() {
        // The handle is created and registered with the same app id string; because the field is
        // static, the newest instance's handle replaces any earlier one.
        mWXapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        mWXapi.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 设置tab被选中的状态
     */
    public final void highlightTab(TextView tv) {
        // Dark grey marks the selected label, while dimTab applies the lighter grey;
        // switchFragment calls one or the other on each of the three labels.
        tv.setTextColor(Color.parseColor("#333333"));
    }

    /**
     * 设置tab没有被选中的状态
     */
    public final void dimTab(TextView tv) {
        tv.setTextColor(Color.parseColor("#B6B6B6"));
    }

    @Override
    public void initPresenter() {
        StatusBarUtils.setStatusBarColor(this, R.color.theme, true);
        StatusBarUtils.initStatusBar(this);

        // The isRegistered check is needed because EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initWxApi();
    }

    @Override
    public void initView() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        homeFragment = new HomeFragment();
        currentFragment = homeFragment;
        currentTab = 0;
        // The tag must match the one switchFragment looks up, so that after recreation the
        // existing fragment is found instead of a second one being added.
        transaction.add(R.id.container, homeFragment, "homeFragment");
        transaction.commit();

        // Setting currentTab to 0 above and marking the album tab here keep the UI in step with
        // the early return in switchFragment, so a tap on the album tab at start does nothing.
        binding.iconAlbum.setSelected(true);
        highlightTab(binding.labelAlbum);

        // The container, the icon and the label of each tab all route to onClick, so a tap on any
        // of them switches the tab.
        binding.tabAlbum.setOnClickListener(this);
        binding.iconAlbum.setOnClickListener(this);
        binding.labelAlbum.setOnClickListener(this);

        binding.tabHome.setOnClickListener(this);
        binding.iconHome.setOnClickListener(this);
        binding.labelHome.setOnClickListener(this);

        binding.tabMine.setOnClickListener(this);
        binding.iconMine.setOnClickListener(this);
        binding.labelMine.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops later posts from reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The home views map to index 1, which shows historyFragment, and the album views map to
        // index 0, which shows homeFragment. Each tap vibrates even when the tab is already
        // current, because switchFragment returns early only after that.
        if (view.getId() == R.id.tab_home
                || view.getId() == R.id.icon_home
                || view.getId() == R.id.label_home) {
            vibrate();
            switchFragment(1);
        } else if (view.getId() == R.id.tab_album
                || view.getId() == R.id.icon_album
                || view.getId() == R.id.label_album) {
            vibrate();
            switchFragment(0);
        } else if (view.getId() == R.id.tab_mine
                || view.getId() == R.id.icon_mine
                || view.getId() == R.id.label_mine) {
            vibrate();
            switchFragment(2);
        }
    }

    /**
     * 短震动
     */
    public final void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // A 30 ms pulse.
        vibrator.vibrate(30);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Trace: the first press shows the toast and sets exitPending, and a Handler on the main
        // looper clears it after 2000 ms. A second press inside that window runs the exit steps,
        // and any exception they throw is only printed. Returning true consumes the key, so the
        // default back action never finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPending) {
                try {
                    MobclickAgent.onKillProcess(getApplicationContext());
                    ActivityStack.getInstance().exitApp(this, true);
                    moveTaskToBack(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                exitPending = true;
                ToastUtils.showResource(R.string.press_again_exit);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /*-----------------------fragment 切换----------------------*/
    /**
     * fragment 切换
     */
    public void switchFragment(int index) {
        // Returning on the current index stops the same fragment being hidden, shown and committed
        // again.
        if (currentTab == index) return;
        currentTab = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            // Hiding the old fragment first leaves only one fragment visible once the target is
            // shown.
            transaction.hide(currentFragment);
        }
        switch (currentTab) {
            case 0:
                if (homeFragment == null) {
                    // After the activity is recreated, the fragment manager can still hold tagged
                    // fragments while these fields are null; reusing the tagged fragment stops a
                    // duplicate from being added.
                    if (getSupportFragmentManager().findFragmentByTag("homeFragment") != null) {
                        homeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag("homeFragment");
                    } else {
                        homeFragment = new HomeFragment();
                        transaction.add(R.id.container, homeFragment, "homeFragment");
                    }
                }
                currentFragment = homeFragment;
                binding.iconAlbum.setSelected(true);
                binding.iconHome.setSelected(false);
                binding.iconMine.setSelected(false);
                highlightTab(binding.labelAlbum);
                dimTab(binding.labelHome);
                dimTab(binding.labelMine);
                break;
            case 1:
                if (historyFragment == null) {
                    if (getSupportFragmentManager().findFragmentByTag("historyFragment") != null) {
                        historyFragment = (HistoryFragment) getSupportFragmentManager().findFragmentByTag("historyFragment");
                    } else {
                        historyFragment = new HistoryFragment();
                        transaction.add(R.id.container, historyFragment, "historyFragment");
                    }
                }
                currentFragment = historyFragment;
                binding.iconAlbum.setSelected(false);
                binding.iconHome.setSelected(true);
                binding.iconMine.setSelected(false);
                dimTab(binding.labelAlbum);
                highlightTab(binding.labelHome);
                dimTab(binding.labelMine);
                break;
            case 2:
                if (mineFragment == null) {
                    if (getSupportFragmentManager().findFragmentByTag("mineFragment") != null) {
                        mineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag("mineFragment");
                    } else {
                        mineFragment = new MineFragment();
                        transaction.add(R.id.container, mineFragment, "mineFragment");
                    }
                }
                currentFragment = mineFragment;
                binding.iconAlbum.setSelected(false);
                binding.iconHome.setSelected(false);
                binding.iconMine.setSelected(true);
                dimTab(binding.labelAlbum);
                dimTab(binding.labelHome);
                highlightTab(binding.labelMine);
                break;
        }
        // For an index outside 0 to 2 no case matches, so currentFragment stays the same and this
        // show undoes the hide above, while currentTab still takes the new index.
        if (currentFragment != null) {
            transaction.show(currentFragment);
        }
        // commitAllowingStateLoss lets a switch go through even after the state has been saved,
        // but that change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

}
