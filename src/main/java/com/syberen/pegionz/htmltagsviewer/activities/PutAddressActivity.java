/*
 * Home screen where the user types an address and chooses what to do with it. "View source" stores
 * the address and a pending action, then asks BaseActivity to show an interstitial. The screen
 * change happens in onInterstitialAdClosed, which BaseActivity calls after the ad, or at once when
 * none is ready. The web button skips the ad and opens MainActivity directly. Back opens a
 * confirmation dialog instead of leaving.
 */
package com.syberen.pegionz.htmltagsviewer.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.syberen.pegionz.htmltagsviewer.R;

public class PutAddressActivity extends BaseActivity {
    TextInputEditText editText;
    private String lastEvent;
    private String address;
    private Dialog exitDialog;
    @Override
    protected void onReady() {
        setExitDialog();
        editText = findViewById(R.id.address);
        findViewById(R.id.view_source).setOnClickListener(view-> {
            // Kept in a field rather than a local because onInterstitialAdClosed reads it later,
            // after the ad.
            address = editText.getText().toString();
            // Only an empty field is rejected; the text is not checked to be a real link.
            if(address.length() == 0){
                Toast.makeText(this, "Put a valid link", Toast.LENGTH_SHORT).show(); return;
            }
            lastEvent = "source";
            showInterstitialAd(this);
        });
        findViewById(R.id.web_file).setOnClickListener(view-> {
            // This local shadows the field; the web path opens its screen at once and needs
            // nothing stored.
            String address = editText.getText().toString();
            if(address.length() == 0){
                Toast.makeText(this, "Put a valid link", Toast.LENGTH_SHORT).show(); return;
            }
            MainActivity.start(this,address,"web");
        });
        findViewById(R.id.settings_btn).setOnClickListener(view-> {
            SettingsActivity.start(PutAddressActivity.this);
        });
        findViewById(R.id.converted_files).setOnClickListener(view-> {
            DownloadedFilesActivity.start(PutAddressActivity.this);
        });
        findViewById(R.id.clear).setOnClickListener(view-> { editText.getText().clear(); });
    }

    @Override
    protected void onInterstitialAdClosed() {
        super.onInterstitialAdClosed();
        // lastEvent holds the action deferred until the ad closes; only "source" leads anywhere.
        switch(lastEvent){
            case "source":
                MainActivity.start(this,address,"source");
                break;
        }
    }

    private void setExitDialog() {
        exitDialog = new Dialog(this, R.style.Theme_Dialog);
        exitDialog.setCancelable(false);
        exitDialog.setContentView(R.layout.exit_layout);
        exitDialog.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
                // Finishes this activity and every activity below it in the same task.
                ActivityCompat.finishAffinity(PutAddressActivity.this);
                PutAddressActivity.this.finish();
            }
        });
        exitDialog.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exitDialog.dismiss();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Replaces the default back behavior, so back alone never leaves this screen; only "yes"
        // in the dialog closes it.
        exitDialog.show();
    }

    @Override
    protected int getResId() {
        return R.layout.activity_put_address;
    }
}
