/*
 * Shows each integer item as a drawable resource on a row's image; it starts with no data, so
 * items must be added after construction.
 */
package com.ralmeria.lines.rone.adapter;

import com.ralmeria.lines.rone.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LoginMineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_image,item);
    }

    protected LoginMineAdapter() {
        super(R.layout.item_login_mine);
    }
}
