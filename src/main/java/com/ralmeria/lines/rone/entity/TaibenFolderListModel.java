/*
 * Wraps a TaibenFolderModel with a display summary: how many items the folder holds and the titles
 * of up to two of them. load fills the summary by querying TaibenFolderItemModel rows with the
 * folder's id through LitePal, then fetching each linked TaibenModel by id. Until load runs, the
 * count is 0 and both titles are empty strings.
 */
package com.ralmeria.lines.rone.entity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import org.litepal.LitePal;

public final class TaibenFolderListModel {

    private final TaibenFolderModel folderModel;

    private int taibenCount;

    private String taibenTitle1 = "";

    private String taibenTitle2 = "";

    public TaibenFolderListModel(TaibenFolderModel taibenFolderModel) {
        Intrinsics.checkNotNullParameter(taibenFolderModel, "folderModel");
        this.folderModel = taibenFolderModel;
    }

    public final TaibenFolderModel getFolderModel() {
        return this.folderModel;
    }

    public final int getTaibenCount() {
        return this.taibenCount;
    }

    public final String getTaibenTitle1() {
        return this.taibenTitle1;
    }

    public final String getTaibenTitle2() {
        return this.taibenTitle2;
    }
    /**
     * Returns at once when the count is already positive, so repeat calls do not query again. A
     * folder with no link rows keeps a count of 0 and queries on every call.
     */
    public final void load() {
        if (this.taibenCount > 0) {
            return;
        }
        List find = LitePal.where(new String[]{"folderId=?", String.valueOf(this.folderModel.getId())}).find(TaibenFolderItemModel.class);
        // Counts link rows, including rows whose TaibenModel is no longer found.
        this.taibenCount = find.size();
        Intrinsics.checkNotNullExpressionValue(find, "itemIdList");
        for (TaibenFolderItemModel taibenFolderItemModel : (List<TaibenFolderItemModel>) find) {
            // Once both titles are non-empty, the remaining rows are skipped without a lookup.
            // With five rows whose models all exist, only the first two models are fetched.
            if (this.taibenTitle1.length() <= 0 ? false : true) {
                if (this.taibenTitle2.length() <= 0 ? false : true) {
                    continue;
                }
            }
            TaibenModel taibenModel = (TaibenModel) LitePal.where(new String[]{"id=?", String.valueOf(taibenFolderItemModel.getTaibenId())}).findFirst(TaibenModel.class);
            if (taibenModel != null) {
                String title1 = this.taibenTitle1;
                // The first model found fills title1 and the next fills title2. If a model's title
                // is empty, title1 stays empty, and the next model fills title1 instead.
                if (title1.length() == 0) {
                    taibenTitle1 = taibenModel.getTitle();
                } else {
                    taibenTitle2 = taibenModel.getTitle();
                }
            }
        }
    }

    /**
     * Setting a positive count makes later load calls return without querying.
     */
    public final void setTaibenCount(int taibenCount) {
        this.taibenCount = taibenCount;
    }

    public final void setTaibenTitle1(String taibenTitle1) {
        Intrinsics.checkNotNullParameter(taibenTitle1, "<set-?>");
        this.taibenTitle1 = taibenTitle1;
    }

    public final void setTaibenTitle2(String taibenTitle2) {
        Intrinsics.checkNotNullParameter(taibenTitle2, "<set-?>");
        this.taibenTitle2 = taibenTitle2;
    }
}
