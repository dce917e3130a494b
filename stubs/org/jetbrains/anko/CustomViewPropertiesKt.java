// Stands in for Anko's view properties (org.jetbrains.anko.CustomViewPropertiesKt): backgroundColorResource.
package org.jetbrains.anko;

import android.view.View;

import androidx.core.content.ContextCompat;

public final class CustomViewPropertiesKt {
    private CustomViewPropertiesKt() {
    }

    public static void setBackgroundColorResource(View view, int colorRes) {
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }
}
