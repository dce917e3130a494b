// Stands in for org.litepal.crud.LitePalSupport (not served): base of the stored models; saves and
// updates this model's row through org.litepal.Store.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.Store;

public class LitePalSupport {

    /** Updates the row of this model's id when it exists, else inserts a row and sets the id field. */
    public boolean save() {
        Class<?> type = getClass();
        String table = Store.table(type);
        synchronized (Store.class) {
            SQLiteDatabase db = Store.db(type);
            long id = Store.getId(this);
            String[] args = {String.valueOf(id)};
            if (id > 0 && DatabaseUtils.queryNumEntries(db, table, "id=?", args) > 0) {
                return db.update(table, Store.values(this, false), "id=?", args) > 0;
            }
            long rowId = db.insert(table, "id", Store.values(this, false));
            if (rowId == -1) {
                return false;
            }
            Store.setId(this, rowId);
            return true;
        }
    }

    /** Writes this model's values that differ from a new model's to the row with the given id. */
    public int update(long id) {
        ContentValues values = Store.values(this, true);
        if (values.size() == 0) {
            return 0;
        }
        return Store.db(getClass()).update(Store.table(getClass()), values, "id=?", new String[]{String.valueOf(id)});
    }
}
