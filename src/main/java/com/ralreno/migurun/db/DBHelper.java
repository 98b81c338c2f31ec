/*
 * Creates the SQLCipher database file userAct.db at schema version 1, with two tables. The userAct
 * table stores time, user and song ids, integer codes, and speed and frequency values. The song
 * table stores text details for each track.
 */
package com.ralreno.migurun.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "userAct.db";
    public static final int DATABASE_VERSION = 1;

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS keeps this statement harmless if the table is already present. DBManager
        // inserts null plus nine values positionally, so this column order must stay as it is.
        db.execSQL("CREATE TABLE IF NOT EXISTS userAct (_id INTEGER PRIMARY KEY AUTOINCREMENT, actTime TEXT, userId TEXT, songId TEXT, localList INTEGER, sportType INTEGER, speed double, freq double, powerStatus INTEGER, actType INTEGER)");
        // DBManager's song methods insert positionally, with null plus six values, in this order.
        db.execSQL("CREATE TABLE IF NOT EXISTS song (_id INTEGER PRIMARY KEY AUTOINCREMENT, songName TEXT, singer TEXT, duration TEXT, songUrl TEXT, songIcon TEXT, songBPM TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Adds column other to userAct without consulting oldVersion or newVersion. While
        // DATABASE_VERSION is 1, this method is not invoked.
        db.execSQL("ALTER TABLE userAct ADD COLUMN other STRING");
    }
}
