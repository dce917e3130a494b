/*
 * Holds the outcome of a media pick for one request code: the picked MediaModel items and whether
 * any data was delivered.
 */
package com.ralmeria.lines.rone.entity;

import java.util.ArrayList;

public class PickerMediaResult {
    private final int requestCode;
    private final ArrayList<MediaModel> resultData = new ArrayList<>();
    /**
     * Becomes true on the first addData call, even when that call passes an empty list.
     */
    private boolean isPicker = false;

    public PickerMediaResult(int code) {
        this.requestCode = code;
    }

    /**
     * Replaces any earlier items instead of appending to them.
     */
    public void addData(ArrayList<MediaModel> data) {
        this.isPicker = true;
        this.resultData.clear();
        this.resultData.addAll(data);
    }

    public boolean isPicker() {
        return isPicker;
    }

    /**
     * Returns the internal list itself, so caller changes alter this result.
     */
    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Path of the first picked item, or null when nothing was picked.
     */
    public String getFirstPath() {
        return resultData.isEmpty() ? null : resultData.get(0).getPath();
    }
}
