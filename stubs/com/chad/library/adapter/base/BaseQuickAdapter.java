// Stands in for the adapter library's BaseQuickAdapter: one row layout bound by convert(), click,
// child click and long click listeners, and an optional empty view row shown while the list is
// empty. Rows use BaseViewHolder itself, the holder type every adapter of the app names.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.e.b;
import com.chad.library.adapter.base.e.d_2;
import com.chad.library.adapter.base.e.e_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int EMPTY_VIEW = 0x10000555;

    private final int layoutResId;
    private List<T> data;
    private Context context;
    private int emptyLayoutResId;
    private d_2 onItemClick;
    private b onItemChildClick;
    private e_2 onItemLongClick;
    private final Set<Integer> childClickIds = new LinkedHashSet<>();

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(VH holder, T item);

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    /** Index of the item in the data, or -1. */
    public int getItemPosition(T item) {
        return item == null ? -1 : data.indexOf(item);
    }

    /** Number of data items (the empty view row not counted). */
    public int t() {
        return data.size();
    }

    /** Sets the item click listener. */
    public void d0(d_2 listener) {
        onItemClick = listener;
    }

    /** Sets the child view click listener (for the ids given to d). */
    public void a0(b listener) {
        onItemChildClick = listener;
    }

    /** Sets the item long click listener. */
    public void f0(e_2 listener) {
        onItemLongClick = listener;
    }

    /** Child view ids whose clicks go to the child click listener. */
    public void d(int... viewIds) {
        for (int id : viewIds) childClickIds.add(id);
    }

    /** Replaces the data with a copy of the list. */
    public void Y(List<T> list) {
        data = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    /** Shows this layout as the only row while the data is empty. */
    public void V(int layoutResId) {
        emptyLayoutResId = layoutResId;
        notifyDataSetChanged();
    }

    /** Removes the item at the position. */
    public void S(int position) {
        data.remove(position);
        if (showsEmptyView()) notifyDataSetChanged(); else notifyItemRemoved(position);
    }

    /** Adds the item at the position. */
    public void e(int position, T item) {
        data.add(position, item);
        if (emptyLayoutResId != 0 && data.size() == 1) notifyDataSetChanged(); else notifyItemInserted(position);
    }

    private boolean showsEmptyView() {
        return emptyLayoutResId != 0 && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return showsEmptyView() ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        int layout = viewType == EMPTY_VIEW ? emptyLayoutResId : layoutResId;
        final VH holder = (VH) new BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
        if (viewType == EMPTY_VIEW) return holder;
        final BaseQuickAdapter self = this;
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClick != null && position != RecyclerView.NO_POSITION) onItemClick.a(self, v, position);
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getAdapterPosition();
            return onItemLongClick != null && position != RecyclerView.NO_POSITION
                    && onItemLongClick.a(self, v, position);
        });
        for (int id : childClickIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) continue;
            child.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (onItemChildClick != null && position != RecyclerView.NO_POSITION) onItemChildClick.a(self, v, position);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) convert(holder, data.get(position));
    }
}
