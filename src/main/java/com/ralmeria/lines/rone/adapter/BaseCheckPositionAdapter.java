/*
 * Base for lists with one checked row: subclasses read checkedPosition while binding, and
 * selectPosition moves the check and redraws only the old and new rows.
 */
package com.ralmeria.lines.rone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public abstract class BaseCheckPositionAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {
    protected int checkedPosition;
    public BaseCheckPositionAdapter(int layoutResId , List<T> data) {
        super(layoutResId, data);
    }

    public boolean selectPosition(int position){
        // Returns false without redrawing when the row is already checked or lies past the end,
        // for example position 4 in a four-item list.
        if (checkedPosition == position) return false;
        if (position > getItemCount() - 1) return false;
        int old = checkedPosition;
        checkedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(checkedPosition);
        return true;
    }
}
