/*
 * Lists the entries of the app's download folder and opens a tapped entry as HTML in another app.
 * onCreate loads a banner ad, fills listOfModel through feedList, and then hands that same list to
 * the inner adapter. The list must therefore be filled before the adapter is built. Each size
 * label comes from getFolderSize, which adds up file lengths recursively for directories. Tapping
 * a row sends an ACTION_VIEW intent carrying a FileProvider content URI, with read permission
 * granted.
 */
package com.syberen.pegionz.htmltagsviewer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syberen.pegionz.htmltagsviewer.R;
import com.syberen.pegionz.htmltagsviewer.model.ItemModel;
import com.syberen.pegionz.htmltagsviewer.utils.UtilsApp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadedFilesActivity extends AppCompatActivity {
    public static void start(Context ctx){
        Intent intent = new Intent(ctx,DownloadedFilesActivity.class);
        ctx.startActivity(intent);
    }
    File []files;
    List<ItemModel> listOfModel;
    private AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_files);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        listOfModel = new ArrayList<>();
        // Must run before the adapter is created; the adapter keeps this list and is never told
        // about later changes.
        feedList();
        findViewById(R.id.back).setOnClickListener(view-> onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(new DownloadFilesRecyclerView(this,listOfModel));
    }

    void feedList(){
        // listFiles returns null when the folder is missing or unreadable; that case is handled
        // the same as an empty folder.
        files = new File(UtilsApp.DOWNLOAD_PATH).listFiles();
        if(files != null && files.length > 0){
            for (File file : files) {
                listOfModel.add(new ItemModel(file.getPath(), getFolderSizeLabel(file),file.getName()));
            }
        }
        else
            findViewById(R.id.noFilesFoundText).setVisibility(View.VISIBLE);
    }

    String getFolderSizeLabel(File file){
        // Bytes become KB by dividing by 1000, then KB become MB by dividing by 1024. For example,
        // 2,048,000 bytes gives 2048.0, which is at least 1024, so the label is "2.0 MB"; 500,000
        // bytes gives "500.0 KB". The value is not rounded, so labels can carry many decimals.
        double size = getFolderSize(file) / 1000.0;
        if(size >= 1024)
            return String.valueOf(size / 1024.0) + " MB";
        else
            return String.valueOf(size) + " KB";
    }

    /**
     * Recursive: a directory's size is the sum of its children at any depth, and a plain file adds
     * its byte length.
     */
    long getFolderSize(File file) {
        long size;
        if (file.isDirectory()) {
            size = 0;
            for (File child : file.listFiles()) {
                size += getFolderSize(child);
            }
        } else {
            size = file.length();
        }
        return size;
    }

    public class DownloadFilesRecyclerView extends RecyclerView.Adapter<DownloadFilesRecyclerView.ViewHolder> {
        private List<ItemModel> mData;
        private LayoutInflater mInflater;
        DownloadFilesRecyclerView(Context context, List<ItemModel> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.files_item,parent,false);
            return new ViewHolder(view);
        }
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ItemModel model = mData.get(position);
            holder.fileName.setText(model.getName());
            holder.size.setText(model.getSize());
            // The listener is set again on every bind so that it captures the model for the row's
            // current position.
            holder.itemView.setOnClickListener(v->{
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // getUriForFile maps the path to a content URI under the given authority and
                // throws if the path lies outside the directories that provider declares. The MIME
                // type is always text/html, whatever the file's extension.
                intent.setDataAndType(FileProvider.getUriForFile(DownloadedFilesActivity.this,"com.html.editor.online.html.viewer.provider",new File(model.getPath()))
                        ,"text/html");
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
        /**
         * Caches the row's two text views so binding does not look them up each time.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView size,fileName;
            ViewHolder(View itemView) {
                super(itemView);
                fileName = itemView.findViewById(R.id.fileName);
                size = itemView.findViewById(R.id.size);
            }
        }
    }

}
