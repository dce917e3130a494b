package com.ralmeria.lines.rone.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class HomeFrament_ViewBinding implements Unbinder {
    @UiThread
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.list1 = c.c(source, 2131231043, "field 'list1'", RecyclerView.class);
        target.make = c.c(source, 2131231061, "field 'make'", QMUIAlphaImageButton.class);
    }

    @Override
    public void unbind() {
    }
}
