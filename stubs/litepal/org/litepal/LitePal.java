/*
 * Stand-in for LitePal (not served by any registry here): only the members csread calls,
 * written on Android's SQLite. It reads assets/litepal.xml (dbname, version, mapping classes) and
 * keeps each mapped class in a table named after the class, one column per instance field.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class LitePal {
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        String dbname = "litepal";
        int version = 1;
        final List<String> classes = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                if ("dbname".equals(parser.getName())) dbname = parser.getAttributeValue(null, "value");
                if ("version".equals(parser.getName())) version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                if ("mapping".equals(parser.getName())) classes.add(parser.getAttributeValue(null, "class"));
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml can't be read", e);
        }
        if (database != null) {
            database.close();
        }
        database = new SQLiteOpenHelper(context, dbname + ".db", null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String name : classes) {
                    try {
                        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(Class.forName(name)) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                        for (Field field : fields(Class.forName(name))) {
                            // Every field that isn't a String becomes an INTEGER column here,
                            // float and double included; LitePal itself maps floating-point fields
                            // to REAL columns.
                            sql.append(", ").append(field.getName()).append(field.getType() == String.class ? " TEXT" : " INTEGER");
                        }
                        db.execSQL(sql.append(")").toString());
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // On a version change this only creates tables that don't yet exist, so a mapped
                // class that gains or loses a field keeps its old table's columns. LitePal itself
                // alters the columns of existing tables on upgrade.
                onCreate(db);
            }
        }.getWritableDatabase();
    }

    /** Every row of the class's table, oldest first. */
    public static <T> List<T> findAll(Class<T> type) {
        List<T> list = new ArrayList<>();
        try (Cursor cursor = database.query(table(type), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T item = type.getDeclaredConstructor().newInstance();
                ((LitePalSupport) item).baseObjId = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                for (Field field : fields(type)) {
                    int column = cursor.getColumnIndexOrThrow(field.getName());
                    if (field.getType() == String.class) field.set(item, cursor.getString(column));
                    else if (field.getType() == long.class) field.set(item, cursor.getLong(column));
                    else if (field.getType() == boolean.class) field.set(item, cursor.getInt(column) != 0);
                    else field.set(item, cursor.getInt(column));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    /** conditions: a where clause with ? placeholders, then its values. */
    public static int deleteAll(Class<?> type, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? java.util.Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database.delete(table(type), where, args);
    }

    public static long insert(LitePalSupport item) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(item.getClass())) {
                Object value = field.get(item);
                if (value instanceof Boolean) value = (Boolean) value ? 1 : 0;
                values.put(field.getName(), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return database.insert(table(item.getClass()), null, values);
    }

    private static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }
}
