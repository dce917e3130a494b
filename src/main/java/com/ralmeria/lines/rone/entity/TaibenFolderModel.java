/*
 * LitePal row for a folder, with a long id and a non-null title. TaibenFolderItemModel rows point
 * at it through their folderId.
 */
package com.ralmeria.lines.rone.entity;

import kotlin.jvm.internal.Intrinsics;

import org.litepal.crud.LitePalSupport;

public final class TaibenFolderModel extends LitePalSupport {

    private long id;
    /**
     * Starts empty; setTitle rejects null.
     */
    private String title = "";
    public final long getId() {
        return this.id;
    }
    public final String getTitle() {
        return this.title;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }
}
