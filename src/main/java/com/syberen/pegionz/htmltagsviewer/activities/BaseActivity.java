/*
 * Base class for screens that show a full-screen interstitial ad before moving on. onCreate runs
 * the subclass hook beforeSettingContent before the framework's own onCreate. It then creates the
 * ad, inflates the layout named by getResId, and calls both onReady variants. onResume starts
 * loading the ad while none is loaded. A subclass calls showInterstitialAd and continues its flow
 * in onInterstitialAdClosed, which runs after the ad is dismissed, or at once when no usable ad is
 * ready. The progress dialog and the last created activity sit in static fields shared by every
 * subclass.
 */
package com.syberen.pegionz.htmltagsviewer.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.syberen.pegionz.htmltagsviewer.R;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    private static ProgressDialog progressDialog;
    /**
     * Set to the most recently created instance in onCreate; being static, it is overwritten by
     * each new subclass screen.
     */
    public static Activity activity;
    protected InterstitialAd interstitialAd;

    protected abstract int getResId();
    protected abstract void onReady();
    protected void onReady(Bundle savedInstanceState){}
    protected void beforeSettingContent(){}
    protected void onInterstitialAdClosed(){}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;
        this.context = this;

        // Runs before super.onCreate, so a subclass can act before the window and content are set
        // up.
        beforeSettingContent();
        super.onCreate(savedInstanceState);
        // Only created here; loading happens in onResume through loadAd, and onDestroy releases
        // it.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_inters_ad));
        setContentView(getResId());
        onReady();
        // Both hooks run, the no-argument one first; a subclass may override either or both.
        onReady(savedInstanceState);
    }

    /**
     * Shows the up arrow with the given drawable, and does nothing when the theme provides no
     * action bar. A press lands in onSupportNavigateUp, which goes back.
     */
    protected void enableToolbarBack(int srcId){
        ActionBar actionBar = getSupportActionBar();
        if(actionBar == null)
            return;

        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeAsUpIndicator(srcId);
    }

    private void loadAd(){
        //interstitial ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }
            // Dismissal is where the subclass's deferred action runs; after a load error this
            // callback never fires, so the action runs only through the fallback branch in
            // showInterstitialAd.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                onInterstitialAdClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Interstitial ad failed to load
                Log.e("facebook", "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("facebook", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Interstitial ad clicked
                Log.d("facebook", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged
                Log.d("facebook", "Interstitial ad impression logged!");
            }
        };
        // Starts an asynchronous load; the outcome is reported only through the listener callbacks
        // above.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    public void showInterstitialAd(Activity activity){
        // An invalidated ad counts as not ready, so the flow goes straight to
        // onInterstitialAdClosed instead of waiting.
        if (interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            showProgress(activity);
            // Keeps the progress dialog up for 700 ms before the ad is shown.
            new Handler().postDelayed(() -> {
                // Gone with a screen that was left or recreated in the meantime.
                if(activity.isDestroyed())
                    return;
                if(progressDialog != null)
                    progressDialog.dismiss();
                interstitialAd.show();
            },700);
        }
        else{
            onInterstitialAdClosed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Replaces the shared static dialog on each call; the delayed task dismisses whichever dialog
     * is current. It cannot be closed by back or an outside touch, so the user waits out the
     * delay.
     */
    private static void showProgress(final Activity context){
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Ad is Loading ....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Requests an ad on every resume while none is loaded, so a failed load is tried again on
        // the next resume.
        if (!interstitialAd.isAdLoaded())
            loadAd();
    }
}
