package com.syberen.pegionz.htmltagsviewer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.syberen.pegionz.htmltagsviewer.ads.InterstitialHelperNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The interstitial that App preloads (job 10). */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Test
    public void showingTheInterstitialWithNoAdLoadedEndsInOnAdClosed() {
        // App's preload ends in no fill.
        shadowOf(Looper.getMainLooper()).idle();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        boolean[] closed = {false};
        InterstitialHelperNew.showAd(screen, () -> closed[0] = true);
        assertTrue(closed[0]);
    }
}
