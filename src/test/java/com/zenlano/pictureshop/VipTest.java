/*
 * Drives the VIP purchase screens under Robolectric. openVip reaches the VIP page the way a user
 * does, from MainActivity once the price config has loaded. payResult opens whatever pay result
 * page a purchase started and waits until that page either closes or shows its success block. The
 * tests share login state, the static fields on MainActivity, and the payment switches in
 * standin.Billing, which decide whether Alipay or WeChat Pay reports a paid order.
 * StandInServers.api().payReports holds what the app sends to the server after a confirmed
 * payment. Inside each test, a switch must be set before the buy click it is meant to affect.
 */
package com.zenlano.pictureshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.pictureshop.bean.UserBean;
import com.zenlano.pictureshop.ui.activity.LoginActivity;
import com.zenlano.pictureshop.ui.activity.MainActivity;
import com.zenlano.pictureshop.ui.activity.PayResultActivity;
import com.zenlano.pictureshop.ui.activity.VipActivity;
import com.zenlano.pictureshop.utils.ProductConfig;
import com.zenlano.pictureshop.utils.UserUtils;
import com.zenlano.pictureshop.widget.LoopStaggeredGridLayoutManager;
import com.zenlano.pictureshop.widget.VerticalScrollTextView;
import com.zenlano.pictureshop.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

import standin.Billing;
import standin.StandInServers;

/** The VIP page, buying with Alipay or WeChat Pay, and the server-confirmed result. */
public class VipTest extends AppTest {

    /**
     * The VIP page the home tab opens for a non-VIP user, once the price config has come. Created
     * without setup(): its endless comment marquee never lets the looper go idle.
     */
    static VipActivity openVip() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // VipActivity is only looked for after ProductConfig holds the price config; reading the
        // started intents earlier could find none.
        waitFor(() -> ProductConfig.getPriceConfig() != null);
        // Advancing the main looper 300 ms runs work posted with a delay; without it, nextStarted
        // may find no VipActivity intent yet, and the assert below fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent intent = nextStarted(VipActivity.class);
        assertNotNull(intent);
        return Robolectric.buildActivity(VipActivity.class, intent).create().start().resume().get();
    }

    /** Opens the pay result page the payment started, and waits for the server's answer. */
    static PayResultActivity payResult() {
        Intent intent = nextStarted(PayResultActivity.class);
        assertNotNull("pay result page not started", intent);
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
        // An unconfirmed order makes the page finish, and a confirmed one shows
        // secondLinearLayout, so waiting on either ends the wait in both cases; callers then check
        // which one happened.
        waitFor(() -> result.isFinishing() || result.binding.secondLinearLayout.getVisibility() == View.VISIBLE);
        return result;
    }

    /**
     * findViewById gives null for an id that is not in the dialog, and performClick then throws
     * NullPointerException.
     */
    static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
    }

    @Test
    public void vipPageShowsPlansChoosesPlanAndChannelAndAsksBeforeLeaving() {
        VipActivity vip = openVip();
        assertEquals("季度会员", vip.mBinding.hintText.getText().toString());
        // Each monthly figure is the plan price over its months, to one decimal: 58/3 = 19.33
        // shows as ¥19.3, and 128/12 = 10.67 shows as ¥10.7.
        assertEquals("¥19.3/月", vip.mBinding.originalPriceText.getText().toString());
        assertEquals("¥58/季", vip.mBinding.noteText.getText().toString());
        assertEquals("¥98", vip.mBinding.titleText.getText().toString());
        assertEquals("¥10.7/月", vip.mBinding.discountText.getText().toString());
        assertEquals("¥128/年", vip.mBinding.labelText.getText().toString());
        assertEquals("¥148/终身", vip.mBinding.tertiaryButton.getText().toString());
        // Lifetime and WeChat Pay are chosen at first.
        assertEquals("initial_lifetime", vip.selectedProductId);
        assertEquals(View.VISIBLE, vip.mBinding.tertiaryButton.getVisibility());
        // crownImage marks WeChat Pay and vipBadge marks Alipay; later clicks flip both marks
        // together.
        assertTrue(vip.mBinding.crownImage.isSelected());
        assertFalse(vip.mBinding.vipBadge.isSelected());

        // A plan card sets selectedProductId and the static MainActivity.price (0 for the quarter,
        // 1 for the year), and shows only that plan's button. Because price is static, it outlives
        // the page.
        vip.mBinding.cardLayoutC.performClick();
        assertEquals("initial_quarter", vip.selectedProductId);
        assertEquals(0, MainActivity.price);
        assertEquals(View.VISIBLE, vip.mBinding.quarterButton.getVisibility());
        assertEquals(View.GONE, vip.mBinding.tertiaryButton.getVisibility());
        vip.mBinding.cardLayoutA.performClick();
        assertEquals("initial_year", vip.selectedProductId);
        assertEquals(1, MainActivity.price);
        assertEquals(View.GONE, vip.mBinding.quarterButton.getVisibility());

        vip.mBinding.footerLayout.performClick();
        assertTrue(vip.mBinding.vipBadge.isSelected());
        assertFalse(vip.mBinding.crownImage.isSelected());
        vip.mBinding.containerLayout.performClick();
        assertFalse(vip.mBinding.vipBadge.isSelected());
        assertTrue(vip.mBinding.crownImage.isSelected());

        // Comments and the server's notices.
        assertEquals(14, vip.commentAdapter.data.size());
        assertEquals("青柠时光", vip.commentAdapter.data.get(0).getName());
        // currentTextView can still be null before the notice marquee has started, so the null
        // check sits inside the wait rather than being read once.
        waitFor(() -> vip.mBinding.scrollText.currentTextView != null
                && "用户 微信用户138** 开通了终身会员".equals(vip.mBinding.scrollText.currentTextView.getText().toString()));

        // Back asks first: cancel stays, confirm leaves.
        vip.onBackPressed();
        // getLatestDialog is read right after each back action, so it is the leave dialog that
        // action just showed; the back arrow opens the same dialog as the system back.
        click(ShadowDialog.getLatestDialog(), R.id.dialog_cancel);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(vip.isFinishing());
        vip.mBinding.backImage.performClick();
        click(ShadowDialog.getLatestDialog(), R.id.dialog_confirm);
        assertTrue(vip.isFinishing());
    }

    @Test
    public void commentStripLoopsBackToItsLastItemAndNoticesAlignRightByDefault() {
        VipActivity vip = openVip();
        RecyclerView.LayoutManager comments = vip.mBinding.recyclerView.getLayoutManager();
        vip.mBinding.recyclerView.smoothScrollToPosition(0);
        // mSmoothScroller is a private field of RecyclerView.LayoutManager with no getter, so it
        // is read by reflection.
        RecyclerView.SmoothScroller scroller = ReflectionHelpers.getField(comments, "mSmoothScroller");
        // On the looping manager, smoothScrollToPosition(0) aims at the last item, itemCount − 1,
        // not at 0.
        assertEquals(comments.getItemCount() - 1, scroller.getTargetPosition());
        // a strip built from a layout's attributes sets its speed too
        LoopStaggeredGridLayoutManager fromLayout = new LoopStaggeredGridLayoutManager(vip, null, 0, 0);
        fromLayout.updateScrollSpeed();
        assertEquals(vip.getResources().getDisplayMetrics().density * 3, fromLayout.scrollSpeed, 0);
        assertEquals(Gravity.RIGHT, new VerticalScrollTextView(vip).gravity);
    }

    @Test
    public void buyingNeedsLoginAndAnUnpaidAlipayPaymentGrantsNothing() {
        VipActivity vip = openVip();
        vip.mBinding.buyButton.performClick();
        assertNotNull(nextStarted(LoginActivity.class));
        assertFalse(vip.isFinishing());

        // Footerlayout picks Alipay. With Billing's Alipay switch left off, payV2 answers
        // resultStatus 6001, so the page finishes with the failure toast and starts no result
        // page.
        login("buyer");
        vip.mBinding.footerLayout.performClick();
        vip.mBinding.buyButton.performClick();
        waitFor(vip::isFinishing);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(PayResultActivity.class));

        // Even a result page opened for that order finds it unpaid on the server, and fails.
        PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class).setup().get();
        waitFor(result::isFinishing);
        assertEquals(View.GONE, result.binding.secondLinearLayout.getVisibility());
        // The user that login returns still has an expiry of 0, isVip is false, and payReports
        // stays empty: a failed order grants and reports nothing.
        assertEquals(0, login("buyer").getVip_expire_time());
        assertFalse(UserUtils.isVip());
        assertTrue(StandInServers.api().payReports.isEmpty());
    }

    @Test
    public void paidAlipayOrderIsConfirmedByTheServerReportedAndMakesTheUserVip() {
        UserBean user = login("buyer");
        // A plan picked on an earlier visit must not be reported for this purchase.
        VipActivity earlier = openVip();
        earlier.mBinding.cardLayoutC.performClick();
        earlier.finish();

        VipActivity vip = openVip();
        // The lifetime plan is still the default, so the report must say 148 even though the
        // earlier visit left MainActivity.price at the quarter.
        vip.mBinding.vipBadge.performClick();
        // payV2 reads this switch when it runs, so it has to be set before the buy click.
        Billing.setAlipayPays(true);
        vip.mBinding.buyButton.performClick();
        waitFor(vip::isFinishing);
        PayResultActivity result = payResult();
        assertEquals(View.GONE, result.binding.firstLinearLayout.getVisibility());
        // The VIP flag and the report arrive after confirmation and not in step with it, hence the
        // wait for both together.
        waitFor(() -> UserUtils.isVip() && StandInServers.api().payReports.size() == 1);
        Map<String, String> report = StandInServers.api().payReports.get(0);
        assertEquals("148", report.get("vip"));
        assertEquals(String.valueOf(user.getId()), report.get("user_id"));
        // The order number the app kept in MainActivity.out_trade_no is the one payV2 sent in its
        // paid notice, so the report ties back to that order.
        assertEquals(MainActivity.out_trade_no, report.get("order_no"));

        // The success page counts down and closes itself.
        assertTrue(result.binding.textView.getText().toString().matches("返回\\dS"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(result.isFinishing());
    }

    @Test
    public void weChatPayAnswersThroughItsEntryPageAndOnlyAPaidOrderClosesTheVipPage() {
        login("buyer");
        VipActivity vip = openVip();
        vip.mBinding.cardLayoutA.performClick();
        vip.mBinding.buyButton.performClick();
        // A one-element array lets the lambda store the intent it found, because a lambda may only
        // capture effectively final locals.
        Intent[] answer = new Intent[1];
        waitFor(() -> (answer[0] = nextStarted(WXPayEntryActivity.class)) != null);
        // WXPayEntryActivity handles WeChat's answer during create(). With the WeChat switch off,
        // that answer is a failure, so the entry page closes with a toast and the VIP page stays
        // open.
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).create().get();
        assertTrue(cancelled.isFinishing());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(PayResultActivity.class));
        assertFalse(vip.isFinishing());
        assertFalse(UserUtils.isVip());

        Billing.setWeChatPays(true);
        vip.mBinding.buyButton.performClick();
        waitFor(() -> (answer[0] = nextStarted(WXPayEntryActivity.class)) != null);
        // create() alone is enough: a paid answer makes the entry page start the result page,
        // which then confirms the order and closes the VIP page.
        Robolectric.buildActivity(WXPayEntryActivity.class, answer[0]).create();
        PayResultActivity result = payResult();
        assertEquals(View.VISIBLE, result.binding.secondLinearLayout.getVisibility());
        assertTrue(vip.isFinishing());
        waitFor(() -> UserUtils.isVip() && StandInServers.api().payReports.size() == 1);
        // WeChat Pay was the default channel and cardLayoutA picked the year plan, so the report
        // carries 128.
        assertEquals("128", StandInServers.api().payReports.get(0).get("vip"));
    }
}
