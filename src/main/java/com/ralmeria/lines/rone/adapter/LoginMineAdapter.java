package com.ralmeria.lines.rone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Items are image resource ids set directly on the row image.
 */
public class LoginMineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(2131231009,item);
    }

    protected LoginMineAdapter() {
        super(0);
    }
}
