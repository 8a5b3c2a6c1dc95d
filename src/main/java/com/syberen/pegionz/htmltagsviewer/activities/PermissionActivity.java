/*
 * The done button hands the request to PermissionModelUtil, and the result callback ignores
 * requestCode and grantResults and checks the permission itself.
 */
package com.syberen.pegionz.htmltagsviewer.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.syberen.pegionz.htmltagsviewer.R;
import com.syberen.pegionz.htmltagsviewer.utils.PermissionModelUtil;
import com.syberen.pegionz.htmltagsviewer.utils.PermissionUtils;

/**
 * Asks for the storage permission and goes on to PutAddressActivity once it is granted.
 */
public class PermissionActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        findViewById(R.id.done).setOnClickListener(view-> new PermissionModelUtil(this).requestPermissions());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reading the real permission state means a denial leaves this screen open, so the user
        // can tap done and ask again.
        if (PermissionUtils.hasReadStoragePermission(this)) {
            startActivity(new Intent(this, PutAddressActivity.class));
            // Finishing takes this screen off the back stack, so back on the address screen does
            // not return here.
            finish();
        }
    }
}
