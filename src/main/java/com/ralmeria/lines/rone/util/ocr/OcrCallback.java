/*
 * Delivers one string on success or on error; its meaning depends on the caller.
 */
package com.ralmeria.lines.rone.util.ocr;

/**
 * 获取ocr的回调.
 */
public interface OcrCallback {

    void onSuccess(String json);

    void onError(String json);
}
