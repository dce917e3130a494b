package com.ralmeria.lines.rone.adapter;

import com.ralmeria.lines.rone.entity.FilterModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

/**
 * Lists FilterModel.getFilterModels(), with the first filter checked at start.
 */
public class FilterAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {
    public FilterAdapter() {
        super(2131427411, FilterModel.getFilterModels());
        checkedPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder holder, FilterModel item) {
        QMUIFrameLayout li = holder.getView(2131231177);
        li.setRadius(QMUIDisplayHelper.dp2px(getContext(), 5));

        holder.setText(2131231441, item.getTitle());
        holder.setImageResource(2131231010, item.getImg());
        // The check mark is visible only on the row whose position equals checkedPosition.
        holder.setVisible(2131231011, getItemPosition(item) == checkedPosition);
    }
}
