// Stands in for RxHttp's request (obfuscated j.f.i.t): built with OkHttp, answers parsed with Gson.
package j.f.i;

import android.util.Log;

import com.google.gson.Gson;
import com.ralmeria.lines.rone.entity.ApiConfig;
import com.rxjava.rxlife.f_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class t {
    private final boolean post;
    private final String url;
    private final List<String[]> params = new ArrayList<>();

    t(boolean post, String url) {
        this.post = post;
        this.url = url;
    }

    /** Adds a parameter: a query parameter for GET, a form field for POST. */
    public t t(String key, String value) {
        params.add(new String[]{key, value});
        return this;
    }

    /** The answer body as text. */
    public f_2<String> e() {
        return new f_2<>(this::execute);
    }

    /** The answer body parsed from JSON into the given type. */
    public <T> f_2<T> b(Class<T> type) {
        return new f_2<>(() -> {
            T value = new Gson().fromJson(execute(), type);
            if (value == null) {
                throw new NullPointerException("Empty answer from " + url);
            }
            return value;
        });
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
            if (!j.e_2.isOmitted(param[0])) {
                key.append(' ').append(param[0]).append('=').append(param[1]);
            }
        }
        OkHttpClient client = r.client != null ? r.client : (r.client = new OkHttpClient());
        try (Response response = client.newCall(request.build()).execute()) {
            String body = response.body().string();
            if (r.debug) {
                Log.d("RxHttp", target + " -> " + response.code() + " " + body);
            }
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + target);
            }
            j.e_2.write(key.toString(), body);
            return body;
        } catch (IOException e) {
            String cached = j.e_2.read(key.toString());
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}
