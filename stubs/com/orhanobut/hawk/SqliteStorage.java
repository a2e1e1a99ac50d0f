/*
 * Stand-in for the Hawk library (com.orhanobut:hawk 1.x), which no registry here serves: Hawk's
 * key-value table in an SQLite database.
 */
package com.orhanobut.hawk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SqliteStorage extends SQLiteOpenHelper {

    static final String DATABASE_NAME = "Hawk";

    SqliteStorage(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE hawk (hawk_key TEXT PRIMARY KEY, hawk_value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
