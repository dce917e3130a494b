/*
 * Builds a palette of twelve color ints, white and black first and then ten hex colors, as a new
 * list on each call.
 */
package com.ralmeria.lines.rone.util;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 调色板.
 */

public class ColorPalette {

    /**
     * Each call returns a fresh mutable ArrayList, so a caller changing it never affects other
     * callers; indexes follow the add order.
     */
    public static List<Integer> getColors() {
        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.WHITE);
        colorList.add(Color.BLACK);
        colorList.add(Color.parseColor("#E53935"));
        colorList.add(Color.parseColor("#FB8C00"));
        colorList.add(Color.parseColor("#FDD835"));
        colorList.add(Color.parseColor("#43A047"));
        colorList.add(Color.parseColor("#00ACC1"));
        colorList.add(Color.parseColor("#1E88E5"));
        colorList.add(Color.parseColor("#3949AB"));
        colorList.add(Color.parseColor("#8E24AA"));
        colorList.add(Color.parseColor("#D81B60"));
        colorList.add(Color.parseColor("#6D4C41"));
        return colorList;
    }
}
