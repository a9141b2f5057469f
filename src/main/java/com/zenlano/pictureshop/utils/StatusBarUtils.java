/*
 * Sets a screen's status bar colour and icon shade through the activity's window. The screens here
 * call setStatusBarColor, then initStatusBar, in initPresenter.
 */
package com.zenlano.pictureshop.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

/**
 * Status bar colour and icon shade of a screen.
 */
public class StatusBarUtils {

    /**
     * Paints the status bar with a colour resource; darkText gives dark icons for a light colour.
     */
    public static void setStatusBarColor(Activity activity, @ColorRes int colorRes, boolean darkText) {
        Window window = activity.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        // The insets controller sets the icon shade apart from the colour, so both must be passed
        // together.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(darkText);
    }

    /**
     * Lets the window draw the status bar background itself, opaque, so the colour shows.
     */
    public static void initStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status bar would show the content behind it instead of the colour set with
        // setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
