/*
 * Keeps one interstitial ad loaded in static fields and shows it on demand. init starts the first
 * load, and a successful load sets isInterstitialLoad. showAd then hands the ad to the activity
 * after a short progress dialog. Every path through showAd ends by calling the listener, whether
 * the ad is dismissed, fails to show, or is not available, and dismissal also starts loading the
 * next ad.
 */
package com.syberen.pegionz.htmltagsviewer.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.syberen.pegionz.htmltagsviewer.App;
import com.syberen.pegionz.htmltagsviewer.R;

public enum InterstitialHelperNew {
  /**
   * With no constants, the enum cannot be instantiated and serves only as a holder for static
   * state.
   */
  ;

    private static InterstitialAd mInterstitialAd;
    private static ProgressDialog progressDialog;
    /**
     * True from a successful load until the ad is dismissed, fails to show, or a load fails.
     */
    public static boolean isInterstitialLoad = false;

    public static void init() {
        loadAd();
    }

    private static void loadAd() {
        InterstitialAd.load(App.context, App.context.getResources().getString(R.string.inters_ad), AdRequestProvider.getRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                isInterstitialLoad = true;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing both fields makes showAd fall straight through to the listener until a
                // later load succeeds.
                mInterstitialAd = null;
                isInterstitialLoad = false;
            }
        });
    }

    public static void showAd(Activity activity, OnAdCloseListener listener) {
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    mInterstitialAd = null;
                    isInterstitialLoad = false;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    mInterstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    mInterstitialAd = null;
                    isInterstitialLoad = false;
                    // Starts loading the next ad before handing control back to the caller.
                    loadAd();
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                }
            });
            try {
                // When no ad is flagged as loaded, the listener runs at once so the caller's flow
                // does not wait.
                if (isInterstitialLoad) {
                    // Taken now, so a second call before the delay ends finds no ad.
                    final InterstitialAd ad = mInterstitialAd;
                    mInterstitialAd = null;
                    showProgress(activity);
                    // Handler() binds to the calling thread's looper, so showAd must run on a
                    // thread with one, normally the main thread; after 700 ms the dialog is closed
                    // if the activity still lives, then the ad is shown.
                    new Handler().postDelayed(() -> {
                        if (progressDialog != null && !activity.isDestroyed()) {
                            progressDialog.dismiss();
                        }
                        ad.show(activity);
                    }, 700); //you can change delay time

                } else if (listener != null) {
                    listener.onAdClosed();
                }
            } catch (Exception e) {
                // Any exception while preparing the show still releases the caller through the
                // listener.
                if (listener != null) {
                    listener.onAdClosed();
                }
                e.printStackTrace();
            }

        } else {
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }

    public static void showAd(Activity activity) {
        showAd(activity, null);
    }

    private static void showProgress(Activity activity){
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Ad is Loading ....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
}
