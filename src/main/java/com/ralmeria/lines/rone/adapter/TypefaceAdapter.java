/*
 * Previews each typeface from ResourceIds.getTypefaces by setting it on the row's text view. The
 * row at selectedPosition gets the selected background.
 */
package com.ralmeria.lines.rone.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.util.ResourceIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TypefaceAdapter extends BaseQuickAdapter<Typeface, BaseViewHolder> {
    /**
     * Starts at 0, so the first typeface is highlighted before any choice is made.
     */
    private int selectedPosition = 0;
    public TypefaceAdapter() {
        super(R.layout.item_typeface, ResourceIds.getTypefaces());
    }

    @Override
    protected void convert(BaseViewHolder holder, Typeface item) {
        TextView tv = holder.getView(R.id.tv_face);
        tv.setTypeface(item);
        tv.setBackgroundResource(
                holder.getAdapterPosition() == selectedPosition ?
                        R.drawable.shape_selected :
                        R.drawable.shape_unselected);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row, so the old highlight is removed as the new one is drawn.
        notifyDataSetChanged();
    }
}
