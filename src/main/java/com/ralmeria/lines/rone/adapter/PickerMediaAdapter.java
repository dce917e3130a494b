/*
 * Shows media items for picking and keeps the chosen ones in selectedItems, up to maxCount.
 * onItemClick toggles an item, and convert draws the thumbnail, check box and duration from that
 * list. The limit listener is told when a tap would go over the limit. getSelectedItems hands out
 * the live list, so callers see later changes.
 */
package com.ralmeria.lines.rone.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralmeria.lines.rone.R;
import com.ralmeria.lines.rone.entity.MediaModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.ArrayList;

public class PickerMediaAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> implements OnItemClickListener {
    private int maxCount;
    private ArrayList<MediaModel> selectedItems;
    private OnLimitListener listener;

    /**
     * The selection starts empty; onItemClick runs only once the caller passes this adapter to
     * setOnItemClickListener.
     */
    public PickerMediaAdapter(int layoutResId, int maxCount) {
        super(layoutResId);
        this.maxCount = maxCount;
        this.selectedItems = new ArrayList<>();
    }

    public ArrayList<MediaModel> getSelectedItems() {
        return selectedItems;
    }

    public void setOnLimitListener(OnLimitListener listener) {
        this.listener = listener;
    }


    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        MediaModel selected = getItem(position);
        if (selectedItems.contains(selected)) {
            selectedItems.remove(selected);
        } else {
            // With a limit of one, a new tap replaces the earlier choice and redraws its row
            // instead of being refused.
            if (maxCount == 1 && selectedItems.size() == maxCount) {
                MediaModel isSelected = selectedItems.get(0);
                int index = getItemPosition(isSelected);
                selectedItems.clear();
                notifyItemChanged(index);
            } else if (selectedItems.size() == maxCount) {
                    if (listener == null) return;
                    listener.onLimitReached();
                    return;
            }
            selectedItems.add(selected);
        }
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaModel item) {
        QMUIRadiusImageView2 iv = holder.getView(R.id.riv_media);
        // Flag 1 shows a fixed audio image; any other flag loads the path with Glide and crops it
        // to fill the view.
        if (item.getFlag() == 1) {
            iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            iv.setImageResource(R.drawable.media_audio);
        } else {
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext())
                    .load(item.getPath())
                    .into(iv);
        }

        CheckBox cb = holder.getView(R.id.cb);
        cb.clearFocus();
        cb.setChecked(selectedItems.contains(item));

        TextView duration = holder.getView(R.id.tv1);
        // Duration is hidden only for flag 0, so flag 1 and any other flag show it.
        if (item.getFlag() == 0) {
            duration.setVisibility(View.GONE);
        } else {
            duration.setVisibility(View.VISIBLE);
            duration.setText(item.getDuration());
        }
    }

    public interface OnLimitListener {
        void onLimitReached();
    }
}
