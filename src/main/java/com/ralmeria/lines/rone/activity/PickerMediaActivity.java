/*
 * Lets the user pick device media files from a four-column grid and hands them back to the caller.
 * onCreate reads the PickerMediaParameter, or uses a default one, and titles the bar by type. It
 * then builds the adapter with the parameter's max and fills it once from queryMedia, which reads
 * the MediaStore collection for that type. The adapter applies the maximum while the user selects;
 * confirm applies the minimum and returns the selection.
 */
package com.ralmeria.lines.rone.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.adapter.PickerMediaAdapter;
import com.ralmeria.lines.rone.entity.MediaModel;
import com.ralmeria.lines.rone.entity.PickerMediaParameter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists the device's media of the parameter's type, newest first, and returns the picked items
 * under PICKER_MEDIA with PickerMediaParameter.RESULT_OK.
 */
public class PickerMediaActivity extends AppCompatActivity {
    private PickerMediaParameter parameter;
    private PickerMediaAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker_media);
        parameter = getIntent().getParcelableExtra(PickerMediaParameter.PICKER_MEDIA);
        // Without the extra the page runs with the type, min and max that PickerMediaParameter's
        // no-argument constructor gives.
        if (parameter == null) {
            parameter = new PickerMediaParameter();
        }

        QMUITopBarLayout topBar = findViewById(R.id.picker_media_top_bar);
        // Any type other than picture or video is titled as audio.
        topBar.setTitle(parameter.getType() == PickerMediaParameter.TYPE_PICTURE ? "选择图片"
                : parameter.getType() == PickerMediaParameter.TYPE_VIDEO ? "选择视频" : "选择音频");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        adapter = new PickerMediaAdapter(R.layout.item_picker_media, parameter.getMax());
        // Shown each time the adapter reports its limit; the number is the same max the adapter
        // was built with.
        adapter.setOnLimitListener(() -> Toast.makeText(this,
                "最多只能选择" + parameter.getMax() + "个", Toast.LENGTH_SHORT).show());
        // The adapter is its own click listener, so selection state stays inside it and confirm
        // reads it back through getSelectedItems.
        adapter.setOnItemClickListener(adapter);
        RecyclerView recycler = findViewById(R.id.picker_media_recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setAdapter(adapter);
        // Runs once, synchronously, during onCreate; the list is not refreshed while the page
        // stays open.
        adapter.setList(queryMedia());

        findViewById(R.id.picker_media_confirm).setOnClickListener(this::confirm);
    }

    private ArrayList<MediaModel> queryMedia() {
        Uri uri;
        // flag is the MediaModel kind stored with each row: 0 picture, 1 audio, 2 video, matching
        // the collection chosen below.
        int flag;
        if (parameter.getType() == PickerMediaParameter.TYPE_VIDEO) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            flag = 2;
        } else if (parameter.getType() == PickerMediaParameter.TYPE_AUDIO) {
            uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            flag = 1;
        } else {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            flag = 0;
        }
        // Pictures need only the file path; audio and video also read DURATION, which sits at
        // column index 1 and feeds formatDuration.
        String[] projection = flag == 0 ? new String[]{MediaStore.MediaColumns.DATA}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DURATION};
        ArrayList<MediaModel> list = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // ContentResolver.query may return null, which here yields an empty list rather than
            // an exception.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a path are skipped, so the list can be shorter than the cursor.
                if (path != null) {
                    list.add(new MediaModel(path, flag, flag == 0 ? "" : formatDuration(cursor.getLong(1))));
                }
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取媒体的权限", Toast.LENGTH_SHORT).show();
        }
        return list;
    }

    /**
     * Whole seconds only, and minutes are not capped at 59: 65,400 ms gives 65 s, shown as
     * "01:05"; 3,725,000 ms gives 3725 s, shown as "62:05".
     */
    private static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void confirm(View view) {
        ArrayList<MediaModel> selected = adapter.getSelectedItems();
        // Only the minimum is checked here; the adapter applies the maximum while selecting.
        if (selected.size() < parameter.getMin()) {
            Toast.makeText(this, "请至少选择" + parameter.getMin() + "个", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA, new ArrayList<>(selected));
        // The result code is PickerMediaParameter.RESULT_OK rather than Activity.RESULT_OK, so
        // callers must compare against that constant.
        setResult(PickerMediaParameter.RESULT_OK, data);
        finish();
    }
}
