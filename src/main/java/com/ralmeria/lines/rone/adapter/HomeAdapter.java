/*
 * Shows each integer in the list as a drawable resource on the row's image view, so the list must
 * hold resource ids.
 */
package com.ralmeria.lines.rone.adapter;

import com.ralmeria.lines.rone.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public HomeAdapter(List<Integer> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv,item);
    }


}
