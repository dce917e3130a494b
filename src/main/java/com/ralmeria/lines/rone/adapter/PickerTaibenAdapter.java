/*
 * Lets the user tick any number of TaibenModel rows. The adapter handles its own clicks and
 * toggles each tapped item in selectedItems. convert then shows a checked or unchecked image from
 * that list.
 */
package com.ralmeria.lines.rone.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.entity.TaibenModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PickerTaibenAdapter extends BaseQuickAdapter<TaibenModel, BaseViewHolder> implements OnItemClickListener {
    private final ArrayList<TaibenModel> selectedItems = new ArrayList<>();

    public PickerTaibenAdapter(List<TaibenModel> data) {
        super(R.layout.item_picker_taiben, data);
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        TaibenModel item = getItem(position);
        // Membership uses the model's equals, and no limit caps how many items can be chosen.
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaibenModel item) {
        holder.setText(R.id.tv1, item.getTitle());

        holder.setImageResource(
                R.id.iv_image,
                selectedItems.contains(item) ? R.mipmap.check_on : R.mipmap.check_off);
    }

    /**
     * Returns the live list, so changes the caller makes also change the marks on the next bind.
     */
    public ArrayList<TaibenModel> getSelectedItems() {
        return selectedItems;
    }

    /**
     * Replaces the selection, not the rows shown, with the given items, then redraws every row so
     * the marks match.
     */
    public void setItems(List<TaibenModel> items) {
        selectedItems.clear();
        selectedItems.addAll(items);
        notifyDataSetChanged();
    }
}
