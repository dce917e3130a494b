package com.ralmeria.lines.rone.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Makes a saved file known to the gallery.
 */
public final class GalleryUtils {

    private GalleryUtils() {
    }

    /**
     * Asks the media scanner to add the file at path (a picture or video) to the media store.
     */
    public static void saveToAlbum(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
