// Stands in for QMUI's dialog action under its obfuscated name; the app uses only its listener.
package com.qmuiteam.qmui.widget.dialog;

public final class c {
    /** Called with the dialog and the action's index when the action is clicked. */
    public interface b {
        void a(QMUIDialog dialog, int index);
    }
}
