/*
 * Walks the launch path as a device would: set up the startup provider, open the launcher screen
 * from the package's launch intent, run the main looper in 100 ms steps until that screen starts
 * another, then open that one. Each opened class name is printed.
 */
package com.syberen.pegionz.htmltagsviewer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: runs the app in its host, Robolectric, as a device starts it, and prints each screen
 * that opens. The plain test run skips it; README gives its command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        // Robolectric has created App from the manifest; the manifest's providers start next.
        Robolectric.setupContentProvider(InitializationProvider.class,
                BuildConfig.APPLICATION_ID + ".androidx-startup");
        Activity screen = open(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID));
        Intent next = null;
        // At most 100 steps of 100 ms, ten seconds of looper time; if nothing starts, next stays
        // null and open throws.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(screen).getNextStartedActivity();
        }
        open(next);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        System.out.println("Opened " + name);
        // The intent is passed along so the screen sees the extras it was started with.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }
}
