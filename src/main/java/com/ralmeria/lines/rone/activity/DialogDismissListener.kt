/*
 * Click listener that dismisses the dialog it was built with, on any click.
 */
package com.ralmeria.lines.rone.activity

import android.app.Dialog
import android.view.View

internal class DialogDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
