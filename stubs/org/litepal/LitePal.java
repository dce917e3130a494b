// Stands in for org.litepal.LitePal (not served): the calls the app makes, over Store's SQLite tables.
package org.litepal;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        Store.init(context);
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> type, long id) {
        return where("id=?", String.valueOf(id)).findFirst(type);
    }

    /** The row with the lowest id, or null. */
    public static <T> T findFirst(Class<T> type) {
        return order("id").findFirst(type);
    }

    /** conditions: an SQL condition, then the values of its "?" marks. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions, null);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(null, column);
    }

    /** Deletes the rows matching the conditions (every row when none are given). */
    public static int deleteAll(Class<?> type, String... conditions) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = where == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        return Store.db(type).delete(Store.table(type), where, args);
    }

    public static int delete(Class<?> type, long id) {
        return Store.db(type).delete(Store.table(type), "id=?", new String[]{String.valueOf(id)});
    }

    /** A query built by where/order. */
    public static final class FluentQuery {
        private final String[] conditions;
        private final String order;

        FluentQuery(String[] conditions, String order) {
            this.conditions = conditions;
            this.order = order;
        }

        public <T> List<T> find(Class<T> type) {
            return Store.query(type, conditions, order, null);
        }

        public <T> T findFirst(Class<T> type) {
            List<T> list = Store.query(type, conditions, order == null ? "id" : order, "1");
            return list.isEmpty() ? null : list.get(0);
        }
    }
}
