/*
 * Settings screen with rate, share and privacy buttons; rate and share are handed to UtilsApp
 * helpers. The privacy button reads privacy.txt from the app's assets, renders it as HTML, and
 * shows it in a closable dialog.
 */
package com.syberen.pegionz.htmltagsviewer.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syberen.pegionz.htmltagsviewer.R;
import com.syberen.pegionz.htmltagsviewer.utils.UtilsApp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public class SettingsActivity extends AppCompatActivity {
    public static void start(Context ctx){
        Intent intent = new Intent(ctx,SettingsActivity.class);
        ctx.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        findViewById(R.id.rate).setOnClickListener(view-> UtilsApp.RateApp(this));
        findViewById(R.id.share).setOnClickListener(view-> UtilsApp.shareApp(this));
        findViewById(R.id.privacy).setOnClickListener(view-> showPolicy());
    }
    /**
     * Reads the asset line by line and joins the lines with no separator, so the file's line
     * breaks are lost. Only HTML tags in the text produce breaks once it passes through
     * Html.fromHtml.
     */
    public String readFromAssets(Context context, String name) throws IOException {
        // Decodes the asset as UTF-8, whatever the platform default charset is.
        BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(name), Charset.forName("UTF-8")));

        // do reading, usually loop until end of file reading
        StringBuilder sb = new StringBuilder();
        String mLine = reader.readLine();
        while (mLine != null) {
            // process line
            sb.append(mLine);
            mLine = reader.readLine();
        }
        reader.close();
        return sb.toString();
    }
    void showPolicy(){
        // Any failure while building the dialog, e.g. a missing asset, leaves it unshown.
        try{
            Dialog policyDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
            policyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            policyDialog.setContentView(R.layout.privacy_layout);
            // Back or an outside touch also closes the dialog, in addition to the button.
            policyDialog.setCancelable(true);
            Button close = policyDialog.findViewById(R.id.gotIt);
            ((TextView)policyDialog.findViewById(R.id.textView)).setText(Html.fromHtml(readFromAssets(this, "privacy.txt")));
            close.setOnClickListener(view-> {
                policyDialog.cancel();
            });
            policyDialog.show();
        }
        catch (Exception e){

        }
    }
}
