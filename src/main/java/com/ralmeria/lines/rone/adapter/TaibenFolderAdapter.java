/*
 * Shows each folder with its title, up to two numbered entry titles and a count of its entries.
 */
package com.ralmeria.lines.rone.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.TextView;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.entity.TaibenFolderListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TaibenFolderAdapter extends BaseQuickAdapter<TaibenFolderListModel, BaseViewHolder> {
    public TaibenFolderAdapter() {
        super(R.layout.item_taiben_folder);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder holder, TaibenFolderListModel item) {
        // load runs on every bind before the getters are read, so the values shown come from it.
        item.load();
        holder.setText(R.id.tv2, item.getFolderModel().getTitle());
        holder.setText(R.id.tv3, "1、"+item.getTaibenTitle1());

        TextView second = holder.getView(R.id.tv4);
        // The second line is left blank when the second title is null or empty, for example in a
        // folder that holds one entry.
        second.setText(TextUtils.isEmpty(item.getTaibenTitle2()) ? "" : "2、"+item.getTaibenTitle2());

        // A count of 3 shows as 共3个台本.
        holder.setText(R.id.tv5, "共" + item.getTaibenCount() + "个台本");
    }
}
