/*
 * Sets up the app when it runs in its main process: onCreate configures logging, the network
 * repository, LeanCloud, xUtils, Umeng analytics and MMKV. Other processes only store the
 * instance. The main-process check compares the package name with the process name, which is found
 * by polling ActivityManager.
 */
package com.zenlano.pictureshop;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import com.blankj.utilcode.util.LogUtils;
import app.network.ApiRepository;
import cn.leancloud.core.AppConfiguration;
import cn.leancloud.core.LeanCloud;
import io.reactivex.android.schedulers.AndroidSchedulers;
import d.g.a.d.h;

import org.xutils.x;

import java.util.Iterator;
import java.util.List;

public class MyApplication extends Application {
    public String channel = "";
    /**
     * Set at the start of onCreate in every process; getInstance returns null before that.
     */
    public static MyApplication instance;

    public static IWXAPI mWXapi;

    public static MyApplication getInstance(){
        return instance;
    }

    /**
     * Umeng preInit receives the channel read from the manifest meta-data. Logging is turned off,
     * page views are collected automatically and uncaught exceptions are reported.
     */
    public final void initUmengAnalytics() {
        //获取渠道名
        UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APPKEY",  getChannel());
        UMConfigure.setLogEnabled(false);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.setCatchUncaughtExceptions(true); //崩溃捕捉
    }

    /**
     * 获取渠道名
     */
    public String getChannel() {
        // Reads this package's UMENG_CHANNEL meta-data value; if the package info cannot be found,
        // the channel is the empty string.
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
             return "";
        }
    }

    public final void initBaiduChannel() {

    }
    public final void initToutiaoChannel() {

    }

    //获取进程名字
    public String getProcessName(Context context) {
        ActivityManager am = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE));
        if (am == null) {
            return null;
        }
        String processName = null;
        // Polls the running-process list, sleeping 100 ms between passes, until the entry whose
        // pid matches this process yields a non-empty name.
        while (TextUtils.isEmpty(processName)) {
            List<ActivityManager.RunningAppProcessInfo> l = am.getRunningAppProcesses();
            Iterator i = l.iterator();
            while (i.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo)(i.next());
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;
                    break;
                }
            }
            if (TextUtils.isEmpty(processName)) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return processName;
    }

    //判断是否为主进程
    public boolean inMainProcess() {
        String packageName = getPackageName();
        String processName = getProcessName(this);
        // The main process is named after the package, while extra processes declared in the
        // manifest carry a suffix, so only the main one compares equal.
        return TextUtils.equals(packageName, processName);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Third-party setup runs only in the main process; other processes keep just the instance.
        if (inMainProcess()) {

            h.f(this);
            h.e(this, 360.0F, 0, 0);
            LogUtils.getConfig().setLogSwitch(false);
            ApiRepository.getInstance().init(this);
            //LeanCloud初始化，回调在主线程
            AppConfiguration.config(true, AndroidSchedulers::mainThread);
            // All LeanCloud cache folders sit under the app's cache directory and are configured
            // before LeanCloud.initialize on the next lines.
            String cache = getCacheDir() + "/leancloud/";
            AppConfiguration.configCacheSettings(cache + "persistFiles/", cache + "data/", cache + "file/",
                    cache + "PaasKeyValueCache", cache + "command/", cache + "stats/", AppConfiguration.getDefaultSetting());
            LeanCloud.initialize(getString(R.string.leancloud_app_id), getString(R.string.leancloud_app_key), getString(R.string.leancloud_server_url));
            //xUtils初始化
            x.Ext.init(this);
            x.Ext.setDebug(false);

            //友盟统计
            initUmengAnalytics();
            //第三方渠道初始化
            if (TextUtils.equals("baidu", getChannel()))
                initBaiduChannel();
            // Channel names are compared exactly with TextUtils.equals, and each check reads the
            // channel from the package manager again.
            if (TextUtils.equals("toutiaox", getChannel()))
                initToutiaoChannel();

            //kv工具初始化
            MMKV.initialize(this);
        }
    }
}
