/*
 * Binds the grid list and the make button that HomeFrament uses by looking each one up by id in
 * the inflated layout.
 */
package com.ralmeria.lines.rone.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmeria.lines.rone.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class HomeFrament_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing or the view has another type.
     */
    @UiThread
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.make = Utils.findRequiredViewAsType(source, R.id.make, "field 'make'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
