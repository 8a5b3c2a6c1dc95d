/*
 * Tests InterstitialHelperNew.showAd directly. With no ad loaded its close callback runs at once;
 * with an ad loaded, two overlapping calls show the ad once yet still call both callbacks. The
 * second test puts a fake ad into the private static mInterstitialAd field by reflection and marks
 * it loaded, so it depends on that field's name.
 */
package com.syberen.pegionz.htmltagsviewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.syberen.pegionz.htmltagsviewer.ads.InterstitialHelperNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

/** The interstitial that App preloads (job 10). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void showingTheInterstitialWithNoAdLoadedEndsInOnAdClosed() {
        // App's preload ends in no fill.
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the lambdas change values they capture, since captured locals
        // must be effectively final.
        boolean[] closed = {false};
        InterstitialHelperNew.showAd(screen, () -> closed[0] = true);
        // Checked straight after the call with no looper run, so the callback must run
        // synchronously.
        assertTrue(closed[0]);
    }

    @Test
    public void aSecondShowWhileTheFirstWaitsEndsAtOnceAndTheAdShowsOnce() throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        int[] shown = {0};
        // The fake calls shown and then dismissed from inside show, and counts how often show is
        // reached.
        InterstitialAd ad = new InterstitialAd() {
            private FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
                this.callback = callback;
            }

            @Override
            public void show(Activity activity) {
                shown[0]++;
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        };
        Field loaded = InterstitialHelperNew.class.getDeclaredField("mInterstitialAd");
        loaded.setAccessible(true);
        // A null target is used because the field is static.
        loaded.set(null, ad);
        InterstitialHelperNew.isInterstitialLoad = true;

        int[] closed = {0, 0};
        InterstitialHelperNew.showAd(screen, () -> closed[0]++);
        InterstitialHelperNew.showAd(screen, () -> closed[1]++);
        // The second call is made while the first still waits; 700 ms of looper time lets any
        // delayed show run before the counts are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        assertEquals(1, shown[0]);
        assertArrayEquals(new int[] {1, 1}, closed);
        // Every progress dialog the helper showed must be gone again.
        for (Dialog progress : ShadowDialog.getShownDialogs()) {
            assertFalse(progress.isShowing());
        }
    }
}
