/*
 * Holds the folder where saved pages go, and two actions that send the user to this app's store
 * page: one opens it, one shares its link as plain text. The folder path is a static final value,
 * fixed when the class first loads, so a later change of external storage does not move it.
 */
package com.syberen.pegionz.htmltagsviewer.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

public class UtilsApp {
    /**
     * The folder on external storage where pages are saved as .html files.
     */
    public static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/" + Environment.DIRECTORY_DOCUMENTS + "/HtmlTagsViewer";
    /**
     * Both actions append getPackageName(), so for package org.example.app the link ends in
     * id=org.example.app.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    public static void RateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE + activity.getPackageName())));
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, STORE_PAGE + activity.getPackageName());
        activity.startActivity(intent);
    }
}
