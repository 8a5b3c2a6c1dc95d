/*
 * Splash screen that animates a progress bar for one second and then moves on. When the animation
 * ends, or the user taps "get started", intention opens the permission screen if storage read
 * permission is missing, and otherwise the address screen. In both cases it finishes this screen.
 * If the launching intent carries an "application" extra, onResume instead opens that app's store
 * page and closes the whole task.
 */
package com.syberen.pegionz.htmltagsviewer.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.ybq.android.spinkit.SpinKitView;
import com.syberen.pegionz.htmltagsviewer.R;
import com.syberen.pegionz.htmltagsviewer.utils.PermissionUtils;

public class StartScreen extends AppCompatActivity {
    TextView pleaseWait;
    ProgressBar progressBar;
    ProgressBar progress;
    boolean notification;
    ObjectAnimator progressAnimator;
    Button getStarted;
    boolean isAdShown = false;
    SpinKitView spinKitView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);

        progress = findViewById(R.id.progress_bar);
        spinKitView = findViewById(R.id.spin_kit);
        pleaseWait = findViewById(R.id.prepare);

        getStarted = findViewById(R.id.started);
        getStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intention();
            }
        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // progressAnimator is created in onResume, which runs before any onPause. Pausing holds
        // the bar so its end listener does not fire while the screen is hidden.
        progressAnimator.pause();
    }

    private void intention(){
        // Permission decides the next screen; either way this screen finishes, so back does not
        // return to it.
        if (!PermissionUtils.hasReadStoragePermission(this)) {
            startActivity(new Intent(StartScreen.this, PermissionActivity.class));
        }
        else
            startActivity(new Intent(StartScreen.this, PutAddressActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bundle extras = getIntent().getExtras();
        // A new animator is built on each resume, so coming back restarts the bar from 0.
        progressBar = findViewById(R.id.progress);
        // Moves the ProgressBar's progress from 0 to 100 over 1000 ms at a constant rate; for
        // example, it reads 50 at 500 ms.
        progressAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0,100);
        progressAnimator.setDuration(1000);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.start();
        // Added right after start, but the animation ends only on a later frame, so the end
        // callback still reaches intention.
        progressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                intention();
            }
        });

        // When the extra is present, the store page opens and finishAffinity closes this task's
        // activities.
        if(extras != null){
            if(extras.getString("application") != null){
                notification = true;
                String application = extras.getString("application");
                // The extra's value goes in as the id parameter of the store details URL.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + application));
                startActivity(intent);
                finishAffinity();
            }
        }
    }

    private void visibleViews(){
        isAdShown = true;
        spinKitView.setVisibility(View.GONE);
        pleaseWait.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        // After 800 ms the get-started button appears and the progress bar hides again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getStarted.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            }
        },800);
    }
}
