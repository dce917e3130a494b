/*
 * Shows only the title of each TaibenModel in a row, taken from the list given at construction.
 */
package com.ralmeria.lines.rone.adapter;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.entity.TaibenModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SuspendTaibenAdapter extends BaseQuickAdapter<TaibenModel, BaseViewHolder> {
    public SuspendTaibenAdapter(List<TaibenModel> data) {
        super(R.layout.item_suspend_taiben, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaibenModel item) {
        holder.setText(R.id.tv1, item.getTitle());
    }
}
