// Stand-in for the GL camera library's filter holder (obfuscated com.atech.glcamera.e.b) and its
// filter enum b_2, with the filters the app lists.
package com.atech.glcamera.e;

public final class b {
    private b() {
    }

    public enum b_2 {
        Original, Sunrise, Sunset, Antique, BlackWhite, WhiteCat, BlackCat, Sakura, Romance, Latte,
        Calm, Warm, Cool, Healthy, Amaro, Brannan
    }
}
