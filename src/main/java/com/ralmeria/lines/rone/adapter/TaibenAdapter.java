/*
 * Shows each TaibenModel's time and content text in a row; the adapter can start empty or with a
 * given list.
 */
package com.ralmeria.lines.rone.adapter;

import androidx.media.R;

import com.ralmeria.lines.rone.entity.TaibenModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class TaibenAdapter extends BaseQuickAdapter<TaibenModel, BaseViewHolder> {
    public TaibenAdapter() {
        super(com.ralmeria.lines.rone.R.layout.item_taiben);
    }

    public TaibenAdapter(List<TaibenModel> data) {
        super(com.ralmeria.lines.rone.R.layout.item_taiben, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaibenModel item) {
        // The ids come from androidx.media.R and the ad SDK's R class, so the item_taiben layout
        // must hold views with these ids.
        holder.setText(R.id.time, item.getTime());
        holder.setText(com.bytedance.sdk.openadsdk.R.id.content, item.getContent());
    }
}
