/*
 * Checks MainActivity's bottom tabs and its back-key handling. Tabs are switched through icon,
 * label and tab views alike, and each switch is awaited with waitFor because fragment transactions
 * complete asynchronously. The double-back check uses the Robolectric main-looper clock to place
 * presses inside or outside the 2 s window.
 */
package com.zenlano.pictureshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.zenlano.pictureshop.ui.activity.MainActivity;
import com.zenlano.pictureshop.ui.fragment.HistoryFragment;
import com.zenlano.pictureshop.ui.fragment.HomeFragment;
import com.zenlano.pictureshop.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnHomeSwitchesTabsAndExitsOnDoubleBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof HomeFragment);
        // The ids do not follow the tabs' contents: the HomeFragment tab is marked by iconAlbum,
        // and tabHome leads to the history fragment.
        assertTrue(activity.binding.iconAlbum.isSelected());

        activity.binding.tabHome.performClick();
        waitFor(() -> activity.historyFragment != null && activity.historyFragment.isVisible());
        assertFalse(home.isVisible());
        assertTrue(activity.binding.iconHome.isSelected());
        // The selected label is expected to use #333333 and unselected ones #B6B6B6.
        assertEquals(Color.parseColor("#333333"), activity.binding.labelHome.getCurrentTextColor());
        assertEquals(Color.parseColor("#B6B6B6"), activity.binding.labelAlbum.getCurrentTextColor());

        activity.binding.labelMine.performClick();
        waitFor(() -> activity.mineFragment != null && activity.mineFragment.isVisible());
        assertFalse(activity.historyFragment.isVisible());
        activity.binding.iconAlbum.performClick();
        waitFor(home::isVisible);
        assertFalse(activity.mineFragment.isVisible());
        // each tab's fragment is added once and kept
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(1) instanceof HistoryFragment);
        assertTrue(activity.getSupportFragmentManager().getFragments().get(2) instanceof MineFragment);

        // two presses more than 2 s apart only warn; two within 2 s leave the app
        pressBack(activity);
        assertEquals(activity.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        // Idling 2001 ms puts the next press just past the 2 s window, so it only warns again. The
        // press right after it falls within the window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        pressBack(activity);
        assertFalse(activity.isFinishing());
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends a full down and up pair, as a real key press would, through dispatchKeyEvent.
     */
    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }
}
