package com.ralmeria.lines.rone.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ralmeria.lines.rone.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

/**
 * Single-choice file list. The adapter registers itself as its own item-click handler.
 */
public class PickerDocumentAdapter extends BaseQuickAdapter<File, BaseViewHolder> implements OnItemClickListener {
    private File selectedFile;

    public PickerDocumentAdapter() {
        super(R.layout.item_picker_document);
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        File selected = getItem(position);
        if (selectedFile == selected) {
            selectedFile = null;
        } else {
            int lastSelectedPosition = getItemPosition(selectedFile);
            selectedFile = selected;
            if (lastSelectedPosition >=0 && lastSelectedPosition < getDefItemCount()) {
                notifyItemChanged(lastSelectedPosition);
            }
        }
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder holder, File item) {
        int imgResId;
        ImageView iv = holder.getView(2131231009);
        String name = item.getName();
        // The icon is chosen by the raw name ending (no dot checked): txt, doc/docx, ppt/pptx, or
        // a default for anything else.
        if (name.endsWith("txt")) {
            imgResId = 2131492937;
        } else if (name.endsWith("doc") || name.endsWith("docx")) {
            imgResId = 2131492934;
        } else if (name.endsWith("ppt") || name.endsWith("pptx")) {
            imgResId = 2131492936;
        } else {
            imgResId = 2131492935;
        }
        iv.setImageResource(imgResId);

        holder.setText(2131231442, name);
        // Shows the parent path. For example, "/sdcard/a/b.txt" becomes "/sdcard/a".
        holder.setText(2131231443, item.getAbsoluteFile().getParent());

        CheckBox cb = holder.getView(2131230836);
        cb.clearFocus();
        cb.setChecked(selectedFile == item);

        // Hidden only on the row at position getDefItemCount() - 1.
        holder.setVisible(R.id.v_line, getItemPosition(item) != getDefItemCount() - 1);
    }

    public File getSelectedFile() {
        return selectedFile;
    }

}
