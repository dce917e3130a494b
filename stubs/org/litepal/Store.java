// Stands in for the storage inside LitePal (not served): one SQLite database file, one table per
// model class (lower-case simple class name), columns made from the model's fields by reflection.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

public final class Store {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> made = new HashSet<>();

    private Store() {
    }

    static synchronized void init(Context context) {
        if (helper != null) {
            helper.close();
        }
        made.clear();
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** The database, with the table of the given model class made if it is missing. */
    public static synchronized SQLiteDatabase db(Class<?> type) {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize was not called");
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (made.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(type)) {
                if (!f.getName().equals("id")) {
                    sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    public static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static String sqlType(Class<?> t) {
        if (t == long.class || t == Long.class || t == int.class || t == Integer.class
                || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        // Only these types get a column. Fields of other types that LitePal stores, such as
        // java.util.Date, are left out of the table and are never saved or loaded.
        return t == String.class ? "TEXT" : null;
    }

    /** Stored fields of the class and its superclasses below LitePalSupport. */
    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        Set<String> names = new HashSet<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || sqlType(f.getType()) == null || !names.add(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static Field idField(Class<?> type) {
        for (Field f : fields(type)) {
            if (f.getName().equals("id")) {
                return f;
            }
        }
        return null;
    }

    public static long getId(Object model) {
        try {
            Field f = idField(model.getClass());
            Object v = f == null ? null : f.get(model);
            return v == null ? 0 : ((Number) v).longValue();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public static void setId(Object model, long id) {
        try {
            Field f = idField(model.getClass());
            if (f != null) {
                Class<?> t = f.getType();
                f.set(model, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The model's column values, id left out; with skipDefaults, also those equal to the value a
     * newly created model holds.
     */
    public static ContentValues values(Object model, boolean skipDefaults) {
        ContentValues cv = new ContentValues();
        Object empty = skipDefaults ? create(model.getClass()) : null;
        try {
            for (Field f : fields(model.getClass())) {
                Object v = f.get(model);
                String name = f.getName();
                if (name.equals("id") || skipDefaults && Objects.equals(v, f.get(empty))) {
                    continue;
                }
                if (v == null) {
                    cv.putNull(name);
                } else if (v instanceof Boolean) {
                    cv.put(name, (Boolean) v ? 1 : 0);
                } else if (v instanceof Float || v instanceof Double) {
                    cv.put(name, ((Number) v).doubleValue());
                } else if (v instanceof Number) {
                    cv.put(name, ((Number) v).longValue());
                } else {
                    cv.put(name, (String) v);
                }
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return cv;
    }

    /** Rows of the model's table matching the SQL condition (first item) and its "?" values (the rest). */
    public static <T> List<T> query(Class<T> type, String[] conditions, String order, String limit) {
        String where = conditions == null || conditions.length == 0 ? null : conditions[0];
        String[] args = where == null ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
        List<T> list = new ArrayList<>();
        Cursor c = db(type).query(table(type), null, where, args, null, null, order, limit);
        try {
            List<Field> fields = fields(type);
            while (c.moveToNext()) {
                T model = create(type);
                for (Field f : fields) {
                    // Because tables are never altered, a field with no column has index -1 and
                    // keeps the value that create gave it.
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    Object v;
                    if (t == long.class || t == Long.class) {
                        v = c.getLong(i);
                    } else if (t == int.class || t == Integer.class) {
                        v = c.getInt(i);
                    } else if (t == boolean.class || t == Boolean.class) {
                        v = c.getInt(i) != 0;
                    } else if (t == float.class || t == Float.class) {
                        v = c.getFloat(i);
                    } else if (t == double.class || t == Double.class) {
                        v = c.getDouble(i);
                    } else {
                        v = c.getString(i);
                    }
                    f.set(model, v);
                }
                list.add(model);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return list;
    }

    /** A new model: the constructor with the fewest parameters that accepts 0, false and null. */
    private static <T> T create(Class<T> type) {
        Constructor<?>[] ctors = type.getDeclaredConstructors();
        Arrays.sort(ctors, (a, b) -> a.getParameterCount() - b.getParameterCount());
        for (Constructor<?> ctor : ctors) {
            Class<?>[] params = ctor.getParameterTypes();
            Object[] args = new Object[params.length];
            for (int i = 0; i < params.length; i++) {
                args[i] = params[i].isPrimitive() ? Array.get(Array.newInstance(params[i], 1), 0) : null;
            }
            try {
                ctor.setAccessible(true);
                return type.cast(ctor.newInstance(args));
            } catch (Exception e) {
                // try the next constructor
            }
        }
        throw new IllegalStateException("cannot create " + type.getName());
    }
}
