// Stand-in for Meta's Audience Network SDK (not served here): an interstitial. There is no ad
// server here, so every load reports no fill and no ad is ever loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /**
     * Both arguments are ignored, and the SDK's setup is never done.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    /** Reports no fill on the main thread, where the SDK reports a load's end. */
    public void loadAd(InterstitialLoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> config.listener.onError(this, new AdError("No fill")));
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        // Always true, even before any load, while the SDK reports false for an ad that is still
        // valid.
        return true;
    }

    public boolean show() {
        // Always false, while the SDK shows a loaded ad.
        return false;
    }

    public void destroy() {
    }

    /** The load's settings, built in place. */
    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
