/*
 * Runs MainActivity against a small HTTP server on a free local port, which serves one UTF-8 page
 * at /page and redirects /moved there. Tests check which URL the WebView is given in source and
 * web mode, that an address with no scheme falls back from https to http, and that saving writes
 * the page as UTF-8 or reports a failure. Background work is waited for by sleeping and draining
 * the main looper in turn.
 */
package com.syberen.pegionz.htmltagsviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.syberen.pegionz.htmltagsviewer.activities.MainActivity;
import com.syberen.pegionz.htmltagsviewer.utils.UtilsApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** The viewer and saving a page (jobs 6 and 7), against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    /**
     * Non-ASCII text checks that saving keeps the UTF-8 bytes intact.
     */
    private static final String PAGE = "<html><head><title>Page</title></head><body><p>Grüße</p></body></html>";
    private HttpServer server;
    private String host;

    @Before
    public void startServer() throws Exception {
        // The server drops a request that hasn't come whole in a second, such as the https
        // attempt's handshake, which it can't read.
        System.setProperty("sun.net.httpserver.maxReqTime", "1");
        // Port 0 lets the system pick a free port; the real one is read back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/page", exchange -> {
            byte[] body = PAGE.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
            // The length is the byte count, not the character count, since ü and ß take two bytes
            // each in UTF-8.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().add("Location", "/page");
            // A length of -1 means the response has no body.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        host = "127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void sourceModeLoadsTheViewSourceOfTheUrlAfterRedirects() {
        // Source mode is given the redirecting address.
        MainActivity screen = open("http://" + host + "/moved", "source");
        // The redirect is followed before loading, so the view-source URL holds the final /page
        // address.
        assertEquals("view-source:http://" + host + "/page", loadedUrl(screen));
        assertEquals("http://" + host + "/page", ((TextView) screen.findViewById(R.id.textView3)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.progressBar3).getVisibility());

        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webModeLoadsThePageAndALoadErrorShowsAToast() {
        MainActivity screen = open("http://" + host + "/page", "web");
        WebView webView = screen.findViewById(R.id.advanceWebView);
        String url = loadedUrl(screen);
        assertEquals("http://" + host + "/page", url);
        // The load error is fired by hand on the WebViewClient the screen set.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "unreachable", url);
        assertEquals("This site can’t be reached, Please try again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anAddressWithNoSchemeTriesHttpsThenPlainHttp() {
        // Only the fallback is visible: the https attempt at this plain server fails, and the
        // maxReqTime setting ends it within about a second.
        assertEquals("view-source:http://" + host + "/page", loadedUrl(open(host + "/page", "source")));
    }

    @Test
    public void cancelWritesNothingOkSavesThePageAsUtf8HtmlAndAFailedSaveSaysSo() throws Exception {
        MainActivity screen = open("http://" + host + "/page", "source");
        // Waits until a URL is loaded before the save dialog is used.
        loadedUrl(screen);
        File saved = new File(UtilsApp.DOWNLOAD_PATH, "saved.html");

        // Cancel comes first; the count of exactly one file further down proves it wrote nothing.
        Dialog dialog = nameDialog(screen);
        dialog.findViewById(R.id.cancelBtn).performClick();
        assertFalse(dialog.isShowing());

        dialog = nameDialog(screen);
        ((EditText) dialog.findViewById(R.id.fileName)).setText("saved");
        dialog.findViewById(R.id.ok).performClick();
        // Saving finishes off the main thread, so the toast is polled for.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("File Saved", ShadowToast.getTextOfLatestToast());
        String html = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<p>Grüße</p>"));
        assertEquals(1, new File(UtilsApp.DOWNLOAD_PATH).list().length);

        // With the server gone the fetch fails, so this save must report failure and leave no
        // file.
        server.stop(0);
        dialog = nameDialog(screen);
        ((EditText) dialog.findViewById(R.id.fileName)).setText("lost");
        dialog.findViewById(R.id.ok).performClick();
        // Waits for a second toast, since File Saved stays the latest until the new one arrives.
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("File not saved", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(UtilsApp.DOWNLOAD_PATH, "lost.html").exists());
    }

    private static Dialog nameDialog(MainActivity screen) {
        screen.findViewById(R.id.downloadFile).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private MainActivity open(String address, String which) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("address", address).putExtra("which", which);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String loadedUrl(MainActivity screen) {
        WebView webView = screen.findViewById(R.id.advanceWebView);
        // The URL is loaded only after background work, so it is polled for.
        waitFor(() -> shadowOf(webView).getLastLoadedUrl() != null);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Runs the main looper until the background work has handed its result back. */
    private static void waitFor(BooleanSupplier done) {
        // At most 300 rounds of 50 ms, about 15 seconds; if the condition never holds, the
        // caller's own assertion fails afterwards.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idling runs the results that the background work has posted back to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
