package com.ralmeria.lines.rone.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.c;

/**
 * A stateless shared listener whose only action is to close the dialog.
 */
final class CancelDialogListener implements c.b {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void a(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

}
