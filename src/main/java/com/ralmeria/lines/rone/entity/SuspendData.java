/*
 * Pairs a TaibenModel with a display mode taken from the typeNone, typeBig and typeMin constants.
 */
package com.ralmeria.lines.rone.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SuspendData {

    public static final Companion Companion = new Companion(null);

    /**
     * The mode values are 0 for none, 1 for big and 2 for min. setShowType stores any int without
     * checking it against these values.
     */
    public static final int typeBig = 1;

    public static final int typeMin = 2;

    public static final int typeNone = 0;
    private TaibenModel data;
    private int showType;

    /**
     * Starts as typeNone with no model, so getData returns null until setData is called.
     */
    public SuspendData() {
        this.showType = 0;
    }

    /**
     * This constructor rejects a null model, but setData accepts null.
     */
    public SuspendData(int showType, TaibenModel taibenModel) {
        Intrinsics.checkNotNullParameter(taibenModel, "data");
        this.showType = showType;
        this.data = taibenModel;
    }

    public final TaibenModel getData() {
        return this.data;
    }

    public final int getShowType() {
        return this.showType;
    }

    public final void setData(TaibenModel taibenModel) {
        this.data = taibenModel;
    }

    public final void setShowType(int showType) {
        this.showType = showType;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
