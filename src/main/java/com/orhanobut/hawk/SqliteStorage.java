/*
 * Keeps Hawk's entries in a single-table SQLite database opened through an SQLiteOpenHelper on the
 * application context. Each operation asks the helper for its database at the moment of the call.
 * Values are stored as their String.valueOf text and read back as a String, cast to whatever T the
 * caller expects.
 */
package com.orhanobut.hawk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Hawk storage in an SQLite database of the given name: one row per key, the value as Hawk's
 * serialized text.
 */
public class SqliteStorage implements Storage {
    private static final String TABLE = "hawk";
    private final SQLiteOpenHelper helper;

    public SqliteStorage(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Making hawk_key the primary key lets each key appear at most once.
                db.execSQL("CREATE TABLE " + TABLE + " (hawk_key TEXT PRIMARY KEY, hawk_value TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    @Override
    public <T> boolean put(String key, T value) {
        ContentValues values = new ContentValues();
        values.put("hawk_key", key);
        values.put("hawk_value", String.valueOf(value));
        // CONFLICT_REPLACE overwrites an existing row with the same key. put reports false only
        // when the insert returns -1.
        return helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T get(String key) {
        Cursor cursor = helper.getReadableDatabase().query(TABLE, new String[]{"hawk_value"}, "hawk_key=?",
                new String[]{key}, null, null, null);
        try {
            // A missing key gives null, and the finally closes the cursor in both cases.
            return cursor.moveToFirst() ? (T) cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean delete(String key) {
        helper.getWritableDatabase().delete(TABLE, "hawk_key=?", new String[]{key});
        // Returns true whether or not a row was removed.
        return true;
    }

    @Override
    public boolean deleteAll() {
        helper.getWritableDatabase().delete(TABLE, null, null);
        return true;
    }

    @Override
    public long count() {
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE);
    }

    @Override
    public boolean contains(String key) {
        // Counts the rows with this key; because of the primary key, the count is 0 or 1.
        return DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), TABLE, "hawk_key=?", new String[]{key}) > 0;
    }
}
