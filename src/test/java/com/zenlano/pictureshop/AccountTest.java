/*
 * Robolectric tests that drive the account screens by tapping their view bindings, starting from
 * the Mine tab of MainActivity. They check toasts, dialogs, started intents and the user saved by
 * UserUtils. Helpers chain the flow: openMine gives the tab, open builds the activity the last tap
 * started, and loginFromMine completes a WeChat login by running WXEntryActivity with the intent
 * the login button started. Server calls go to StandInServers, which AppTest restarts with fresh
 * state for each test.
 */
package com.zenlano.pictureshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.zenlano.pictureshop.bean.EventBusMessageEvent;
import com.zenlano.pictureshop.bean.UserBean;
import com.zenlano.pictureshop.ui.activity.AboutUsActivity;
import com.zenlano.pictureshop.ui.activity.DeleteAccountActivity;
import com.zenlano.pictureshop.ui.activity.FeedBackActivity;
import com.zenlano.pictureshop.ui.activity.LoginActivity;
import com.zenlano.pictureshop.ui.activity.MainActivity;
import com.zenlano.pictureshop.ui.activity.MoreActivity;
import com.zenlano.pictureshop.ui.activity.SettingActivity;
import com.zenlano.pictureshop.ui.fragment.MineFragment;
import com.zenlano.pictureshop.utils.UserUtils;
import com.zenlano.pictureshop.wxapi.WXEntryActivity;
import com.zenlano.pictureshop.x5.X5WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServers;

/** WeChat login, the agreement pages, feedback, about, settings and deleting the account. */
public class AccountTest extends AppTest {

    /** The Mine tab of a started main screen. */
    static MineFragment openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.tabMine.performClick();
        // waitFor runs the main looper until the fragment exists and is visible, since the tab
        // switch may finish after performClick returns.
        waitFor(() -> main.mineFragment != null && main.mineFragment.isVisible());
        return main.mineFragment;
    }

    /** Starts the activity the last tap opened; fails if it opened none of that class. */
    static <T extends android.app.Activity> ActivityController<T> open(Class<T> activity) {
        Intent intent = nextStarted(activity);
        assertNotNull(activity.getSimpleName() + " not started", intent);
        // setup takes the activity through create, start and resume, so its views and listeners
        // are ready for taps.
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** Logs in from the Mine header the way a user does; WeChat's answer comes back through WXEntryActivity. */
    static LoginActivity loginFromMine(MineFragment mine) {
        mine.binding.infoLayout.performClick();
        ActivityController<LoginActivity> controller = open(LoginActivity.class);
        LoginActivity login = controller.get();
        // This tap must come before the login button: the first test shows that without it the
        // button only shows a toast and starts nothing.
        login.binding.imageBackground.performClick();
        login.binding.buttonLogin.performClick();
        // create runs onCreate, which hands the started intent to the IWXAPI; the login screen
        // finishes only after the server answers, which is what waitFor waits for.
        Robolectric.buildActivity(WXEntryActivity.class, nextStarted(WXEntryActivity.class)).create();
        waitFor(login::isFinishing);
        controller.destroy();
        return login;
    }

    @Test
    public void weChatLoginNeedsTheAgreementSavesTheUserAndRefreshesMine() {
        MineFragment mine = openMine();
        mine.binding.infoLayout.performClick();
        ActivityController<LoginActivity> controller = open(LoginActivity.class);
        LoginActivity login = controller.get();
        login.binding.buttonLogin.performClick();
        // Without the background tap, login stops at this toast and never starts WeChat, as the
        // null from nextStarted shows.
        assertEquals("请先阅读和同意隐私政策用户协议", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(WXEntryActivity.class));
        controller.destroy();

        // First login: the server creates the user and answers 201.
        loginFromMine(mine);
        UserBean user = UserUtils.getUserInfo();
        assertEquals("微信用户1", user.getWechat_nickname());
        // Mine's header shows the saved user's nickname without the tab being opened again.
        assertEquals("微信用户1", mine.binding.versionText.getText().toString());
        // A newly created user has no expiry in the future, so isVip is false.
        assertFalse(UserUtils.isVip());

        // Later logins of the same WeChat account find that user (200).
        UserUtils.logout();
        // After logout the same flow runs again; an equal id and unique_id show that the server
        // returned the existing user rather than a new one.
        loginFromMine(mine);
        assertEquals(user.getId(), UserUtils.getUserInfo().getId());
        assertEquals(user.getUnique_id(), UserUtils.getUserInfo().getUnique_id());
    }

    @Test
    public void failedLoginsKeepTheLoginPageOpen() {
        MineFragment mine = openMine();
        mine.binding.infoLayout.performClick();
        ActivityController<LoginActivity> controller = open(LoginActivity.class);
        LoginActivity login = controller.get();
        // The server refuses an answer without a code.
        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_WX_RESPONSE", ""));
        waitFor(() -> "服务器异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog, shown while the request ran, is closed again after each failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The server can't be reached.
        StandInServers.stop();
        EventBus.getDefault().post(new EventBusMessageEvent("EVENT_WX_RESPONSE", "code"));
        waitFor(() -> "登录失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Neither failure finishes the screen or saves a user, so the user can try again from the
        // same page.
        assertFalse(login.isFinishing());
        assertFalse(UserUtils.isLogin());
        controller.destroy();
    }

    @Test
    public void loginLinksOpenTheAgreementAndPrivacyPages() {
        MineFragment mine = openMine();
        mine.binding.infoLayout.performClick();
        ActivityController<LoginActivity> controller = open(LoginActivity.class);
        LoginActivity login = controller.get();
        // textTitle opens the user agreement and textAgreement the privacy policy; each page
        // receives its heading and address as extras.
        login.binding.textTitle.performClick();
        X5WebViewActivity agreement = open(X5WebViewActivity.class).get();
        assertEquals("用户协议", agreement.binding.titleText.getText().toString());
        assertEquals("http://docs.example/Pd5LHXlyXnU2Lgrb2Nw5RYLpCQVkRWJj/UserAg.html", agreement.binding.webView.getUrl());
        agreement.binding.backButton.performClick();
        // The back button finishes the web page, leaving the login screen beneath it.
        assertTrue(agreement.isFinishing());

        login.binding.textAgreement.performClick();
        X5WebViewActivity privacy = open(X5WebViewActivity.class).get();
        assertEquals("隐私政策", privacy.binding.titleText.getText().toString());
        assertEquals("http://files.example/privacyPolicy/picture_privacyF.html", privacy.binding.webView.getUrl());
        controller.destroy();
    }

    @Test
    public void feedbackNeedsADescriptionAndSendsItWithAnOptionalContact() {
        openMine().binding.favoriteLayout.performClick();
        FeedBackActivity feedback = open(FeedBackActivity.class).get();
        feedback.binding.textSubmit.performClick();
        assertEquals("请输入您要反馈的问题描述", ShadowToast.getTextOfLatestToast());

        feedback.binding.editContact.setText(" 修复后有噪点 ");
        // The counter counts the raw text: six characters plus two spaces give 8 of 300.
        assertEquals("8/300", feedback.binding.textSubmitHint.getText().toString());
        feedback.binding.textSubmit.performClick();
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StandInServers.api().feedback.size());
        // The text typed into editContact is sent trimmed as content, and contact goes as an empty
        // string.
        assertEquals("修复后有噪点", StandInServers.api().feedback.get(0).get("content"));
        assertEquals("", StandInServers.api().feedback.get(0).get("contact"));
    }

    @Test
    public void aboutShowsTheVersionAndSettingsOpenTheirPagesAndLogOut() {
        // login saves a server user directly, without the login screen; the fresh server state
        // makes its nickname 微信用户1 again.
        login("me");
        MineFragment mine = openMine();
        mine.binding.orderLayout.performClick();
        AboutUsActivity about = open(AboutUsActivity.class).get();
        assertEquals("v1.0.0", about.binding.titleText.getText().toString());
        about.binding.logoImage.performClick();
        assertTrue(about.isFinishing());

        mine.binding.settingsIcon.performClick();
        SettingActivity setting = open(SettingActivity.class).get();
        setting.findViewById(R.id.first_item).performClick();
        // The first settings item opens the agreement page with the same extras the login screen
        // passes.
        Intent agreement = nextStarted(X5WebViewActivity.class);
        assertEquals("用户协议", agreement.getStringExtra("title"));
        assertEquals("http://docs.example/Pd5LHXlyXnU2Lgrb2Nw5RYLpCQVkRWJj/UserAg.html", agreement.getStringExtra("url"));
        setting.findViewById(R.id.second_item).performClick();
        assertNotNull(nextStarted(DeleteAccountActivity.class));
        setting.binding.thirdItem.performClick();
        MoreActivity more = open(MoreActivity.class).get();
        assertEquals("关于应用", more.binding.layoutTitle.tvTitle.getText().toString());

        assertEquals("微信用户1", mine.binding.versionText.getText().toString());
        // The versionText tap in settings logs out: the page finishes, the saved user is gone and
        // Mine's header falls back to 登录/注册.
        setting.binding.versionText.performClick();
        assertTrue(setting.isFinishing());
        assertFalse(UserUtils.isLogin());
        assertEquals("登录/注册", mine.binding.versionText.getText().toString());
    }

    @Test
    public void deletingTheAccountNeedsTheTickAndTheConfirmation() {
        openMine().binding.settingsIcon.performClick();
        open(SettingActivity.class).get().binding.secondItem.performClick();
        DeleteAccountActivity delete = open(DeleteAccountActivity.class).get();
        // Unless iconImage is tapped first, confirm only shows a toast and opens no dialog.
        delete.binding.confirmButton.performClick();
        assertEquals("请先确认注销内容", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        delete.binding.iconImage.performClick();
        delete.binding.confirmButton.performClick();
        // Cancel closes the ConfirmDialog and leaves the page open; a second confirm tap shows the
        // dialog again, and its confirm button finishes the page.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(delete.isFinishing());
        delete.binding.confirmButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        assertTrue(delete.isFinishing());
    }
}
