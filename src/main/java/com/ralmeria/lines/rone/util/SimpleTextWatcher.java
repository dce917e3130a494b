package com.ralmeria.lines.rone.util;

import android.text.TextWatcher;

/**
 * TextWatcher whose before/on-change callbacks do nothing; callers override afterTextChanged.
 */
public abstract class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
