// Stand-in for the Google Mobile Ads SDK (not served here): how a load ends. There is no ad
// server here, so every load ends in no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    /** Reports no fill on the main thread, where the SDK reports a load's end. */
    public final void noFill() {
        // The error has no code or message, unlike the SDK's no-fill error.
        new Handler(Looper.getMainLooper()).post(() ->
                onAdFailedToLoad(new LoadAdError()));
    }
}
