package com.ralmeria.lines.rone.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.c;

/**
 * One shared, stateless instance. It only closes the dialog.
 */
final class CancelListener implements c.b {
    public static final CancelListener INSTANCE = new CancelListener();

    @Override
    public final void a(QMUIDialog dialog, int i) {
        dialog.dismiss();
    }
}
