/*
 * Shows short toasts on the application context, so callers need no activity; showResource looks
 * up the string resource and hands the text to show.
 */
package com.zenlano.pictureshop.utils;

import android.widget.Toast;

import androidx.annotation.StringRes;

import com.zenlano.pictureshop.MyApplication;

/**
 * Short toasts over the application context.
 */
public class ToastUtils {

    public static void show(String message) {
        Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showResource(@StringRes int resId) {
        show(MyApplication.getInstance().getString(resId));
    }
}
