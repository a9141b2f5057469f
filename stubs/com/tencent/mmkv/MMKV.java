package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for Tencent's MMKV (its native library runs on Android devices only). The called
 * members keep their values in SharedPreferences; the default instance is the preferences file
 * "mmkv.default". As with MMKV, initialize must run before defaultMMKV.
 */
public class MMKV {

    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Returns the folder MMKV would keep its files in.
     */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        defaultInstance = null;
        // This folder is only reported: the values go to the SharedPreferences file, whereas MMKV
        // keeps its files under it.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        return preferences.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String decodeString(String key) {
        return preferences.getString(key, null);
    }

    public void removeValueForKey(String key) {
        preferences.edit().remove(key).commit();
    }
}
