/*
 * Robolectric tests of the address screen. Empty input is refused with a toast, a filled address
 * opens MainActivity in source or web mode, clear empties the field, two buttons open settings and
 * saved files, and back asks before exiting. Each test gets a fresh screen from openScreen, which
 * first drains the main looper so the ad load has ended before any click. Started screens are read
 * back from the activity's shadow in the order they were started.
 */
package com.syberen.pegionz.htmltagsviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.syberen.pegionz.htmltagsviewer.activities.DownloadedFilesActivity;
import com.syberen.pegionz.htmltagsviewer.activities.MainActivity;
import com.syberen.pegionz.htmltagsviewer.activities.PutAddressActivity;
import com.syberen.pegionz.htmltagsviewer.activities.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The address screen (job 5). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private PutAddressActivity screen;
    private EditText address;

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(PutAddressActivity.class).setup().get();
        // The interstitial's load ends in no fill.
        shadowOf(Looper.getMainLooper()).idle();
        address = screen.findViewById(R.id.address);
    }

    @Test
    public void anEmptyAddressShowsPutAValidLinkAndOpensNothing() {
        // Both buttons share the empty-address check, so each is clicked in turn with the toast
        // record cleared in between; otherwise the second check could pass on the first button's
        // toast.
        for (int button : new int[] {R.id.view_source, R.id.web_file}) {
            ShadowToast.reset();
            screen.findViewById(button).performClick();
            assertEquals("Put a valid link", ShadowToast.getTextOfLatestToast());
            // Null means no screen was started at all.
            assertNull(shadowOf(screen).getNextStartedActivity());
        }
    }

    @Test
    public void viewSourceGoesThroughTheMissingInterstitialAndWebOpensAtOnce() {
        address.setText("example.org");
        // With no interstitial loaded, showing it falls straight through to its close callback, so
        // the viewer has started by the time the next line reads it.
        screen.findViewById(R.id.view_source).performClick();
        assertViewer("source");
        screen.findViewById(R.id.web_file).performClick();
        assertViewer("web");
    }

    @Test
    public void clearEmptiesTheFieldAndTheButtonsOpenSettingsAndSavedFiles() {
        address.setText("example.org");
        screen.findViewById(R.id.clear).performClick();
        assertEquals("", address.getText().toString());
        screen.findViewById(R.id.settings_btn).performClick();
        assertEquals(SettingsActivity.class.getName(), nextScreen());
        screen.findViewById(R.id.converted_files).performClick();
        assertEquals(DownloadedFilesActivity.class.getName(), nextScreen());
    }

    @Test
    public void backAsksToExitNoStaysAndYesClosesTheApp() {
        // No must hide the dialog and keep the screen; the second back press is then answered with
        // yes, which must finish the screen.
        screen.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        dialog.findViewById(R.id.yes).performClick();
        assertTrue(screen.isFinishing());
    }

    /**
     * Checks the oldest unread started intent: it targets MainActivity, carries the typed address
     * unchanged with no scheme added, and names the mode, source or web.
     */
    private void assertViewer(String which) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("example.org", intent.getStringExtra("address"));
        assertEquals(which, intent.getStringExtra("which"));
    }

    /**
     * Pops the oldest started intent not yet read; with none started it is null and this throws
     * NullPointerException.
     */
    private String nextScreen() {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }
}
