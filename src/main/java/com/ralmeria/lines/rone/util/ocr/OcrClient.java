/*
 * Runs a two-step OCR exchange with Baidu's cloud API. It first fetches an OAuth access token with
 * client credentials, then posts to the accurate_basic text-recognition endpoint with that token.
 * recognizeText chains the two steps through nested OcrCallback instances, so the second request
 * starts only inside the first one's success handler. It then turns the response's words_result
 * entries into newline-separated text. Both subscriptions go through RxLife.toMain, so results
 * arrive on the main thread and are disposed when the owner is destroyed.
 */
package com.ralmeria.lines.rone.util.ocr;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ocr数据请求.
 */
public class OcrClient {

    public static void recognizeText(LifecycleOwner owner, boolean isPdf, String filePath, OcrCallback callback) {
        fetchAccessToken(owner, new OcrCallback() {
            @Override
            public void onSuccess(String json) {
                // Here json holds the bare access token handed on by fetchAccessToken, not a JSON
                // document.
                requestOcr(owner, new OcrCallback() {
                    @Override
                    public void onSuccess(String json) {
                        if (callback != null) {
                            // A body without a parsable words_result array, such as an error
                            // object, yields null and is reported through onError with the raw
                            // body.
                            String words = parseWords(json);
                            if (words == null) {
                                callback.onError(json);
                            } else {
                                callback.onSuccess(words);
                            }
                        }
                    }

                    @Override
                    public void onError(String json) {
                        if (callback != null) {
                            callback.onError(json);
                        }
                    }
                }, json, isPdf, filePath);
            }

            @Override
            public void onError(String json) {
                if (callback != null) {
                    callback.onError(json);
                }
            }
        });
    }

    /**
     * Appends the words field of each words_result entry plus a newline; entries "Hello" and
     * "World" give "Hello\nWorld\n". An empty array gives an empty string, not null, so a result
     * with no text still counts as success.
     */
    private static String parseWords(String json) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray wordsResultArray = jsonObject.getJSONArray("words_result");
            for (int index = 0; index < wordsResultArray.length(); index++) {
                JSONObject wordsResult = wordsResultArray.getJSONObject(index);
                String word = wordsResult.getString("words");
                stringBuilder.append(word).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Null marks a missing or malformed field, and a single bad entry discards the entries
            // already gathered.
            return null;
        }
        return stringBuilder.toString();
    }

    /**
     * 获取access_token.
     */
    private static void fetchAccessToken(LifecycleOwner owner, OcrCallback ocrCallback) {
        // Sends the credentials as query parameters of a GET and takes access_token from the JSON
        // reply; only that token string reaches onSuccess.
        RxHttp.get("https://aip.baidubce.com/oauth/2.0/token")
                .add("grant_type", "client_credentials")
                .add("client_id", "")
                .add("client_secret", "")
                .asString()
                .to(RxLife.toMain(owner))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onNext(String o) {
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            String accessToken = jsonObject.getString("access_token");
                            if (ocrCallback != null) {
                                ocrCallback.onSuccess(accessToken);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (ocrCallback != null) {
                                // A reply that arrives but lacks access_token ends here, not in
                                // onError(Throwable), and gives a fixed message instead of the
                                // server's body.
                                ocrCallback.onError("accessToken is null");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (ocrCallback != null) {
                            ocrCallback.onError("accessToken request error");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Passes the raw response body on for any reply the HTTP layer delivers; recognizeText decides
     * whether it holds results.
     */
    private static void requestOcr(LifecycleOwner owner, OcrCallback callback, String access_token, boolean isPdf, String filePath) {
        try {
            RxHttpFormParam post = RxHttp.postForm("https://aip.baidubce.com/rest/2.0/ocr/v1/accurate_basic");
            post.add("access_token", access_token);
            // Chooses the form field name from isPdf: pdf_file for PDFs, image otherwise.
            if (isPdf) {
                post.add("pdf_file", filePath);
            } else {
                post.add("image", filePath);
            }
            post.asString().to(RxLife.toMain(owner)).subscribe(new DefaultObserver<String>() {
                @Override
                public void onNext(String o) {
                    if (callback != null) {
                        callback.onSuccess(o);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    if (callback != null) {
                        // A transport failure reports an empty string; the cause is only printed
                        // to the log.
                        callback.onError("");
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while the request is being built, before any subscription
            // exists, and reports them the same way.
            e.printStackTrace();
            if (callback != null) {
                callback.onError("");
            }
        }
    }
}
