package com.syberen.pegionz.htmltagsviewer.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.syberen.pegionz.htmltagsviewer.App;
import com.syberen.pegionz.htmltagsviewer.R;

import java.util.Date;

/**
 * Ties app-open ads to the process lifecycle. Activity callbacks track the current activity, and
 * an ad is tried whenever the app as a whole returns to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private final Application myApplication;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private static final String LOG_TAG = "AppOpenManager";
    private Activity mCurrentActivity;
    /**
     * Epoch milliseconds of the last successful load; 0 until the first load.
     */
    private long loadTime = 0;
    /**
     * Static, so every instance shares the showing state. Both show paths set it when the ad
     * appears and clear it on dismissal.
     */
    private static boolean isShowingAd = false;

    public interface OnCloseListener {
        public void onLoad();

        public void onExit();
    }

    /**
     * Constructor.
     */
    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        // This registration is what keeps mCurrentActivity filled. Without it, showAdIfAvailable
        // has no activity to check or show on.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        // The process owner's ON_START fires when the whole app comes to the foreground, not on
        // each activity switch.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Request an ad.
     */
    public void fetchAd() {
        // Have unused ad, no need to fetch another.
        if (isAdAvailable()) {
            return;
        }

        // Each fetch replaces the stored callback. Only a successful load is handled, so a failed
        // load leaves appOpenAd unchanged.
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                // This timestamp drives the four-hour freshness window in isAdAvailable.
                AppOpenManager.this.loadTime = (new Date()).getTime();
            }

        };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication, App.context.getResources().getString(R.string.open_ad), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Request an ad and show it as soon as it has loaded.
     */
    public void startScreenFetchAd(OnCloseListener onCloseListener) {
        // An ad is already showing, do not load another one.
        if (isShowingAd) {
            return;
        }

        // Unlike fetchAd, this path shows the ad as soon as it loads. It reports onLoad when the
        // ad appears and onExit when it is dismissed.
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    /** Called when fullscreen content is dismissed. */
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // A shown ad is dropped, not reused, so a later foreground start must
                        // fetch a new one.
                        AppOpenManager.this.appOpenAd = null;
                        isShowingAd = false;
                        if (onCloseListener != null) {
                            onCloseListener.onExit();
                        }
                    }

                    /** Called when fullscreen content failed to show. */
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    /** Called when fullscreen content is shown. */
                    @Override
                    public void onAdShowedFullScreenContent() {
                        onCloseListener.onLoad();
                        isShowingAd = true;
                    }
                };

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            /**
             * Called when an app open ad has loaded.
             *
             * @param ad the loaded app open ad.
             */
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                AppOpenManager.this.appOpenAd = ad;
                AppOpenManager.this.loadTime = (new Date()).getTime();
                ad.setFullScreenContentCallback(fullScreenContentCallback);
                // Shows on whichever activity is current when the load finishes, which may not be
                // the one that asked.
                ad.show(mCurrentActivity);

            }

        };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myApplication, App.context.getResources().getString(R.string.open_ad), request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if ad was loaded less than n hours ago.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        // Example: a load 3 h ago gives 10,800,000 ms. That is under 4 × 3,600,000 = 14,400,000,
        // so the ad is still fresh.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        // A loaded ad older than four hours counts as unavailable.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Show the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // These screens are exempt, matched by simple class name, so renaming either class removes
        // its exemption.
        if (mCurrentActivity.getClass().getSimpleName().equals("StartScreen")) {
            return;
        }
        if (mCurrentActivity.getClass().getSimpleName().equals("PutAddressActivity")) {
            return;
        }
        // If the app open ad is already showing, do not show the ad again.
        if (isShowingAd || !isAdAvailable()) {
            // When showing is blocked or the ad is stale, a fetch starts so a later foreground
            // start may have an ad ready.
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
            return;
        }
        Log.d(LOG_TAG, "Will show ad.");
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    /** Called when fullscreen content is dismissed. */
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        AppOpenManager.this.appOpenAd = null;
                        isShowingAd = false;
                        // Refetches right after dismissal so the next foreground start has an ad.
                        fetchAd();
                    }

                    /** Called when fullscreen content failed to show. */
                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                    }

                    /** Called when fullscreen content is shown. */
                    @Override
                    public void onAdShowedFullScreenContent() {
                        isShowingAd = true;
                    }
                };

        // The callback is attached before show() so the show and dismiss events reach it.
        appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        appOpenAd.show(mCurrentActivity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on both start and resume so the reference follows the visible activity.
        mCurrentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        mCurrentActivity = activity;

    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {


    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }


    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }


    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when any activity is destroyed, not only the current one, until another activity
        // starts.
        mCurrentActivity = null;
    }




}
