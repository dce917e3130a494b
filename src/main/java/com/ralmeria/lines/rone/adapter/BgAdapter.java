package com.ralmeria.lines.rone.adapter;

import com.ralmeria.lines.rone.util.ResourceIds;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Items are icon resource ids from ResourceIds. The selected row gets a different background, and
 * no row is selected at start.
 */
public class BgAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    private int selectedPosition = -1;

    public BgAdapter() {
        super(2131427409, ResourceIds.getIconIds());
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(2131230996, item);

        holder.setBackgroundResource(2131230818, holder.getAdapterPosition() == selectedPosition ? 2131165440 : 2131165486);
    }

    /**
     * Redraws every row, because the previously selected position is not kept.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

}
