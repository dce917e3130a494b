/*
 * Dialog action listener that only dismisses its dialog, used as a cancel button.
 */
package com.ralmeria.lines.rone.fragment;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class CancelListener implements QMUIDialogAction.ActionListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final CancelListener INSTANCE = new CancelListener();

    @Override
    public final void onClick(QMUIDialog dialog, int i) {
        dialog.dismiss();
    }
}
