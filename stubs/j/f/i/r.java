// Stands in for RxHttp's request entry (obfuscated j.f.i.r): GET/POST-form requests over OkHttp.
package j.f.i;

import okhttp3.OkHttpClient;

public final class r {
    static OkHttpClient client;
    static boolean debug;

    private r() {
    }

    /** A GET request; its params go into the query. */
    public static t l(String url) {
        return new t(false, url);
    }

    /** A POST request; its params go into a form body. */
    public static t q(String url) {
        return new t(true, url);
    }

    public static void p(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs requests and answers when debug is on. */
    public static void s(boolean debugOn, boolean segmentPrint) {
        debug = debugOn;
    }
}
