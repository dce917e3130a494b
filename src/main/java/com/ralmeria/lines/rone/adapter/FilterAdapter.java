/*
 * Lists the FilterModel presets with a title and a preview image, rounding each tile's corners by
 * 5 dp. The check icon shows only on checkedPosition, which starts at the first filter.
 */
package com.ralmeria.lines.rone.adapter;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.entity.FilterModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {
    public FilterAdapter() {
        super(R.layout.item_filter, FilterModel.getFilterModels());
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterModel item) {
        QMUIFrameLayout li = holder.getView(R.id.qfl_filter);
        // dp2px turns 5 dp into pixels for the current screen density.
        li.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));

        holder.setText(R.id.tv1, item.getTitle());
        holder.setImageResource(R.id.iv_filter, item.getImg());
        holder.setVisible(R.id.iv_check, getItemPosition(item) == checkedPosition);
    }
}
