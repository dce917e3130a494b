package com.ralmeria.lines.rone.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.ralmeria.lines.rone.util.ResourceIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Font list from ResourceIds, with each row previewed in its own typeface.
 */
public class TypefaceAdapter extends BaseQuickAdapter<Typeface, BaseViewHolder> {
    /**
     * The first typeface starts highlighted.
     */
    private int selectedPosition = 0;
    public TypefaceAdapter() {
        super(2131427419, ResourceIds.getTypefaces());
    }

    @Override
    protected void convert(BaseViewHolder holder, Typeface item) {
        TextView tv = holder.getView(2131231421);
        tv.setTypeface(item);
        tv.setBackgroundResource(
                holder.getAdapterPosition() == selectedPosition ?
                        2131165440 :
                        2131165486);
    }

    /**
     * Redraws every row, because the previous selection is not kept.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
