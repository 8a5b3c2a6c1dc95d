/*
 * Resolves a site address on a background thread and then shows it in the activity's web view.
 * onPreExecute opens a loading dialog. doInBackground uses Jsoup to settle the final address: it
 * adds an https prefix, follows redirects and falls back to plain http. onPostExecute loads that
 * address as a rendered page or as view-source, depending on App.IS_WEB. The dialog field created
 * first is closed later by the web view's progress and error callbacks, so the steps must run in
 * AsyncTask's order.
 */
package com.syberen.pegionz.htmltagsviewer.workerthread;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.syberen.pegionz.htmltagsviewer.App;
import com.syberen.pegionz.htmltagsviewer.R;
import com.syberen.pegionz.htmltagsviewer.customviews.AdvancedWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class TaskShowTags extends AsyncTask<String, Void, String> {
    public Activity context;
    public Dialog mDialog;
    ProgressBar progressBar3;

    public TaskShowTags(Activity context) {
        this.context = context;
    }

    /**
     * Builds the centered loading dialog at 90% of screen width, e.g. 1080 px wide gives 972 px;
     * the cast assumes rootDialog's parent is a FrameLayout.
     */
    void createUpdateDialog() {
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.loading_dialog);
        mDialog.setCancelable(true);

        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.90f);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mDialog.findViewById(R.id.rootDialog).getLayoutParams();
        lp.width = width;
        lp.gravity = Gravity.CENTER;
        mDialog.show();
        mDialog.findViewById(R.id.rootDialog).setLayoutParams(lp);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the layout's own drawing visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public String doInBackground(String... strings) {
        // Stays empty unless a fetch succeeds, which is the signal for the http fallback below.
        final StringBuffer buffer = new StringBuffer();
        Document doc = null;
        try {
                if (!strings[0].startsWith("http")) {
                    String url = "https://" + strings[0];
                    strings[0] = url;
                    try {
                        Log.d("JSwa", "Connecting to [" + url + "]");
                        doc = Jsoup.connect(strings[0]).get();
                        Log.d("JSwa", "Connected to [" + url + "]");
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            Log.d("JSwa","Connecting to ["+strings[0]+"]");
            doc = Jsoup.connect(strings[0]).get();
            Log.d("JSwa","Connected to ["+strings[0]+"]");
            buffer.append(doc.html());
            // Replaces the address with the page's final location after any redirects.
            strings[0] = doc.location();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // Reached only when no HTML was read; an https address is then retried over http.
        if (buffer.toString().equals("")) {
            if (strings[0].startsWith("https:")) {
                strings[0].replace("https://", "http://");
                // Drop the 's' of "https" to fall back to plain http
                StringBuilder sb = new StringBuilder(strings[0]);
                sb.deleteCharAt(4);
                strings[0] = sb.toString();
                try {
                    Log.d("JSwa","Connecting to ["+sb+"]");
                    doc = Jsoup.connect(strings[0]).get();
                    Log.d("JSwa","Connected to ["+sb+"]");
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }

            }
        }
        // The returned address is whatever was last written to strings[0], whether or not the
        // retry succeeded.
        return strings[0];
    }

    @Override
    public void onPreExecute() {
        createUpdateDialog();
    }

    @Override
    public void onPostExecute(final String site) {
        AdvancedWebView advanceWebView = this.context.findViewById(R.id.advanceWebView);
        if (advanceWebView == null) { //if null then dont do anything
            isCancelled();
            return;
        }
        // Every request from this web view sends a desktop browser user-agent string.
        advanceWebView.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.88 Safari/537.36");
        advanceWebView.getSettings().setJavaScriptEnabled(true);
        if (App.IS_WEB)
            advanceWebView.loadUrl(site);
        else
        advanceWebView.loadUrl("view-source:" + site);
        // An empty address gets a toast and closes the dialog without wiring the progress bar or
        // clients.
        if (site.equals("")) {
            Toast.makeText(context, "Wrong website address", Toast.LENGTH_SHORT).show();
            if (mDialog.isShowing())
                mDialog.dismiss();
        } else {
            super.onPostExecute(site);
            progressBar3 = this.context.findViewById(R.id.progressBar3);
            progressBar3.setVisibility(View.VISIBLE);
            progressBar3.setProgress(0);
            progressBar3.getProgressDrawable().setColorFilter(Color.parseColor("#52A2CC"), PorterDuff.Mode.SRC_IN);
            advanceWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            advanceWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    progressBar3.setProgress(newProgress);
                    // At 100 the bar resets and hides and the loading dialog closes, ending the
                    // wait started in onPreExecute.
                    if (newProgress == 100) {
                        progressBar3.setProgress(0);
                        progressBar3.setVisibility(View.GONE);
                        mDialog.dismiss();
                    }
                }
            });
            final TextView siteText = this.context.findViewById(R.id.textView3);
            siteText.setText(site);

            // Load errors close the dialog if it is still open and tell the user the site was
            // unreachable.
            advanceWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    Toast.makeText(context, "This site can’t be reached, Please try again", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onPageFinished(WebView view, String url) {

                }
            });
        }
    }
}
