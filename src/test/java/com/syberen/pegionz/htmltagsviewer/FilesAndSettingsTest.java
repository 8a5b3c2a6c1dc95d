/*
 * Tests the saved-files list and the settings screen against one temp folder used as external
 * storage. Files are made at a set length without writing content, the list is read back from the
 * RecyclerView's children, and a click must open the file as text/html through a content URI with
 * read permission granted. Settings must send the store link for this build's application id and
 * show the privacy text as rendered HTML, not as tags.
 */
package com.syberen.pegionz.htmltagsviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syberen.pegionz.htmltagsviewer.activities.DownloadedFilesActivity;
import com.syberen.pegionz.htmltagsviewer.activities.SettingsActivity;
import com.syberen.pegionz.htmltagsviewer.utils.UtilsApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/** The saved files list and the settings screen (jobs 8 and 9). */
@RunWith(RobolectricTestRunner.class)
public class FilesAndSettingsTest {
    /**
     * Must equal what UtilsApp builds from the package name, so this holds only while the package
     * name equals the application id.
     */
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID;
    /**
     * Static so later tests reuse the folder made by the first.
     */
    private static Path storage;

    /**
     * One external storage for all the tests, as on a device: UtilsApp.DOWNLOAD_PATH and the
     * FileProvider's root are each read once.
     */
    @Before
    public void keepOneExternalStorage() throws Exception {
        if (storage == null)
            storage = Files.createTempDirectory("external");
        ShadowEnvironment.setExternalStorageDirectory(storage);
    }

    @Test
    public void savedFilesAreListedWithSizeLabelsAndOpenAsHtmlThroughTheFileProvider() throws Exception {
        File folder = new File(UtilsApp.DOWNLOAD_PATH);
        folder.mkdirs();
        // Lengths chosen so that the size labels round to 2.0 MB and 1.5 KB.
        write(new File(folder, "big.html"), 2_048_000);
        write(new File(folder, "small.html"), 1_500);
        Activity screen = Robolectric.buildActivity(DownloadedFilesActivity.class).setup().get();
        // Runs queued main-thread work so the list has its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.findViewById(R.id.noFilesFoundText).getVisibility());

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Map<String, String> labels = new HashMap<>();
        View big = null;
        // Row order is not assumed: labels are keyed by file name, and the big row is kept for the
        // click below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            String name = ((TextView) item.findViewById(R.id.fileName)).getText().toString();
            labels.put(name, ((TextView) item.findViewById(R.id.size)).getText().toString());
            if (name.equals("big.html"))
                big = item;
        }
        // Map equality ignores order and also fails on any extra or missing file.
        assertEquals(Map.of("big.html", "2.0 MB", "small.html", "1.5 KB"), labels);

        // If big.html was not listed, big is still null and this throws.
        big.performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/html", view.getType());
        // Without this flag the viewing app could not read the content URI.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = view.getData();
        assertEquals("com.html.editor.online.html.viewer.provider", uri.getAuthority());
        // The URI path is the failure message; only its ending is checked, since the part before
        // the name comes from the provider's path mapping.
        assertTrue(uri.getPath(), uri.getPath().endsWith("/big.html"));

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void noFolderAndAnEmptyFolderShowTheNoFilesText() {
        File folder = new File(UtilsApp.DOWNLOAD_PATH);
        // listFiles returns null when the folder is missing, so that case loops over nothing;
        // files go first because File.delete cannot remove a folder that still has entries.
        for (File file : folder.listFiles() == null ? new File[0] : folder.listFiles())
            file.delete();
        folder.delete();
        // First case: the folder does not exist at all.
        assertNoFiles();
        folder.mkdirs();
        // Second case: the folder exists but is empty.
        assertNoFiles();
    }

    @Test
    public void rateOpensAndShareSendsTheStorePage() {
        Activity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen.findViewById(R.id.rate).performClick();
        Intent rate = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // getDataString gives the whole URI, so the id must be appended with nothing after it.
        assertEquals(STORE_PAGE, rate.getDataString());

        screen.findViewById(R.id.share).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void privacyShowsThePolicyAsHtmlUntilGotIt() {
        Activity screen = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        screen.findViewById(R.id.privacy).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String policy = ((TextView) dialog.findViewById(R.id.textView)).getText().toString();
        // Rendered HTML: the text starts with the heading and keeps no p tags.
        assertTrue(policy, policy.startsWith("Privacy policy"));
        assertTrue(policy, policy.contains("Saved pages stay on your device"));
        assertFalse(policy, policy.contains("<p>"));
        dialog.findViewById(R.id.gotIt).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * A new screen per call, so each check sees the folder as it is at that moment.
     */
    private static void assertNoFiles() {
        Activity screen = Robolectric.buildActivity(DownloadedFilesActivity.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noFilesFoundText).getVisibility());
    }

    /**
     * setLength extends the file to the given size without writing data, which is all the size
     * labels need.
     */
    private static void write(File file, long length) throws Exception {
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            data.setLength(length);
        }
    }
}
