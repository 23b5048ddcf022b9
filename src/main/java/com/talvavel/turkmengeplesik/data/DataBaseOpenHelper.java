/*
 * Opens the fixed-name, version 1 database via SQLiteAssetHelper, which provides it from a copy
 * packaged in the app's assets.
 */
package com.talvavel.turkmengeplesik.data;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataBaseOpenHelper extends SQLiteAssetHelper {

    private static final String DATABASE_NAME="turkmengeplesik_data_base.db";
    private static final int DATABASE_VERSION=1;

    public DataBaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
