/*
 * LitePal row linking one TaibenModel to one TaibenFolderModel by their ids. Each membership is
 * its own row, so a folder's contents are the rows that carry its folderId.
 */
package com.ralmeria.lines.rone.entity;

import org.litepal.crud.LitePalSupport;

public final class TaibenFolderItemModel extends LitePalSupport {
    /**
     * TaibenFolderListModel.load matches this against TaibenFolderModel.getId.
     */
    private long folderId;
    private long id;
    private long taibenId;

    public final long getFolderId() {
        return this.folderId;
    }
    public final long getId() {
        return this.id;
    }
    public final long getTaibenId() {
        return this.taibenId;
    }

    public final void setFolderId(long folderId) {
        this.folderId = folderId;
    }
    public final void setId(long id) {
        this.id = id;
    }
    public final void setTaibenId(long taibenId) {
        this.taibenId = taibenId;
    }
}
