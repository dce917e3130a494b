/*
 * Shows the ColorPalette colors as swatches and marks the checked one with a check image, using
 * the single-check logic of BaseCheckPositionAdapter.
 */
package com.ralmeria.lines.rone.adapter;

import android.graphics.Color;
import android.view.View;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.util.ColorPalette;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public class ColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {
    public ColorAdapter() {
        // Defaults to the first color being checked.
        this(0);
    }

    public ColorAdapter(int checkedPosition) {
        super(R.layout.item_color, ColorPalette.getColors());
        this.checkedPosition = checkedPosition;
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setBackgroundColor(R.id.v_color, item);
        QMUIRadiusImageView2 iv = holder.getView(R.id.riv_check);
        // The row index is found from the color value itself through getItemPosition.
        if (getItemPosition(item) == checkedPosition) {
            iv.setVisibility(View.VISIBLE);
            // A black swatch gets a white check background and every other color gets a black one,
            // so the mark stands out from the swatch.
            if (item == Color.BLACK) {
                iv.setBackgroundColor(Color.WHITE);
            } else {
                iv.setBackgroundColor(Color.BLACK);
            }
        } else {
            iv.setVisibility(View.GONE);
        }
    }


}
