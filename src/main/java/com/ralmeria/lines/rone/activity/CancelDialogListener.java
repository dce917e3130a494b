/*
 * A dialog action with no state that only dismisses the dialog it belongs to;
 * DetailsTaibenActivity shares the single INSTANCE for its cancel button.
 */
package com.ralmeria.lines.rone.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class CancelDialogListener implements QMUIDialogAction.ActionListener {
    public static final CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }

}
