/*
 * Opens the VIP page from anywhere, using the application object rather than an activity as the
 * context to start it.
 */
package com.zenlano.pictureshop.utils;

import android.content.Intent;

import com.zenlano.pictureshop.MyApplication;
import com.zenlano.pictureshop.ui.activity.VipActivity;

/**
 * The banner and button action: opens the VIP page.
 */
public class ActionUtils {

    public static void open() {
        Intent intent = new Intent(MyApplication.getInstance(), VipActivity.class);
        // An activity started from a non-activity context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }
}
