// Stand-in for the GL camera library's preview view (com.atech.glcamera). A camera is a device, so
// this is a plain dark view: opening, switching and filtering only record state, and a recording
// writes a small placeholder file instead of video.
package com.atech.glcamera.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.atech.glcamera.interfaces.FileCallback;
import com.atech.glcamera.utils.FilterFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class GLCameraView extends View {
    private boolean opened;
    private boolean front;
    private FilterFactory.FilterType filter = FilterFactory.FilterType.Original;
    private File outputFile;
    private FileCallback listener;
    private long recordStart = -1;

    public GLCameraView(Context context) {
        this(context, null);
    }

    public GLCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Opens the camera. */
    public void openCamera() {
        opened = true;
    }

    /** Whether the camera is open. */
    public boolean isCameraOpened() {
        return opened;
    }

    /** Switches between the back and the front camera. */
    public void switchCamera() {
        front = !front;
    }

    /** Sets the filter applied to the preview and the recording. */
    public void updateFilter(FilterFactory.FilterType filter) {
        this.filter = filter;
    }

    public void setOutputMP4File(File file) {
        outputFile = file;
    }

    public void setRecordFinishedListener(FileCallback listener) {
        this.listener = listener;
    }

    /** Starts (true) or stops (false) recording; stopping writes the output file and reports it. */
    public void changeRecordingState(boolean recording) {
        if (recording) {
            recordStart = SystemClock.elapsedRealtime();
            return;
        }
        if (recordStart < 0 || outputFile == null) {
            return;
        }
        long ms = SystemClock.elapsedRealtime() - recordStart;
        recordStart = -1;
        final File file = outputFile;
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        String text = "stand-in recording (no camera): " + ms + " ms, " + (front ? "front" : "back")
                + " camera, filter " + filter + "\n";
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("GLCameraView", "cannot write " + file, e);
            return;
        }
        if (listener != null) {
            final FileCallback l = listener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    l.onData(file);
                }
            });
        }
    }
}
