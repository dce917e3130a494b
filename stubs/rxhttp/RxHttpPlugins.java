// Stands in for RxHttp's cache settings (rxhttp.RxHttpPlugins): a small file cache of answer bodies.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import okio.ByteString;
import rxhttp.wrapper.cahce.CacheMode;

public final class RxHttpPlugins {
    private static File dir;
    private static long maxSize;
    private static CacheMode mode;
    private static final Set<String> omittedKeys = new HashSet<>();

    private RxHttpPlugins() {
    }

    /** Sets the cache folder, its size limit in bytes and the cache mode. */
    public static void setCache(File folder, long size, CacheMode cacheMode) {
        dir = folder;
        maxSize = size;
        mode = cacheMode;
    }

    /** Parameters left out of the cache key. */
    public static void setExcludeCacheKeys(String... keys) {
        omittedKeys.addAll(Arrays.asList(keys));
    }

    public static boolean isOmitted(String key) {
        return omittedKeys.contains(key);
    }

    /** The cached body for the key, or null when there is none or no cache mode is set. */
    public static String read(String key) {
        File file = file(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /** Stores the body for the key while the folder stays within its size limit. */
    public static void write(String key, String body) {
        File file = file(key);
        if (file == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        long used = 0;
        for (File f : dir.listFiles()) {
            used += f.equals(file) ? 0 : f.length();
        }
        try {
            if (used + bytes.length <= maxSize) {
                Files.write(file.toPath(), bytes);
            }
        } catch (IOException e) {
            // The answer is still delivered; it is only not cached.
        }
    }

    private static File file(String key) {
        if (mode != CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE || dir == null) {
            return null;
        }
        return new File(dir, ByteString.encodeUtf8(key).md5().hex());
    }
}
