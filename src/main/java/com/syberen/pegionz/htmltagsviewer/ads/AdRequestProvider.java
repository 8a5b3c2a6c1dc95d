/*
 * Builds a plain ad request with no targeting options set.
 */
package com.syberen.pegionz.htmltagsviewer.ads;

import com.google.android.gms.ads.AdRequest;

public class AdRequestProvider {
    public static AdRequest getRequest() {
        return new AdRequest.Builder().build();
    }
}
