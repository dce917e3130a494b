/*
 * Binds the three views that AudioFrament uses by looking each one up by id in the inflated layout
 * and assigning it to the fragment's package-visible field.
 */
package com.ralmeria.lines.rone.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmeria.lines.rone.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AudioFrament_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is absent or the view has another type, so the layout must
     * contain all three views.
     */
    @UiThread
    public AudioFrament_ViewBinding(AudioFrament target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
