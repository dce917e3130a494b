package com.ralmeria.lines.rone.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AudioFrament_ViewBinding implements Unbinder {
    @UiThread
    public AudioFrament_ViewBinding(AudioFrament target, View source) {
        target.topBar = c.c(source, 2131231390, "field 'topBar'", QMUITopBarLayout.class);
        target.recyclerView = c.c(source, 2131231261, "field 'rv1'", RecyclerView.class);
        target.frameLayout = c.c(source, 2131230947, "field 'fl'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
