// Stands in for RxHttp's request entry and base request class (rxhttp.wrapper.param.RxHttp): GET and
// POST-form requests built with OkHttp, run on RxJava's IO threads, answers parsed with Gson.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;
import com.ralmeria.lines.rone.entity.ApiConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rxhttp.RxHttpPlugins;

public class RxHttp<R extends RxHttp<R>> {
    static OkHttpClient client;
    static boolean debug;

    private final boolean post;
    private final String url;
    private final List<String[]> params = new ArrayList<>();

    RxHttp(boolean post, String url) {
        this.post = post;
        this.url = url;
    }

    /** A GET request; its params go into the query. */
    public static RxHttpNoBodyParam get(String url) {
        return new RxHttpNoBodyParam(url);
    }

    /** A POST request; its params go into a form body. */
    public static RxHttpFormParam postForm(String url) {
        return new RxHttpFormParam(url);
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    /** Logs requests and answers when debug is on. */
    public static void setDebug(boolean debugOn, boolean segmentPrint) {
        debug = debugOn;
    }

    /** Adds a parameter: a query parameter for GET, a form field for POST. */
    @SuppressWarnings("unchecked")
    public R add(String key, Object value) {
        params.add(new String[]{key, value == null ? null : value.toString()});
        return (R) this;
    }

    /** The answer body as text, on an IO thread. */
    public Observable<String> asString() {
        return Observable.fromCallable(this::execute).subscribeOn(Schedulers.io());
    }

    /** The answer body parsed from JSON into the given type, on an IO thread. */
    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> {
            T value = new Gson().fromJson(execute(), type);
            if (value == null) {
                throw new NullPointerException("Empty answer from " + url);
            }
            return value;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A relative url is resolved against ApiConfig.baseUrl. When the system property rone.server is
     * set, its scheme, host and port replace those of the url; path and query stay.
     */
    static HttpUrl resolve(String url) {
        HttpUrl full = HttpUrl.parse(url);
        if (full == null) {
            full = HttpUrl.get(ApiConfig.baseUrl).resolve(url);
        }
        String server = System.getProperty("rone.server");
        if (full == null || server == null || server.isEmpty()) {
            return full;
        }
        HttpUrl target = HttpUrl.get(server);
        return full.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    private String execute() throws IOException {
        HttpUrl target = resolve(url);
        if (target == null) {
            throw new IOException("Bad url " + url);
        }
        StringBuilder key = new StringBuilder(post ? "POST " : "GET ").append(target);
        Request.Builder request = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] param : params) {
                form.add(param[0], param[1]);
            }
            request.url(target).post(form.build());
        } else {
            HttpUrl.Builder query = target.newBuilder();
            for (String[] param : params) {
                query.addQueryParameter(param[0], param[1]);
            }
            request.url(query.build());
        }
        for (String[] param : params) {
            if (!RxHttpPlugins.isOmitted(param[0])) {
                key.append(' ').append(param[0]).append('=').append(param[1]);
            }
        }
        OkHttpClient http = client != null ? client : (client = new OkHttpClient());
        try (Response response = http.newCall(request.build()).execute()) {
            String body = response.body().string();
            if (debug) {
                Log.d("RxHttp", target + " -> " + response.code() + " " + body);
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + target);
            }
            RxHttpPlugins.write(key.toString(), body);
            return body;
        } catch (IOException e) {
            String cached = RxHttpPlugins.read(key.toString());
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}
