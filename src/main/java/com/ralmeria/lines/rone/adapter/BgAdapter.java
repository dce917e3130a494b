/*
 * Shows the icon resources from ResourceIds.getIconIds as images. The row matching
 * selectedPosition gets the selected background and every other row gets the unselected one.
 */
package com.ralmeria.lines.rone.adapter;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.util.ResourceIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BgAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * Starts at -1, so no row is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public BgAdapter() {
        super(R.layout.item_bg, ResourceIds.getIconIds());
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_icon, item);

        holder.setBackgroundResource(R.id.bg_item, holder.getAdapterPosition() == selectedPosition ? R.drawable.shape_selected : R.drawable.shape_unselected);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Every row is rebound, so the previous highlight is cleared without tracking which row
        // held it.
        notifyDataSetChanged();
    }

}
