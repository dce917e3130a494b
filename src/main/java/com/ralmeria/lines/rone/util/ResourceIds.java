/*
 * Hands out fixed, ordered lists of drawable resource ids and of typefaces loaded from bundled
 * font assets. There are nine icons, five label backgrounds, six images and six fonts. Each method
 * builds a new list on every call, so a caller that picks items by position depends on the add
 * order in each method. The typeface list reads through the App singleton, so App must already be
 * initialized.
 */
package com.ralmeria.lines.rone.util;

import android.graphics.Typeface;

import com.ralmeria.lines.rone.App;
import com.ralmeria.lines.rone.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源id集合.
 */
public final class ResourceIds {

    /**
     * Position i holds ic_(i+1), for example index 0 is ic_1 and index 8 is ic_9; reordering these
     * adds changes what any index selects.
     */
    public static List<Integer> getIconIds() {
        List<Integer> tempList = new ArrayList<>();
        tempList.add(R.mipmap.ic_1);
        tempList.add(R.mipmap.ic_2);
        tempList.add(R.mipmap.ic_3);
        tempList.add(R.mipmap.ic_4);
        tempList.add(R.mipmap.ic_5);
        tempList.add(R.mipmap.ic_6);
        tempList.add(R.mipmap.ic_7);
        tempList.add(R.mipmap.ic_8);
        tempList.add(R.mipmap.ic_9);
        return tempList;
    }

    /**
     * Index 0 to 4 map to bg_tip_1 to bg_tip_5 in order.
     */
    public static List<Integer> getLabelIds() {
        List<Integer> tempList = new ArrayList<>();
        tempList.add(R.mipmap.bg_tip_1);
        tempList.add(R.mipmap.bg_tip_2);
        tempList.add(R.mipmap.bg_tip_3);
        tempList.add(R.mipmap.bg_tip_4);
        tempList.add(R.mipmap.bg_tip_5);
        return tempList;
    }

    /**
     * Index 0 to 5 map to bg_f_1 to bg_f_6 in order.
     */
    public static List<Integer> getImageIds() {
        List<Integer> tempList = new ArrayList<>();
        tempList.add(R.mipmap.bg_f_1);
        tempList.add(R.mipmap.bg_f_2);
        tempList.add(R.mipmap.bg_f_3);
        tempList.add(R.mipmap.bg_f_4);
        tempList.add(R.mipmap.bg_f_5);
        tempList.add(R.mipmap.bg_f_6);
        return tempList;
    }


    /**
     * 字体集合.
     */
    public static List<Typeface> getTypefaces() {
        // Every call opens all six font files again through the AssetManager and creates new
        // Typeface objects, so repeated calls do repeated asset I/O. Typeface.createFromAsset
        // throws if a path is missing from assets.
        List<Typeface> dataList = new ArrayList<>();
        Typeface typeface1 = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/DejaVuSansMono.ttf");
        Typeface typeface2 = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/DejaVuSerif.ttf");
        Typeface typeface3 = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/DejaVuSerif-Bold.ttf");
        Typeface typeface4 = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/DejaVuSerif-Italic.ttf");
        Typeface typeface5 = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/DejaVuSans-ExtraLight.ttf");
        Typeface typeface6 = Typeface.createFromAsset(App.getInstance().getAssets(), "fonts/DejaVuSansMono-BoldOblique.ttf");
        dataList.add(typeface1);
        dataList.add(typeface2);
        dataList.add(typeface3);
        dataList.add(typeface4);
        dataList.add(typeface5);
        dataList.add(typeface6);
        return dataList;
    }
}
