// Stands in for QMUI's QMUIDirection: the slide directions the app uses.
package com.qmuiteam.qmui.util;

public enum QMUIDirection {
    BOTTOM_TO_TOP, TOP_TO_BOTTOM
}
