/*
 * Computes each item's offsets from its adapter position alone: the column is the position modulo
 * spanCount, and every item past the first row gets rowSpace on top.
 */
package com.ralmeria.lines.rone.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: columnSpace between columns, rowSpace between rows, and
 * none at the outer edges.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpace;
    private final int columnSpace;

    public GridSpaceItemDecoration(int spanCount, int rowSpace, int columnSpace) {
        this.spanCount = spanCount;
        this.rowSpace = rowSpace;
        this.columnSpace = columnSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions below zero, such as a view being removed, get no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each cell's left plus right equals columnSpace*(spanCount-1)/spanCount, so cells keep
        // equal widths; with span 4 and space 20, lefts are 0, 5, 10, 15 and rights 15, 10, 5, 0.
        outRect.left = column * columnSpace / spanCount;
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount;
        if (position >= spanCount) {
            outRect.top = rowSpace;
        }
    }
}
