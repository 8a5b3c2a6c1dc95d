/*
 * Shows the page at a given address and can save that page's HTML to a file. start packs the
 * address and a mode string into the intent. onCreate reads them, sets the shared App.IS_WEB flag
 * from the mode, and passes the address to a TaskShowTags built with this activity. The download
 * button asks for a file name and stores it in fileName. AsyncTaskRunner then fetches the page
 * with Jsoup off the main thread, writes it under the download folder, and shows a toast for
 * success or failure.
 */
package com.syberen.pegionz.htmltagsviewer.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syberen.pegionz.htmltagsviewer.App;
import com.syberen.pegionz.htmltagsviewer.R;
import com.syberen.pegionz.htmltagsviewer.customviews.AdvancedWebView;
import com.syberen.pegionz.htmltagsviewer.utils.UtilsApp;
import com.syberen.pegionz.htmltagsviewer.workerthread.TaskShowTags;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class MainActivity extends AppCompatActivity {
    private static final String ADDRESS = "address";
    private static final String WHICH = "which";
    public static void start(Context ctx, String address, String which){
        Intent intent = new Intent(ctx,MainActivity.class);
        intent.putExtra(ADDRESS,address);
        intent.putExtra(WHICH,which);
        ctx.startActivity(intent);
    }
    String address;
    AdvancedWebView advanceWebView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        address = getIntent().getStringExtra(ADDRESS);
        advanceWebView = findViewById(R.id.advanceWebView);
        // "web" sets the flag to true; any other mode, e.g. "source", sets it to false. The extra
        // must be present, since equals is called on it.
        App.IS_WEB = getIntent().getStringExtra(WHICH).equals("web");
        // Runs only after IS_WEB is set and the web view has been found.
        startProcess();
        findViewById(R.id.back).setOnClickListener(view-> onBackPressed());
        findViewById(R.id.downloadFile).setOnClickListener(view-> saveFileDialogue());

    }
    /**
     * Filled from the dialog just before the download task starts; the background thread reads it
     * when building the file path.
     */
    String fileName;
    void saveFileDialogue(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.findViewById(R.id.ok).setOnClickListener(view->{
            fileName = ((EditText)dialog.findViewById(R.id.fileName)).getText().toString();
            try{
                // An AsyncTask can be executed only once, so each OK press builds a fresh task.
                new MainActivity.AsyncTaskRunner(this).execute(address);
            }
            catch(Exception e){
                e.printStackTrace();
            }
            dialog.dismiss();
        });
        dialog.findViewById(R.id.cancelBtn).setOnClickListener(view-> dialog.dismiss());
        dialog.setCancelable(false);
        FrameLayout.LayoutParams layoutParams;
        // Ninety percent of the screen width, e.g. 1080 px gives 972 px.
        int width = (int)(Resources.getSystem().getDisplayMetrics().widthPixels * 0.90f);
        layoutParams = (FrameLayout.LayoutParams)dialog.findViewById(R.id.rootDialog).getLayoutParams();
        layoutParams.width = width;
        layoutParams.gravity = Gravity.CENTER;
        dialog.show();
        // The params were changed in place; setting them again after show makes the root view lay
        // out with the new width and centering.
        dialog.findViewById(R.id.rootDialog).setLayoutParams(layoutParams);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background drops the default dialog frame behind the custom
            // layout.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

    }
    private class AsyncTaskRunner extends AsyncTask<String,Void,Void> {
        Context context;
        /**
         * Stays null on success; onPostExecute uses it to pick the toast text.
         */
        Exception error;
        AsyncTaskRunner(Context context){
            this.context = context;
        }
        @Override
        protected Void doInBackground(String... strings) {
            try{
                downloadPage(strings[0]);
            }
            catch(Exception e){
                // Kept for onPostExecute, which then says the file was not saved.
                error = e;
                e.printStackTrace();
            }
            return null;
        }
        public void downloadPage(String url) throws Exception{
            // With Jsoup's defaults, execute throws on an error HTTP status or an unsupported
            // content type; that ends in the "File not saved" toast.
            Connection connection = Jsoup.connect(url);
            Connection.Response response = connection.execute();
            Document doc = response.parse();
            File createdFolder = new File(UtilsApp.DOWNLOAD_PATH);
            // Creates the folder and any missing parents; it returns false when the folder already
            // exists, which is not treated as an error here.
            createdFolder.mkdirs();
            // The name is the typed text plus ".html", e.g. "page" gives "page.html". If such a
            // file already exists, the write below overwrites it.
            final File createdFile = new File(createdFolder.getAbsolutePath()+"/"+fileName + ".html");
                createdFile.createNewFile();
            // outerHtml re-serializes the parsed document, so the saved markup is Jsoup's
            // normalized form rather than the raw response.
            FileUtils.writeStringToFile(createdFile,doc.outerHtml(),StandardCharsets.UTF_8);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread once doInBackground has returned.
            Toast.makeText(context,error == null ? "File Saved" : "File not saved",Toast.LENGTH_SHORT).show();
        }
    }
    private void startProcess(){
        advanceWebView.getSettings().setJavaScriptEnabled(true);
        TaskShowTags taskShowTags= new TaskShowTags(this);
        taskShowTags.execute(address);
    }
}
