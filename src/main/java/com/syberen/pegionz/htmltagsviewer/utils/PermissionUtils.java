/*
 * Storage permission counts as held whenever PermissionModelUtil reports that no permission check
 * is needed.
 */
package com.syberen.pegionz.htmltagsviewer.utils;

import android.content.Context;

public class PermissionUtils {
    public static boolean hasReadStoragePermission(Context context) {
        return !new PermissionModelUtil(context).needPermissionCheck();
    }
}
