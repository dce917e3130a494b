package com.ralmeria.lines.rone.activity

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.c

/**
 * Shared listener that only dismisses the dialog it belongs to.
 */
internal object DismissListener : c.b {
    override fun a(dialog: QMUIDialog, which: Int) {
        dialog.dismiss()
    }
}
