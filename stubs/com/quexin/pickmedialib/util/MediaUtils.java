// Stand-in for the media picker library's MediaUtils (com.quexin.pickmedialib.util): hands on to
// the platform media scanner.
package com.quexin.pickmedialib.util;

import android.content.Context;
import android.media.MediaScannerConnection;

public final class MediaUtils {
    private MediaUtils() {
    }

    /** Tells the media scanner about the file at path. */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
