package com.ralmeria.lines.rone.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 调色板.
 */

public class ColorPalette {

    public static List<Integer> getColors() {
        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.WHITE);
        colorList.add(Color.BLACK);
        colorList.add(Color.parseColor(""));
        colorList.add(Color.parseColor(""));
        colorList.add(Color.parseColor(""));
        colorList.add(Color.parseColor(""));
        colorList.add(Color.parseColor(""));
        colorList.add(Color.parseColor(""));
        colorList.add(Color.parseColor(""));
        colorList.add(Color.parseColor(""));
        colorList.add(Color.parseColor(""));
        colorList.add(Color.parseColor(""));
        return colorList;
    }
}
