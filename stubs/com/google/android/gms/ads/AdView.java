// Stand-in for the Google Mobile Ads SDK (not served here): a banner. With no ad server here it
// stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the request, while the SDK fetches a banner into the view.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
