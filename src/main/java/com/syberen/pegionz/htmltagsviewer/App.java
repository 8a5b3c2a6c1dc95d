/*
 * Application startup: stores itself in the static context field, then creates the app-open ad
 * manager and starts the interstitial preload, so both exist before any screen opens.
 */
package com.syberen.pegionz.htmltagsviewer;

import android.app.Application;
import android.content.Context;

import com.syberen.pegionz.htmltagsviewer.ads.AppOpenManager;
import com.syberen.pegionz.htmltagsviewer.ads.InterstitialHelperNew;

public class App extends Application {
    /**
     * True while MainActivity shows the page itself rather than its source.
     */
    public static boolean IS_WEB;
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        new AppOpenManager(this);
        InterstitialHelperNew.init();
    }
}
