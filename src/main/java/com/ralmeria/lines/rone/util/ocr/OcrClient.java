package com.ralmeria.lines.rone.util.ocr;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.h_2;

import j.f.i.t;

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
                requestOcr(owner, new OcrCallback() {
                    @Override
                    public void onSuccess(String json) {
                        if (callback != null) {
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
            return null;
        }
        return stringBuilder.toString();
    }

    /**
     * 获取access_token.
     */
    private static void fetchAccessToken(LifecycleOwner owner, OcrCallback ocrCallback) {
        j.f.i.r.l("https://aip.baidubce.com/oauth/2.0/token")
                .t("grant_type", "client_credentials")
                .t("client_id", "")
                .t("client_secret", "")
                .e()
                .g(h_2.c(owner))
                .a(new e.a.a.g.a<String>() {
                    @Override
                    public void f(String o) {
                        try {
                            JSONObject jsonObject = new JSONObject(o);
                            String accessToken = jsonObject.getString("access_token");
                            if (ocrCallback != null) {
                                ocrCallback.onSuccess(accessToken);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (ocrCallback != null) {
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
                    public void b() {

                    }
                });
    }

    private static void requestOcr(LifecycleOwner owner, OcrCallback callback, String access_token, boolean isPdf, String filePath) {
        try {
            t post = j.f.i.r.q("https://aip.baidubce.com/rest/2.0/ocr/v1/accurate_basic");
            post.t("access_token", access_token);
            if (isPdf) {
                post.t("pdf_file", filePath);
            } else {
                post.t("image", filePath);
            }
            post.e().g(h_2.c(owner)).a(new e.a.a.g.a<String>() {
                @Override
                public void f(String o) {
                    if (callback != null) {
                        callback.onSuccess(o);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    throwable.printStackTrace();
                    if (callback != null) {
                        callback.onError("");
                    }
                }

                @Override
                public void b() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onError("");
            }
        }
    }
}
