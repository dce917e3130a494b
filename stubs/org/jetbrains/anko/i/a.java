// Stands in for Anko's internals (obfuscated org.jetbrains.anko.i.a): starting an activity with extras.
package org.jetbrains.anko.i;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

import g.m;

public final class a {
    private a() {
    }

    /** Starts the activity with each pair put into the intent as an extra. */
    public static void c(Context context, Class<? extends Activity> activity, m[] params) {
        Intent intent = new Intent(context, activity);
        for (m param : params) {
            String key = (String) param.getFirst();
            Object value = param.getSecond();
            if (value == null) {
                intent.putExtra(key, (Serializable) null);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (long) (Long) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else if (value instanceof CharSequence) {
                intent.putExtra(key, value.toString());
            } else if (value instanceof Parcelable) {
                intent.putExtra(key, (Parcelable) value);
            } else if (value instanceof Serializable) {
                intent.putExtra(key, (Serializable) value);
            } else {
                throw new IllegalArgumentException("Intent extra " + key + " has wrong type " + value.getClass().getName());
            }
        }
        context.startActivity(intent);
    }
}
