/*
 * Opens a local SQLite file holding one table of keyword-to-transliteration pairs. Lookups return
 * the stored transliteration, or the key itself when nothing matches. Inserts add a row each time.
 */
package com.Ixbenex.Malayalam.Database_Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "DICTIONARY.db";

    public DatabaseHelper(Context context) {
        // Uses the DICTIONARY.db file at schema version 1; a higher version passed through the
        // other constructor triggers onUpgrade.
        super( context, DATABASE_NAME, null, DATABASE_VERSION );

    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        Log.w( "DatabaseHelper",
                "Upgrading from version " + oldVersion + " to "
                        + newVersion + ", which will destroy all old data" );

        // An upgrade drops the table with all stored pairs, then recreates it empty.
        sqLiteDatabase.execSQL( "DROP TABLE IF EXISTS TRANS_TABLE" );

        onCreate( sqLiteDatabase );

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        /**TRANSLITERATION TABLE**/
        String CREATE_DICTIONARY_TABLE = "create table TRANS_TABLE( ID integer primary key autoincrement unique not null,"
                + "KEYWORD  text , TRANSLITERATION  text); ";


        sqLiteDatabase.execSQL(CREATE_DICTIONARY_TABLE);
    }

    public String getTransliteration(String key) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.query("TRANS_TABLE", null, " KEYWORD=?", new String[]{key}, null, null, null);
        // A miss returns the input unchanged; for example, looking up "abc" with no row for it
        // returns "abc".
        if (cursor.getCount() < 1) {   //   no records in database
            cursor.close();
            return key;
        }
        // With duplicate keywords, the first row of an unordered query is used.
        cursor.moveToFirst();
        String transliteration = cursor.getString(cursor.getColumnIndex("TRANSLITERATION"));
        cursor.close();
        return transliteration;
    }

    public void insertTransliteration(String key, String value) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("KEYWORD", key);
        contentValues.put("TRANSLITERATION", value);
        // Adds a new row even when the keyword already exists.
        db.insert("TRANS_TABLE", null, contentValues);
    }

}
