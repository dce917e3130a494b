/*
 * Describes one selectable image filter as a display title, a mipmap resource id and the
 * FilterFactory.FilterType it applies, and builds the fixed catalogue of such filters. Callers get
 * the catalogue through the static getFilterModels, which forwards to the shared Companion
 * instance. Each call builds a fresh list, so one caller changing its list does not affect another
 * caller's list. The three fields are final and set only in the constructor.
 */
package com.ralmeria.lines.rone.entity;

import com.atech.glcamera.utils.FilterFactory;
import com.ralmeria.lines.rone.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FilterModel {
    /**
     * Created when the class loads, passing null for the marker argument.
     */
    public static final Companion Companion = new Companion(null);
    private final String title;
    private final int img;
    private final FilterFactory.FilterType filterType;
    /**
     * A null title or filterType is rejected with an exception; img is a resource id and is not
     * checked.
     */
    public FilterModel(String title, int img, FilterFactory.FilterType filterType) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(filterType, "filterType");
        this.title = title;
        this.img = img;
        this.filterType = filterType;
    }
    /**
     * Static entry point that forwards to the Companion, so callers need no Companion reference.
     */
    public static final ArrayList<FilterModel> getFilterModels() {
        return Companion.getFilterModels();
    }
    public final FilterFactory.FilterType getFilterType() {
        return this.filterType;
    }
    public final int getImg() {
        return this.img;
    }
    public final String getTitle() {
        return this.title;
    }
    public static final class Companion {
        private Companion() {
        }
        /**
         * The marker argument is ignored; construction goes straight to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        /**
         * Builds a new list of 16 entries in a fixed order, with the Original filter at index 0
         * and Brannan last. Each title is paired with its mipmap thumbnail and the matching
         * FilterType. A caller's list positions follow the order of these add calls, so inserting
         * or moving a line changes which filter sits at each index.
         */
        public final ArrayList<FilterModel> getFilterModels() {
            ArrayList<FilterModel> arrayList = new ArrayList<>();
            arrayList.add(new FilterModel("原图", R.mipmap.filter_original, FilterFactory.FilterType.Original));
            arrayList.add(new FilterModel("日出", R.mipmap.filter_sunrise, FilterFactory.FilterType.Sunrise));
            arrayList.add(new FilterModel("日落", R.mipmap.filter_sunset, FilterFactory.FilterType.Sunset));
            arrayList.add(new FilterModel("复古", R.mipmap.filter_antique, FilterFactory.FilterType.Antique));
            arrayList.add(new FilterModel("黑白", R.mipmap.filter_black_white, FilterFactory.FilterType.BlackWhite));
            arrayList.add(new FilterModel("白猫", R.mipmap.filter_white_cat, FilterFactory.FilterType.WhiteCat));
            arrayList.add(new FilterModel("黑猫", R.mipmap.filter_black_cat, FilterFactory.FilterType.BlackCat));
            arrayList.add(new FilterModel("樱花", R.mipmap.filter_sakura, FilterFactory.FilterType.Sakura));
            arrayList.add(new FilterModel("浪漫", R.mipmap.filter_romance, FilterFactory.FilterType.Romance));
            arrayList.add(new FilterModel("拿铁", R.mipmap.filter_latte, FilterFactory.FilterType.Latte));
            arrayList.add(new FilterModel("安静", R.mipmap.filter_calm, FilterFactory.FilterType.Calm));
            arrayList.add(new FilterModel("温暖", R.mipmap.filter_warm, FilterFactory.FilterType.Warm));
            arrayList.add(new FilterModel("寒冷", R.mipmap.filter_cool, FilterFactory.FilterType.Cool));
            arrayList.add(new FilterModel("健康", R.mipmap.filter_healthy, FilterFactory.FilterType.Healthy));
            arrayList.add(new FilterModel("Amaro", R.mipmap.filter_amaro, FilterFactory.FilterType.Amaro));
            arrayList.add(new FilterModel("Brannan", R.mipmap.filter_brannan, FilterFactory.FilterType.Brannan));
            return arrayList;
        }
    }
}
