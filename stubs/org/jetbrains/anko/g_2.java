// Stands in for Anko's view properties (obfuscated org.jetbrains.anko.g_2): backgroundColorResource.
package org.jetbrains.anko;

import android.view.View;

import androidx.core.content.ContextCompat;

public final class g_2 {
    private g_2() {
    }

    public static void a(View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
