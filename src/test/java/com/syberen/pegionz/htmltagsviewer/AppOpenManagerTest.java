/*
 * Checks which screens make AppOpenManager try to show an ad when the app comes to the foreground,
 * judged only by what it logs under its tag. The androidx startup provider is set up first so
 * process lifecycle events are delivered. On the start and address screens only onStart is logged;
 * on settings a failed show is logged before it.
 */
package com.syberen.pegionz.htmltagsviewer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.syberen.pegionz.htmltagsviewer.activities.PutAddressActivity;
import com.syberen.pegionz.htmltagsviewer.activities.SettingsActivity;
import com.syberen.pegionz.htmltagsviewer.activities.StartScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** App-open ads when the app comes to the foreground (job 10). */
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void comingToTheForegroundAsksForAnAdExceptOnTheStartAndAddressScreens() {
        Robolectric.setupContentProvider(InitializationProvider.class,
                BuildConfig.APPLICATION_ID + ".androidx-startup");
        assertEquals(List.of("onStart"), foreground(StartScreen.class));
        assertEquals(List.of("onStart"), foreground(PutAddressActivity.class));
        assertEquals(List.of("Can not show ad.", "onStart"), foreground(SettingsActivity.class));
    }

    /** What AppOpenManager logs while the screen comes to the foreground and its ad load ends. */
    private static List<String> foreground(Class<? extends Activity> screen) {
        // Clearing first keeps the previous screen's messages out of this list.
        ShadowLog.clear();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Messages are read before teardown, so only those from coming to the foreground count.
        List<String> messages = ShadowLog.getLogsForTag("AppOpenManager").stream()
                .map(log -> log.msg).collect(Collectors.toList());
        // The app goes to the background: ProcessLifecycleOwner sends ON_STOP 700 ms later.
        controller.pause().stop().destroy();
        // One second covers that 700 ms delay, so the app is fully in the background and the next
        // screen counts as a new foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return messages;
    }
}
