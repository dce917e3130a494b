/*
 * LitePal row for a single item with title, content and time strings and a long id. Equality and
 * hashing use only the id, so two objects with the same id count as the same item.
 */
package com.ralmeria.lines.rone.entity;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class TaibenModel extends LitePalSupport {

    
    private String content = "";
    
    private long id;
    
    private String time = "";
    
    private String title = "";

    /**
     * Two models with the same id are equal even when their text differs. Unsaved models, which
     * all keep the default id of 0, are all equal to one another.
     */
    public boolean equals(Object taibenModel) {
        return taibenModel instanceof TaibenModel && ((TaibenModel) taibenModel).id == this.id;
    }

    public final String getContent() {
        return this.content;
    }

    public final long getId() {
        return this.id;
    }

    public final String getTime() {
        return this.time;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Agrees with equals by hashing only the id, so hash-based collections keep one entry per id.
     */
    public int hashCode() {
        return Long.hashCode(this.id);
    }

    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
