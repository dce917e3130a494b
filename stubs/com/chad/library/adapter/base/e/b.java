// Stands in for the adapter library's child view click listener under its obfuscated name.
package com.chad.library.adapter.base.e;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public interface b {
    void a(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position);
}
