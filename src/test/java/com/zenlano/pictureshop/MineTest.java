/*
 * Tests the Mine tab as the user's login and VIP state change. The first test logs in, pays for a
 * quarter and then buys lifetime VIP, refreshing the user each time and waiting for the header to
 * follow. It then logs out from SettingActivity and expects the still-live fragment to reset
 * immediately. The second test checks each row's click target with HomeTest.assertStarted and
 * checks that the push switch persists in MMKV. openMine builds a fresh MainActivity on every
 * call.
 */
package com.zenlano.pictureshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.tencent.mmkv.MMKV;
import com.zenlano.pictureshop.ui.activity.AboutUsActivity;
import com.zenlano.pictureshop.ui.activity.FeedBackActivity;
import com.zenlano.pictureshop.ui.activity.LoginActivity;
import com.zenlano.pictureshop.ui.activity.MainActivity;
import com.zenlano.pictureshop.ui.activity.SettingActivity;
import com.zenlano.pictureshop.ui.activity.VipActivity;
import com.zenlano.pictureshop.ui.fragment.MineFragment;
import com.zenlano.pictureshop.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MineTest extends AppTest {

    @Test
    public void showsTheUserAndFollowsItsRefreshAndLogout() {
        login("mine");
        MineFragment mine = openMine();
        // The view ids do not match what the views show: versionText holds the user name,
        // nicknameText the VIP action and idText the membership line.
        assertEquals("微信用户1", text(mine.binding.versionText));
        assertEquals("立即开通", text(mine.binding.nicknameText));
        assertEquals(View.GONE, mine.binding.messageIcon.getVisibility());

        payOrder("initial_quarter");
        // refreshUser(true) fetches the user again. The header updates asynchronously, hence the
        // waitFor.
        UserUtils.refreshUser(true);
        waitFor(() -> text(mine.binding.nicknameText).equals("查看"));
        // A quarter is expected to last 90 days. For example, paying on day D shows an expiry of D
        // plus 90 days, formatted yyyy-MM-dd.
        String expiry = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 90 * 86400_000L));
        assertEquals("会员总时长: " + expiry + " 到期", text(mine.binding.idText));
        assertEquals(View.VISIBLE, mine.binding.messageIcon.getVisibility());
        buyVip();
        UserUtils.refreshUser(true);
        waitFor(() -> text(mine.binding.idText).equals("会员总时长: 终身"));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The versionText view in SettingActivity logs the user out. The Mine fragment must reset
        // without any refresh call.
        setting.binding.versionText.performClick();
        assertFalse(UserUtils.isLogin());
        assertEquals("登录/注册", text(mine.binding.versionText));
        assertEquals("开通会员，尊享更多特权", text(mine.binding.idText));
        assertEquals("立即开通", text(mine.binding.nicknameText));
        assertEquals(View.GONE, mine.binding.messageIcon.getVisibility());
    }

    @Test
    public void rowsOpenTheirPagesAndThePushSwitchIsKept() {
        MineFragment mine = openMine();
        mine.binding.infoLayout.performClick();
        HomeTest.assertStarted(mine.requireActivity(), LoginActivity.class);
        mine.binding.settingsIcon.performClick();
        HomeTest.assertStarted(mine.requireActivity(), SettingActivity.class);
        mine.binding.nicknameText.performClick();
        HomeTest.assertStarted(mine.requireActivity(), VipActivity.class);
        mine.binding.couponLayout.performClick();
        HomeTest.assertStarted(mine.requireActivity(), VipActivity.class);
        mine.binding.orderLayout.performClick();
        HomeTest.assertStarted(mine.requireActivity(), AboutUsActivity.class);
        mine.binding.favoriteLayout.performClick();
        HomeTest.assertStarted(mine.requireActivity(), FeedBackActivity.class);

        // The push switch starts selected. A click stores false under CACHE_PUSH_ON_OFF, which a
        // newly built fragment reads back as unselected.
        assertTrue(mine.binding.vipBadge.isSelected());
        mine.binding.vipBadge.performClick();
        assertFalse(mine.binding.vipBadge.isSelected());
        assertFalse(MMKV.defaultMMKV().decodeBool("CACHE_PUSH_ON_OFF", true));
        assertFalse(openMine().binding.vipBadge.isSelected());

        // a logged-in user's header opens nothing
        login("mine-rows");
        // Once the user is logged in, clicking the header of the already-built fragment starts
        // nothing.
        mine.binding.infoLayout.performClick();
        assertNull(shadowOf(mine.requireActivity()).getNextStartedActivity());
    }

    private static MineFragment openMine() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.binding.tabMine.performClick();
        waitFor(() -> activity.mineFragment != null && activity.mineFragment.isVisible());
        return activity.mineFragment;
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }
}
