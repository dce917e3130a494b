/*
 * Holds a mutable type string and a long id. The type is checked for null in both constructors and
 * in setType.
 */
package com.ralmeria.lines.rone.entity;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshMainEvent {
    /**
     * This default is always replaced, because both constructors assign type.
     */
    private String type = "Create";
    private long id = 0;
    /**
     * Leaves id at 0.
     */
    public RefreshMainEvent(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }
    /**
     * Sets both the type and the id.
     */
    public RefreshMainEvent(String type, long id) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }
}
