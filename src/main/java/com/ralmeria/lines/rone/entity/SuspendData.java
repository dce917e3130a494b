package com.ralmeria.lines.rone.entity;

import g.d0.d.g_2;
import g.d0.d.l;

/**
 * showType holds typeNone, typeBig or typeMin. The no-arg constructor gives typeNone with null
 * data.
 */
public final class SuspendData {

    public static final Companion Companion = new Companion((g_2) null);

    public static final int typeBig = 1;

    public static final int typeMin = 2;

    public static final int typeNone = 0;
    private TaibenModel data;
    private int showType;

    public SuspendData() {
        this.showType = 0;
    }

    public SuspendData(int showType, TaibenModel taibenModel) {
        l.e(taibenModel, "data");
        this.showType = showType;
        this.data = taibenModel;
    }

    public final TaibenModel getData() {
        return this.data;
    }

    public final int getShowType() {
        return this.showType;
    }

    /**
     * Accepts null. setShowType stores any int as given.
     */
    public final void setData(TaibenModel taibenModel) {
        this.data = taibenModel;
    }

    public final void setShowType(int showType) {
        this.showType = showType;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Ignores its argument; it exists so the static Companion field can be built with null.
         */
        public Companion(g_2 marker) {
            this();
        }
    }
}
