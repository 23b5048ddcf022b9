/*
 * Wraps one open helper behind a lazily created, synchronized singleton and turns its queries into
 * model lists. Every phrase query goes through getPhrases, which appends a WHERE clause and orders
 * the rows by id. Every setting goes through one getter and one setter that take the column name
 * and the id of the row. Writes are immediate execSQL statements, so a later read, or a new
 * instance after a restart, sees them.
 */
package com.talvavel.turkmengeplesik.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talvavel.turkmengeplesik.BaseModel;
import com.talvavel.turkmengeplesik.SectionsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the shipped database: the sections, the phrases with their like and viewed
 * marks, and the settings row. One instance is shared by the whole app.
 */
public class DataBaseAccess {

    /**
     * Created on first use and then returned to every caller, whatever context they pass.
     */
    private static DataBaseAccess instance;
    private final DataBaseOpenHelper openHelper;

    private DataBaseAccess(Context context) {
        openHelper = new DataBaseOpenHelper(context);
    }

    public static synchronized DataBaseAccess getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the shared instance does not hold on to an
            // activity that has been destroyed.
            instance = new DataBaseAccess(context.getApplicationContext());
        }
        return instance;
    }

    private SQLiteDatabase database() {
        // Each query asks the helper for the writable database instead of keeping its own
        // reference.
        return openHelper.getWritableDatabase();
    }

    public List<SectionsModel> getSections() {
        List<SectionsModel> list = new ArrayList<>();
        // Columns 0 to 3 are read by position below, so the select list and the constructor
        // arguments must stay in the same order.
        try (Cursor cursor = database().rawQuery("SELECT id, lang_1, lang_2, image FROM sections ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                list.add(new SectionsModel(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return list;
    }

    /**
     * where is pasted into the SQL text and args fill its ? marks in order; an empty where reads
     * the whole table, as getAllPhrase does.
     */
    private List<BaseModel> getPhrases(String where, String... args) {
        List<BaseModel> list = new ArrayList<>();
        // like is quoted because LIKE is an SQL keyword; the eight columns map by position to the
        // BaseModel constructor arguments.
        try (Cursor cursor = database().rawQuery("SELECT id, section_index, lang_1, lang_2, lang_3, transcription, \"like\", viewed FROM phrases " + where + " ORDER BY id", args)) {
            while (cursor.moveToNext()) {
                list.add(new BaseModel(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3),
                        cursor.getString(4), cursor.getString(5), cursor.getInt(6), cursor.getInt(7)));
            }
        }
        return list;
    }

    public List<BaseModel> getAllPhrase() {
        return getPhrases("");
    }

    public List<BaseModel> getPhraseByIndex(int section) {
        // The section number is passed as a bound string argument; for example, 2 becomes "2".
        return getPhrases("WHERE section_index = ?", String.valueOf(section));
    }

    public List<BaseModel> getLikedPhrase() {
        return getPhrases("WHERE \"like\" = 1");
    }

    public List<BaseModel> getAllViewedPhrase() {
        return getPhrases("WHERE viewed = 1");
    }

    public void updatePhraseLike(BaseModel baseModel) {
        // Writes whatever like value the model holds, so callers set it on the model first; the
        // row is chosen by the model's id.
        database().execSQL("UPDATE phrases SET \"like\" = ? WHERE id = ?", new Object[]{baseModel.getLike(), baseModel.getId()});
    }

    public void updateViewedPhrase(BaseModel baseModel) {
        database().execSQL("UPDATE phrases SET viewed = ? WHERE id = ?", new Object[]{baseModel.getViewed(), baseModel.getId()});
    }

    public void cleanAllViewed() {
        // With no WHERE clause, every phrase row gets viewed 0.
        database().execSQL("UPDATE phrases SET viewed = 0");
    }

    // settings: the int argument is the id of the settings row, which is 1
    private int getSetting(String column, int id) {
        // The column name is concatenated into the SQL while the id is bound; every caller in this
        // class passes a fixed column name.
        try (Cursor cursor = database().rawQuery("SELECT " + column + " FROM settings WHERE id = ?", new String[]{String.valueOf(id)})) {
            cursor.moveToFirst();
            // The setting is read as an int from column 0 of the first matching row.
            return cursor.getInt(0);
        }
    }

    private void updateSetting(String column, int id, int value) {
        // Follows the same pattern as the getter: the column name is fixed, and the value and the
        // id are bound in that order.
        database().execSQL("UPDATE settings SET " + column + " = ? WHERE id = ?", new Object[]{value, id});
    }

    public int getLanguage(int id) {
        // Each getter and setter pair names its own column, so a value written through one pair
        // does not show up in another.
        return getSetting("language", id);
    }

    public void updateLanguage(int id, int value) {
        updateSetting("language", id, value);
    }

    public int getDictionaryLanguage(int id) {
        return getSetting("dictionary_language", id);
    }

    public void updateDictionaryLanguage(int id, int value) {
        updateSetting("dictionary_language", id, value);
    }

    public int getLearnPhraseLanguage(int id) {
        return getSetting("learn_phrase_language", id);
    }

    public void updateLearnPhraseLanguage(int id, int value) {
        updateSetting("learn_phrase_language", id, value);
    }

    public int getTestLanguage(int id) {
        return getSetting("test_language", id);
    }

    public void updateTestLanguage(int id, int value) {
        updateSetting("test_language", id, value);
    }

    public int getTestSound(int id) {
        return getSetting("test_sound", id);
    }

    public void updateTestSound(int id, int value) {
        updateSetting("test_sound", id, value);
    }
}
