/*
 * Lists audio entries, each with two images loaded from the same item URL and two titles, and
 * tracks one selected row. A tap on a row's ll_item view goes through onRowClick. That method
 * updates selectedPosition and asks for redraws of the rows involved. It then reports the new
 * choice, or null when the choice is cleared, to the listener set through
 * setOnAudioSelectListener.
 */
package com.ralmeria.lines.rone.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.media.R;

import com.ralmeria.lines.rone.entity.AudioModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AudioAdapter extends BaseQuickAdapter<AudioModel, BaseViewHolder> {
    /**
     * -1 means no row is selected.
     */
    private int selectedPosition = -1;
    private OnAudioSelectListener listener;

    public AudioAdapter(List<AudioModel> data) {
        super(com.ralmeria.lines.rone.R.layout.item_audio, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AudioModel item) {
        Glide.with(getContext())
                .load(item.img)
                .placeholder(com.ralmeria.lines.rone.R.mipmap.img_placeholder)
                .into((ImageView) holder.findView(com.ralmeria.lines.rone.R.id.iv));


        Glide.with(getContext())
                .load(item.img)
                .placeholder(com.ralmeria.lines.rone.R.mipmap.img_placeholder)
                .into((((ImageView) holder.findView(R.id.icon))));
        holder.setText(R.id.title,item.title);
        holder.setText(com.ralmeria.lines.rone.R.id.title2,item.title2);

        // The position is looked up at bind time and captured by the click lambda, so the handler
        // receives the row's index as of this bind.
        int position = getItemPosition(item);
        holder.getView(com.ralmeria.lines.rone.R.id.ll_item).setOnClickListener(v -> onRowClick(position, item, v));
    }

    // Tapping the selected row again clears the selection and reports null.
    private void onRowClick(int position, AudioModel model, View itemView) {
        if(selectedPosition == position) {
            selectedPosition = -1;
            notifyItemChanged(position);
            if (listener == null) {
                return;
            }
            listener.onSelect(null);
        } else {
            // The old and new rows are both redrawn; for example, moving from row 2 to row 5
            // notifies rows 2 and 5.
            int lastSelectedPosition = selectedPosition;
            selectedPosition = position;
            notifyItemChanged(lastSelectedPosition);
            notifyItemChanged(selectedPosition);
            if (listener == null) {
                return;
            }
            listener.onSelect(model);
        }
    }

    public interface OnAudioSelectListener {
        void onSelect(AudioModel item);
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public AudioAdapter setOnAudioSelectListener(OnAudioSelectListener listener) {
        this.listener = listener;
        return this;
    }

}
