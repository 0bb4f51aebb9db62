/*
 * Keeps one SQLite file with two tables behind static synchronized methods, so every read and
 * write shares one class lock and they run one at a time. Each method first calls db(), which
 * opens the database through a helper built on MCUtils.con. With no context set, each method does
 * nothing and returns null, an empty list or void. The user table is held to one row by replacing
 * its content on each addUser, and game rows are written with replace-on-conflict keyed by id.
 */
package com.ixvelor.box.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvelor.box.tools.MCUtils;

import java.util.ArrayList;

/**
 * 本地数据库：登录用户（最多一个）和游戏下载记录（按游戏 id 插入或更新）。
 */
public class SQLiteDbHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "box.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE_USER = "user";
    private static final String TABLE_GAME = "game";

    /**
     * The cached helper and the context it was built with; db() builds a new helper whenever
     * MCUtils.con differs from helperContext.
     */
    private static SQLiteDbHelper helper;
    private static Context helperContext;

    private SQLiteDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The user table has no key, so nothing in SQL limits it to one row; addUser keeps it at
        // one by deleting before inserting.
        db.execSQL("CREATE TABLE " + TABLE_USER + " (id TEXT, account TEXT, token TEXT)");
        // id is the primary key, which lets addGame replace the record for the same game instead
        // of adding a second row.
        db.execSQL("CREATE TABLE " + TABLE_GAME + " (id TEXT PRIMARY KEY, name TEXT, icon TEXT, url TEXT,"
                + " packageName TEXT, taskid TEXT, status INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Null while no application context is set. */
    private static SQLiteDatabase db() {
        Context context = MCUtils.con;
        if (context == null) return null;
        // Comparing by reference rebuilds the helper after MCUtils.con is replaced, so later calls
        // open the database through the current context.
        if (helper == null || helperContext != context) {
            helper = new SQLiteDbHelper(context);
            helperContext = context;
        }
        // SQLiteOpenHelper keeps the database it opened, so repeated calls on the same helper
        // reuse that connection rather than opening a new one.
        return helper.getWritableDatabase();
    }

    public static synchronized void addUser(DBUser user) {
        SQLiteDatabase db = db();
        if (db == null || user == null) return;
        ContentValues values = new ContentValues();
        values.put("id", user.id);
        values.put("account", user.account);
        values.put("token", user.token);
        // Delete and insert run in one transaction. If insert throws, endTransaction without
        // setTransactionSuccessful rolls back and the old user row survives.
        db.beginTransaction();
        try {
            db.delete(TABLE_USER, null, null);
            db.insert(TABLE_USER, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The logged-in user, or null when logged out. */
    public static synchronized DBUser getUser() {
        SQLiteDatabase db = db();
        if (db == null) return null;
        Cursor cursor = db.query(TABLE_USER, new String[]{"id", "account", "token"}, null, null, null, null, null, "1");
        try {
            if (!cursor.moveToFirst()) return null;
            DBUser user = new DBUser();
            user.id = cursor.getString(0);
            user.account = cursor.getString(1);
            user.token = cursor.getString(2);
            return user;
        } finally {
            cursor.close();
        }
    }

    public static synchronized void deleteLoginUser() {
        SQLiteDatabase db = db();
        if (db != null) db.delete(TABLE_USER, null, null);
    }

    /** Inserts the record, or replaces the one with the same game id. */
    public static synchronized void addGame(DBGame game) {
        SQLiteDatabase db = db();
        // A record without an id is not written, so every row written here has an id to look it up
        // by.
        if (db == null || game == null || game.id == null) return;
        ContentValues values = new ContentValues();
        values.put("id", game.id);
        values.put("name", game.name);
        values.put("icon", game.icon);
        values.put("url", game.url);
        values.put("packageName", game.packageName);
        values.put("taskid", game.taskid);
        values.put("status", game.status);
        // CONFLICT_REPLACE makes SQLite drop the row with the same id and insert the new one.
        // Adding id "7" with status 1 and then status 2 leaves a single row with status 2.
        db.insertWithOnConflict(TABLE_GAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static synchronized DBGame getGame(String id) {
        SQLiteDatabase db = db();
        if (db == null || id == null) return null;
        Cursor cursor = db.query(TABLE_GAME, null, "id = ?", new String[]{id}, null, null, null);
        try {
            return cursor.moveToFirst() ? readGame(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    public static synchronized ArrayList<DBGame> getAllGame() {
        ArrayList<DBGame> list = new ArrayList<>();
        SQLiteDatabase db = db();
        if (db == null) return list;
        Cursor cursor = db.query(TABLE_GAME, null, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) list.add(readGame(cursor));
        } finally {
            cursor.close();
        }
        return list;
    }

    public static synchronized void deleteGame(String id) {
        SQLiteDatabase db = db();
        if (db != null && id != null) db.delete(TABLE_GAME, "id = ?", new String[]{id});
    }

    public static synchronized void deleteGames(ArrayList<DBGame> games) {
        // Deletes one game at a time through deleteGame, outside any transaction, so a failure
        // midway keeps the deletions already made. The class lock is reentrant, so the nested
        // synchronized call does not block.
        if (games == null) return;
        for (DBGame game : games) {
            deleteGame(game.id);
        }
    }

    /**
     * Looks columns up by name, which works with the all-columns query both callers make;
     * getColumnIndexOrThrow throws IllegalArgumentException if a column is missing.
     */
    private static DBGame readGame(Cursor cursor) {
        DBGame game = new DBGame();
        game.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
        game.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
        game.icon = cursor.getString(cursor.getColumnIndexOrThrow("icon"));
        game.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
        game.packageName = cursor.getString(cursor.getColumnIndexOrThrow("packageName"));
        game.taskid = cursor.getString(cursor.getColumnIndexOrThrow("taskid"));
        game.status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
        return game;
    }
}
