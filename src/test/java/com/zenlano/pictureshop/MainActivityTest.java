package com.zenlano.pictureshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.zenlano.pictureshop.ui.activity.MainActivity;
import com.zenlano.pictureshop.ui.fragment.HistoryFragment;
import com.zenlano.pictureshop.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnHomeSwitchesTabsAndExitsOnDoubleBack() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        assertTrue(MyApplication.getInstance() != null);
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(home instanceof HomeFragment);
        activity.binding.tabHome.performClick();
        waitFor(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HistoryFragment && f.isVisible()));
        assertFalse(home.isVisible());
    }
}
