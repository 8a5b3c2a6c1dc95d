/*
 * Decides which storage permission the app needs, checks whether it is granted, and asks the user
 * for it through the wrapped activity.
 */
package com.syberen.pegionz.htmltagsviewer.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class PermissionModelUtil {


    /**
     * Chosen once when the class loads: write access on API 29 and below, read access above.
     */
    private static final String STORAGE_PERMISSION =
            isSdk29OrLess()
                    ? Manifest.permission.WRITE_EXTERNAL_STORAGE
                    : Manifest.permission.READ_EXTERNAL_STORAGE;

    private final Context context;
    public static final boolean isSdk29OrLess() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q;
    }

    public PermissionModelUtil(Context context) {
        this.context = context;
    }

    /** Checks if you need to request a permission or not. */
    public boolean needPermissionCheck() {
        // Below API 23 permissions are granted at install, so this returns false there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(STORAGE_PERMISSION)
                != PackageManager.PERMISSION_GRANTED;
    }

    /** Requests the storage permission automatically. */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermissions() {
        // The cast requires the constructor's context to be an Activity; the result arrives with
        // request code 1.
        Activity activity = (Activity) context;
        activity.requestPermissions(new String[] {STORAGE_PERMISSION}, 1);
    }

}
