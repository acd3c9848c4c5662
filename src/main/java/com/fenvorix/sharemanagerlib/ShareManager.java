/*
 * Stores string name/value pairs, grouped by a team string, in one SQLite table called share
 * inside the app's share.db database file. init must run first: it creates the file if it is
 * missing, opens it into the static database handle and creates the table. That handle is shared
 * by every ShareManager from getInstance. setParam checks whether the pair exists and then inserts
 * or updates it; getParam and getParamList read; clear and clearValueByTeam delete. Before init,
 * the null-checking methods do nothing, while getParam and getParamList catch the resulting
 * exception and return the default or an empty list.
 */
package com.fenvorix.sharemanagerlib;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShareManager {

    //SQL语句--建表
    private static final String CREATE_REQUEST_TABLE = "CREATE TABLE IF NOT EXISTS share " +
            "( id integer PRIMARY KEY,name text,value text, team text)";

    private static ShareManager instance;
    private static SQLiteDatabase database;

    /**
     * 初始化数据库
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // This guard makes repeated init calls return at once, so the database is opened only once
        // per process.
        if (database != null) {
            return;
        }
        ShareManager.createDataBase(context);
        File file = new File(getDataBasePath(context));
        // If the file could not be created, database stays null and the null-checking methods
        // silently do nothing.
        if (file.exists()) {
            database = context.openOrCreateDatabase(
                    ShareManager.getDataBasePath(context), Context.MODE_PRIVATE, null);
        }
        ShareManager.createTable();
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static ShareManager getInstance() {
        // The instance holds no data of its own; every method works on the static database, so any
        // instance behaves the same.
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }


    public boolean isExists(String name, String team) {
        int count = 0;
        if (database != null) {
            Cursor cursor = database.rawQuery("SELECT count(*) FROM share " +
                    "WHERE name = ? and team = ?", new String[]{String.valueOf(name), String.valueOf(team)});
            if (cursor.moveToNext()) {
                count = cursor.getInt(0); //获取第一列的值,第一列的索引从0开始
            }
            cursor.close();
        }
        return count != 0;
    }

    /**
     * 根据名称获取数据
     *
     * @param name        名称
     * @param defaultStr  默认值
     * @param packageName 所属模块
     * @return 值
     */
    public String getParam(String name, String defaultStr, String packageName) {
        String value = "";
        Cursor cursor_ = null;
        try {
            cursor_ = database.rawQuery("SELECT * FROM share " +
                    "where name = ? and team = ?", new String[]{String.valueOf(name), String.valueOf(packageName)});
            if (cursor_.moveToFirst()) {
                // When several rows match, the loop keeps the value of the last one. setParam's
                // update path normally leaves only one row per name and team.
                do {
                    value = cursor_.getString(2);
                } while (cursor_.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor_ != null && !cursor_.isClosed()) {
                cursor_.close();
            }
        }
        // An empty stored value counts as absent. For example, after setParam("k", "", "t"),
        // getParam("k", "d", "t") returns "d".
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        return defaultStr;
    }

    /**
     * 设置数据
     *
     * @param param       名称
     * @param value       值
     * @param packageName 所属模块
     */
    public void setParam(String param, String value, String packageName) {
        if (database != null) {
            // This check followed by insert or update is what keeps name and team unique, since
            // the table itself has no unique constraint.
            if (!isExists(param, packageName)) {
                database.execSQL("INSERT INTO share " +
                        "VALUES (null,?,?,?)",
                        new Object[]{String.valueOf(param), String.valueOf(value), String.valueOf(packageName)});
            } else {
                database.execSQL("update share set value = ? " +
                        "where name = ? and team = ?",
                        new Object[]{String.valueOf(value), String.valueOf(param), String.valueOf(packageName)});
            }
        }
    }

    public void clearValueByTeam(String packageName) {
        if (database != null) {
            database.execSQL("delete from share where team = ?", new Object[]{String.valueOf(packageName)});
        }
    }

    /**
     * 根据所属模块获取所有值
     *
     * @param packageName 所属模块
     * @return 值
     */
    public List<ParamEntity> getParamList(String packageName) {
        List<ParamEntity> values = new ArrayList<>();
        Cursor cursor_ = null;
        try {
            cursor_ = database.rawQuery("SELECT * FROM share WHERE team = ?", new String[]{String.valueOf(packageName)});
            if (cursor_.moveToFirst()) {
                do {
                    ParamEntity entity = new ParamEntity();
                    // The indexes follow the SELECT * column order, so index 0 (id) is skipped.
                    entity.setName(cursor_.getString(1));
                    entity.setValue(cursor_.getString(2));
                    entity.setTeam(cursor_.getString(3));
                    values.add(entity);
                } while (cursor_.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor_ != null && !cursor_.isClosed()) {
                cursor_.close();
            }
        }
        return values;
    }

    /**
     * 清除全部数据
     */
    public void clear() {
        if (database != null) {
            database.execSQL("delete from share");
        }
    }

    /**
     * 创建数据库
     *
     * @param context 上下文
     */
    private static void createDataBase(Context context) {
        File file = new File(getDataBasePath(context));
        if (!file.exists()) {
            try {
                // A failure here is only printed; init then finds no file and leaves database
                // null.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建表
     */
    private static void createTable() {
        if (database != null) {
            database.execSQL(CREATE_REQUEST_TABLE);
        }
    }

    /**
     * 获取数据库完整路径
     *
     * @param context 上下文
     * @return 路径
     */
    private static String getDataBasePath(Context context) {
        // Resolves share.db inside the app's private databases directory.
        return context.getDatabasePath("share.db").getAbsolutePath();
    }

    /**
     * This is a non-static inner class, so creating one needs an enclosing ShareManager;
     * getParamList builds one per matching row.
     */
    public class ParamEntity {
        private String name;
        private String value;
        private String team;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getTeam() {
            return team;
        }

        public void setTeam(String team) {
            this.team = team;
        }
    }
}
