/*
 * Tests the two splash screens and the permission screen. StartScreen without storage permission
 * goes to the permission screen, and with an application extra opens that app's store page and
 * finishes. StartActivity goes to the address screen once the looper is idle when online with no
 * ad, or after 1.5 seconds when offline. The permission screen asks for read storage and moves on
 * only once the permission is really granted.
 */
package com.syberen.pegionz.htmltagsviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.syberen.pegionz.htmltagsviewer.activities.PermissionActivity;
import com.syberen.pegionz.htmltagsviewer.activities.PutAddressActivity;
import com.syberen.pegionz.htmltagsviewer.activities.StartActivity;
import com.syberen.pegionz.htmltagsviewer.activities.StartScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The splash screens and the permission screen (jobs 2, 3 and 4). */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private static final String STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;

    @Test
    public void startScreenWithoutPermissionOpensThePermissionScreenAfterItsProgress() {
        // No looper time is run here, yet the next screen has already been started when it is
        // read.
        Activity screen = Robolectric.buildActivity(StartScreen.class).setup().get();
        assertEquals(PermissionActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startScreenWithAnApplicationExtraOpensItsStorePageAndClosesTheTask() {
        Intent intent = new Intent().putExtra("application", "org.example.app");
        Activity screen = Robolectric.buildActivity(StartScreen.class, intent).setup().get();
        assertTrue(screen.isFinishing());
        // Robolectric doesn't pause a finished screen, so the progress still ends in intention().
        shadowOf(screen).getNextStartedActivity();
        // The first started intent was discarded above; the second is the store page, built from
        // the extra's value.
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=org.example.app", store.getDataString());
    }

    @Test
    public void startActivityOnlineWithNoAdOpensTheAddressScreen() {
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Running the looper lets the ad load end with no ad, after which the screen moves on.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PutAddressActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startActivityOfflineOpensTheAddressScreenAfterOneAndAHalfSeconds() {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // No active network makes the app's connectivity check report offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        Activity screen = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Nothing at 1400 ms, the address screen after 100 ms more: the delay is pinned between
        // those two, at 1500 ms.
        idleFor(1400);
        assertNull(shadowOf(screen).getNextStartedActivity());
        idleFor(100);
        assertEquals(PutAddressActivity.class.getName(), nextScreen(screen));
    }

    @Test
    public void permissionScreenAsksForStorageAndGoesOnOnlyOnceGranted() {
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        screen.findViewById(R.id.done).performClick();
        // The request is only recorded, not answered, so results are delivered by hand below.
        assertEquals(STORAGE, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // Drops anything started so far, so the checks below see only what the results cause.
        shadowOf(screen).clearNextStartedActivities();

        // A denied result while the permission is still not granted must start nothing and keep
        // the screen.
        screen.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());

        // The screen checks the real permission rather than the result array, so it must be
        // granted on the application first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        screen.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(PutAddressActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Pops the oldest started intent; with none it is null and this throws NullPointerException.
     */
    private static String nextScreen(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }
}
