// Stands in for Glide's RequestBuilder: shows the placeholder, then decodes the file path or
// http(s) url off the main thread and sets the image on the main thread, unless the view was given
// another request meanwhile.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestBuilder {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    private static final int MAX_SIDE = 1024;

    private final String model;
    private int placeholder;

    RequestBuilder(String model) {
        this.model = model;
    }

    /** Sets the placeholder drawable shown until the image is ready. */
    public RequestBuilder placeholder(int placeholderRes) {
        placeholder = placeholderRes;
        return this;
    }

    public void into(final ImageView view) {
        final Object request = new Object();
        view.setTag(request);
        if (placeholder != 0) view.setImageResource(placeholder); else view.setImageDrawable(null);
        if (model == null || model.isEmpty()) return;
        EXECUTOR.execute(() -> {
            final Bitmap bitmap = decode(model);
            if (bitmap == null) return;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (view.getTag() == request) view.setImageBitmap(bitmap);
            });
        });
    }

    private static Bitmap decode(String model) {
        try {
            byte[] bytes = model.startsWith("http://") || model.startsWith("https://") ? readUrl(model) : read(new FileInputStream(model));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            // Halve the size until the longer side fits, so large photos don't fill the memory.
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] readUrl(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toByteArray();
        }
    }
}
