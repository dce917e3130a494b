// Stand-in for the GL camera library's filter holder (com.atech.glcamera.utils.FilterFactory) and
// its filter enum FilterType, with the filters the app lists.
package com.atech.glcamera.utils;

public final class FilterFactory {
    private FilterFactory() {
    }

    public enum FilterType {
        Original, Sunrise, Sunset, Antique, BlackWhite, WhiteCat, BlackCat, Sakura, Romance, Latte,
        Calm, Warm, Cool, Healthy, Amaro, Brannan
    }
}
