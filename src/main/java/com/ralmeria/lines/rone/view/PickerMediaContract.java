/*
 * Adapts the media picker activity to the AndroidX Activity Result API. createIntent packs a
 * PickerMediaParameter and its preselected items into an Intent. parseResult turns the returned
 * Intent into a PickerMediaResult tagged with a request code.
 */
package com.ralmeria.lines.rone.view;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralmeria.lines.rone.activity.PickerMediaActivity;
import com.ralmeria.lines.rone.entity.MediaModel;
import com.ralmeria.lines.rone.entity.PickerMediaParameter;
import com.ralmeria.lines.rone.entity.PickerMediaResult;

import java.util.ArrayList;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {

    /**
     * Set by createIntent and read by parseResult, so a result carries the code of the latest
     * launch. It stays 1001 if no options with a code were ever given.
     */
    private int requestCode = PickerMediaParameter.DEFAULT_REQUEST_CODE;


    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @Nullable PickerMediaParameter options) {
        Intent intent = new Intent(context, PickerMediaActivity.class);
        if (options != null) {
            requestCode = options.getRequestCode();
            intent.putExtra(PickerMediaParameter.PICKER_MEDIA, options);
            intent.putExtra(PickerMediaParameter.PICKER_MEDIA_DATA, options.getPickerData());
        }
        return intent;
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, @Nullable Intent intent) {
        PickerMediaResult result = new PickerMediaResult(requestCode);
        // Only resultCode 1000 counts as success, and a missing or empty list leaves the result
        // without data.
        if (resultCode == PickerMediaParameter.RESULT_OK && intent != null) {
            ArrayList<MediaModel> pickerData = intent.getParcelableArrayListExtra(PickerMediaParameter.PICKER_MEDIA);
            if (pickerData != null && pickerData.size() > 0) {
                result.addData(pickerData);
            }
        }
        return result;
    }
}
