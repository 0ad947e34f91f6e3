/*
 * Stores favourite phrases in one SQLite table, words, holding an id, the English text in name,
 * the German text in vorname and the sound value. addWord inserts a row, removeWord deletes by
 * English text, getPhrase reads one row by id, and getWords reads all rows. SQLiteOpenHelper
 * creates the database on first open by calling onCreate.
 */
package com.quamedex.mojgermanskiasistent.sql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.quamedex.mojgermanskiasistent.model.Phrasebook;

import java.util.ArrayList;
import java.util.List;

public class DBSQLiteHandler extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "easyPronounce";
    private static final String TABLE_WORD = "words";


    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_VORNAME = "vorname";
    private static final String KEY_SOUND = "sound";


    public static final int DATABASE_VERSION = 1;

   Context context;

    public DBSQLiteHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;

    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, so SQLite assigns it when addWord leaves it out.
        String CREATE_WORD_TABLE = "CREATE TABLE " + TABLE_WORD + "(" + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_NAME + " TEXT," + KEY_VORNAME + " TEXT,"
                + KEY_SOUND + " INTEGER"
                + ")";


        db.execSQL(CREATE_WORD_TABLE);


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {


        // Changing DATABASE_VERSION runs this and discards every saved favourite.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORD);

        onCreate(db);
    }


    public void addWord(Phrasebook word) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_NAME, word.getEnglish_phrase());
        values.put(KEY_VORNAME, word.getGerman_phrase());
        values.put(KEY_SOUND, word.getSound());

        // Nothing checks for an existing row, so the same phrase can be stored twice.
        db.insert(TABLE_WORD, null, values);

        db.close();
    }

    public void removeWord(Phrasebook phrasebook) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Deletes every row with that English text, duplicates included.
        db.delete(TABLE_WORD, KEY_NAME + " = ?",
                new String[]{String.valueOf(phrasebook.getEnglish_phrase())});
        db.close();
    }

    public Phrasebook getPhrase(Phrasebook phrasebook) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(TABLE_WORD, new String[]{KEY_ID,KEY_NAME,
                        KEY_VORNAME, KEY_SOUND}, KEY_ID + "=?",
                new String[]{String.valueOf(phrasebook.getId())}, null, null, null, null);
        Phrasebook p = null;
        // Returns null when no row has that id.
        if (cursor.moveToFirst()) {
            p = new Phrasebook(cursor.getString(1),cursor.getString(2),cursor.getInt(3));
            p.setId(cursor.getInt(0));
        }
        cursor.close();

        return p;
    }

    public ArrayList<Phrasebook> getWords() {
        List<Phrasebook> wordList = new ArrayList<Phrasebook>();

        String selectQuery = "SELECT * FROM " + TABLE_WORD;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        if (cursor.moveToFirst()) {
            do {


                // Column indexes follow the CREATE TABLE order, since SELECT * returns columns in
                // that order: 0 id, 1 name, 2 vorname, 3 sound.
                Phrasebook word = new Phrasebook(cursor.getString(1),cursor.getString(2),cursor.getInt(3));
                word.setEnglish_phrase(cursor.getString(1));
                word.setGerman_phrase(cursor.getString(2));
                word.setSound(cursor.getInt(3));
                word.setId(cursor.getInt(0));


                wordList.add(word);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // An empty table yields an empty list, never null.
        return (ArrayList<Phrasebook>) wordList;

    }


}
