// Stand-in for the GL camera library's record-finished listener (com.atech.glcamera.interfaces.FileCallback).
package com.atech.glcamera.interfaces;

import java.io.File;

public interface FileCallback {
    /** Called on the main thread with the written output file when a recording stops. */
    void onData(File file);
}
