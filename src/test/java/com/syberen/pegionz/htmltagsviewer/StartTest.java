/*
 * Checks the path from process start: App has set its static context, the launcher intent points
 * to StartScreen, and with storage permission granted StartScreen moves on to the address screen
 * within a second of looper time and finishes.
 */
package com.syberen.pegionz.htmltagsviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.syberen.pegionz.htmltagsviewer.activities.PutAddressActivity;
import com.syberen.pegionz.htmltagsviewer.activities.StartScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void hostStartsAppAndLauncherWhichGoesOnToTheAddressScreen() {
        assertTrue(App.context instanceof App);
        // Granted before StartScreen is built, so it goes to the address screen rather than the
        // permission screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Sets up the androidx startup provider as the manifest would, before any screen starts.
        Robolectric.setupContentProvider(InitializationProvider.class,
                BuildConfig.APPLICATION_ID + ".androidx-startup");
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(StartScreen.class.getName(), launcher.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(StartScreen.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(PutAddressActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
