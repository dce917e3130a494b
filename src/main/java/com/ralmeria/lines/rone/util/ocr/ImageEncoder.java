package com.ralmeria.lines.rone.util.ocr;

import java.util.Base64;

/**
 * Encodes an image for the OCR request's "image" form field.
 */
public final class ImageEncoder {

    private ImageEncoder() {
    }

    /**
     * Plain Base64 on one line; the form body does the URL encoding.
     */
    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }
}
