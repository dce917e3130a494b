// Stands in for RxHttp's cookie store (rxhttp.wrapper.cookie.CookieStore): cookies in memory, persistent ones also kept
// in the given file.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class CookieStore implements CookieJar {
    private final File file;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    /**
     * RxHttp's CookieStore treats this File as the directory of a size-limited disk cache, while
     * this stub reads and writes it as one text file holding one URL and cookie per line.
     */
    public CookieStore(File file) {
        this.file = file;
        try {
            if (file.isFile()) {
                for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                    String[] parts = line.split("\t", 2);
                    HttpUrl url = parts.length == 2 ? HttpUrl.parse(parts[0]) : null;
                    Cookie cookie = url == null ? null : Cookie.parse(url, parts[1]);
                    if (cookie != null) {
                        cookies.put(key(cookie), cookie);
                    }
                }
            }
        } catch (IOException e) {
            // An unreadable file starts an empty store.
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        for (Cookie cookie : list) {
            cookies.put(key(cookie), cookie);
        }
        StringBuilder text = new StringBuilder();
        for (Cookie cookie : cookies.values()) {
            if (cookie.persistent()) {
                text.append(cookie.secure() ? "https://" : "http://").append(cookie.domain())
                        .append(cookie.path()).append('\t').append(cookie).append('\n');
            }
        }
        try {
            File parent = file.getAbsoluteFile().getParentFile();
            if (parent.isDirectory() || parent.mkdirs()) {
                Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // The cookies stay in memory.
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Iterator<Cookie> it = cookies.values().iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() < now) {
                it.remove();
            } else if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    private static String key(Cookie cookie) {
        return cookie.domain() + cookie.path() + ";" + cookie.name();
    }
}
