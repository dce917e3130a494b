/*
 * Lets the user pick at most one file from the list. The adapter is its own item click listener,
 * and a tap toggles selectedFile. convert draws the check box, a type icon chosen from the end of
 * the name and the parent folder. getSelectedFile returns the current choice, or null when there
 * is none.
 */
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

public class PickerDocumentAdapter extends BaseQuickAdapter<File, BaseViewHolder> implements OnItemClickListener {
    private File selectedFile;

    public PickerDocumentAdapter() {
        super(R.layout.item_picker_document);
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        File selected = getItem(position);
        // Files are compared by reference, so tapping the chosen row again clears the choice.
        if (selectedFile == selected) {
            selectedFile = null;
        } else {
            // When nothing was chosen before, no valid position is found and the range check skips
            // redrawing an earlier row.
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
        ImageView iv = holder.getView(R.id.iv_image);
        String name = item.getName();
        // Matching uses only the end of the name, so "notes.txt" gets the text icon and "a.pdf"
        // falls through to the generic one.
        if (name.endsWith("txt")) {
            imgResId = R.mipmap.icon_txt;
        } else if (name.endsWith("doc") || name.endsWith("docx")) {
            imgResId = R.mipmap.icon_doc;
        } else if (name.endsWith("ppt") || name.endsWith("pptx")) {
            imgResId = R.mipmap.icon_ppt;
        } else {
            imgResId = R.mipmap.icon_other;
        }
        iv.setImageResource(imgResId);

        holder.setText(R.id.tv2, name);
        // Shows the parent path. For example, "/sdcard/a/b.txt" becomes "/sdcard/a".
        holder.setText(R.id.tv3, item.getAbsoluteFile().getParent());

        CheckBox cb = holder.getView(R.id.cb);
        cb.clearFocus();
        cb.setChecked(selectedFile == item);

        // Hidden only on the row at position getDefItemCount() - 1.
        holder.setVisible(R.id.v_line, getItemPosition(item) != getDefItemCount() - 1);
    }

    public File getSelectedFile() {
        return selectedFile;
    }

}
