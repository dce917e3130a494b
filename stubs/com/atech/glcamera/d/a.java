// Stand-in for the GL camera library's record-finished listener (obfuscated com.atech.glcamera.d.a).
package com.atech.glcamera.d;

import java.io.File;

public interface a {
    /** Called on the main thread with the written output file when a recording stops. */
    void a(File file);
}
