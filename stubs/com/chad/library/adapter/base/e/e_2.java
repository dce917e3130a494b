// Stands in for the adapter library's item long click listener under its obfuscated name; returns
// whether the long click was consumed.
package com.chad.library.adapter.base.e;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public interface e_2 {
    boolean a(BaseQuickAdapter<Object, BaseViewHolder> adapter, View view, int position);
}
