/*
 * Callback for the end of an ad flow; onRewarded defaults to doing nothing.
 */
package com.syberen.pegionz.htmltagsviewer.ads;

public interface OnAdCloseListener {
    public void onAdClosed();

    default public void onRewarded() { }

}
