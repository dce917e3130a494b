package com.ralmeria.lines.rone.entity;

import com.atech.glcamera.e.b;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Pairs a title and an int image value with a filter type. All three fields are final, so an
 * instance never changes after it is built.
 */
public final class FilterModel {
    public static final Companion Companion = new Companion(null);
    private final String title;
    private final int img;
    private final b.b_2 filterType;
    public FilterModel(String title, int img, b.b_2 filterType) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(filterType, "filterType");
        this.title = title;
        this.img = img;
        this.filterType = filterType;
    }
    /**
     * Static shortcut to Companion.getFilterModels. Each call builds a new list, so a caller can
     * change its copy without affecting other callers.
     */
    public static final ArrayList<FilterModel> getFilterModels() {
        return Companion.getFilterModels();
    }
    public final b.b_2 getFilterType() {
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
         * The marker argument is ignored. This constructor only delegates to the private one,
         * which is how the static Companion field is built with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
        /**
         * Returns a fresh list of sixteen entries in display order, with Original first.
         */
        public final ArrayList<FilterModel> getFilterModels() {
            ArrayList<FilterModel> arrayList = new ArrayList<>();
            arrayList.add(new FilterModel("原图", 2131492897, b.b_2.Original));
            arrayList.add(new FilterModel("日出", 2131492900, b.b_2.Sunrise));
            arrayList.add(new FilterModel("日落", 2131492901, b.b_2.Sunset));
            arrayList.add(new FilterModel("复古", 2131492889, b.b_2.Antique));
            arrayList.add(new FilterModel("黑白", 2131492891, b.b_2.BlackWhite));
            arrayList.add(new FilterModel("白猫", 2131492903, b.b_2.WhiteCat));
            arrayList.add(new FilterModel("黑猫", 2131492890, b.b_2.BlackCat));
            arrayList.add(new FilterModel("樱花", 2131492899, b.b_2.Sakura));
            arrayList.add(new FilterModel("浪漫", 2131492898, b.b_2.Romance));
            arrayList.add(new FilterModel("拿铁", 2131492896, b.b_2.Latte));
            arrayList.add(new FilterModel("安静", 2131492893, b.b_2.Calm));
            arrayList.add(new FilterModel("温暖", 2131492902, b.b_2.Warm));
            arrayList.add(new FilterModel("寒冷", 2131492894, b.b_2.Cool));
            arrayList.add(new FilterModel("健康", 2131492895, b.b_2.Healthy));
            arrayList.add(new FilterModel("Amaro", 2131492888, b.b_2.Amaro));
            arrayList.add(new FilterModel("Brannan", 2131492892, b.b_2.Brannan));
            return arrayList;
        }
    }
}
