/*
 * Robolectric tests of the home screen hosted by MainActivity. Each test builds the activity and
 * polls with the inherited waitFor until server data arrives, then checks the grid order, the
 * banners, the delayed VIP prompt and the behaviour for one channel. The static helpers
 * assertStarted, item and click are also used by MineTest. Started intents are popped in order, so
 * every expected launch must be consumed before the next one is checked.
 */
package com.zenlano.pictureshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.pictureshop.bean.VersionControlBean;
import com.zenlano.pictureshop.ui.activity.MainActivity;
import com.zenlano.pictureshop.ui.activity.PictureShopActivity;
import com.zenlano.pictureshop.ui.activity.VideoSnapshotsActivity;
import com.zenlano.pictureshop.ui.activity.VipActivity;
import com.zenlano.pictureshop.ui.fragment.HomeFragment;
import com.zenlano.pictureshop.utils.ProductConfig;
import com.zenlano.pictureshop.utils.VipUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServers;

public class HomeTest extends AppTest {

    @Test
    public void gridShowsServerEntriesBySortThenBuiltInsAndOpensTheTappedEffect() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = activity.homeFragment;
        // Waits for all 20 entries. Checking the order earlier could see a partial list while the
        // server response is still pending.
        waitFor(() -> home.adapter.getData().size() == 20);
        List<String> types = home.adapter.getData().stream().map(f -> f.getServerData().getContentType()).collect(Collectors.toList());
        // The first group of types comes from the server and the rest are built in. Index 11 is
        // aiDraw, whose title is checked next.
        assertEquals(List.of("repair", "coloring", "toCartoon", "pencilDrawing", "sketch", "gender", "faceChang", "enlarge",
                "idPhoto", "appearance", "videoSnapshots", "aiDraw", "colourDrawing", "oilPainting", "head", "cinemagraph",
                "stylization", "enhance", "eliminate", "changeBG"), types);
        assertEquals(activity.getString(R.string.title_aiDraw), home.adapter.getData().get(11).getServerData().getStyleTitle());
        RecyclerView grid = home.binding.recyclerView;
        // Position 2 is toCartoon in the list above, so the started intent must carry that content
        // type.
        click(grid, 2);
        // Position 0 must still be bound after the scroll to position 2, and it must show its
        // expected label.
        assertEquals("老照片修复", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.name)).getText().toString());
        Intent effect = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureShopActivity.class.getName(), effect.getComponent().getClassName());
        assertEquals("toCartoon", effect.getStringExtra("contentType"));
        // Position 10 is videoSnapshots, which opens its own activity instead of
        // PictureShopActivity.
        click(grid, 10);
        assertEquals(VideoSnapshotsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // a built-in entry's pictures come from the content server
        View aiDraw = item(grid, 11);
        // Both images load asynchronously, so the test polls until each ImageView holds a
        // drawable.
        waitFor(() -> ((ImageView) aiDraw.findViewById(R.id.big_iv)).getDrawable() != null
                && ((ImageView) aiDraw.findViewById(R.id.little_iv)).getDrawable() != null);
    }

    @Test
    public void bannersOpenTheirPagesStartUpCallsRunAndANonVipGetsTheVipPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = activity.homeFragment;
        // Waits until StandInServers has recorded exactly one activation and the price
        // configuration has loaded.
        waitFor(() -> StandInServers.api().activations == 1 && ProductConfig.getPriceConfig() != null);
        assertEquals(3, ProductConfig.getPriceConfig().getInitial().size());
        // Advancing the main looper 300 ms runs a delayed start-up step that opens VipActivity for
        // a guest. Popping that intent here leaves only banner launches for the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertStarted(activity, VipActivity.class);

        // The first two banners open effects with fixed content types. The third and fourth open
        // the VIP page for a non-VIP user.
        home.binding.firstImage.performClick();
        assertEquals("coloring", assertStarted(activity, PictureShopActivity.class).getStringExtra("contentType"));
        home.binding.secondImage.performClick();
        assertEquals("repair", assertStarted(activity, PictureShopActivity.class).getStringExtra("contentType"));
        home.binding.thirdImage.performClick();
        assertStarted(activity, VipActivity.class);
        home.binding.fourthImage.performClick();
        assertStarted(activity, VipActivity.class);
    }

    @Test
    public void aLifetimeVipGetsNoVipPageNorVipBanner() {
        // A logged-in lifetime VIP gets no intent after the same 300 ms delay, and the fourth
        // banner is hidden.
        login("home-vip");
        buyVip();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.homeFragment.binding.fourthImage.getVisibility());
    }

    @Test
    public void onXiaomiTheVipStateIsAskedAtStartAndThePushRowIsHidden() throws Exception {
        // The channel meta-data must be written into the installed package info before the
        // activity is built, so that start-up reads it.
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packages).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "xiaomi");
        VersionControlBean before = VipUtils.getVipInfo();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Compares by reference: a new VIP info object shows that the start-up call replaced the
        // stored one.
        waitFor(() -> VipUtils.getVipInfo() != before);
        activity.binding.tabMine.performClick();
        waitFor(() -> activity.mineFragment != null && activity.mineFragment.isVisible());
        assertEquals(View.GONE, activity.mineFragment.binding.historyLayout.getVisibility());
    }

    /**
     * Pops the next started intent, checks its target class and returns it so callers can read its
     * extras. If nothing was started, the call fails with a NullPointerException rather than an
     * assertion.
     */
    static Intent assertStarted(Activity activity, Class<?> page) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static View item(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        // Idles the main looper so the scroll request is processed before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric views have no size unless measured, so a fixed 1080x1920 measure and layout
        // is forced. Without it, findViewHolderForAdapterPosition can return null for the
        // requested position.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(RecyclerView grid, int position) {
        item(grid, position).performClick();
    }
}
