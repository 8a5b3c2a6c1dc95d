/*
 * A plain WebView subclass with only the two-argument constructor that layout inflation calls; it
 * adds no behaviour.
 */
package com.syberen.pegionz.htmltagsviewer.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of activity_main, which shows a page or its source.
 */
public class AdvancedWebView extends WebView {
    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
