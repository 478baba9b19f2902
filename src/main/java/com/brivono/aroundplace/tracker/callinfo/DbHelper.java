/*
 * Looks up rows of the truecall table by number through TrueCallDatabaseHelper. openDatabase opens
 * the file with a direct handle, closes it again, and keeps the helper's readable database as the
 * one queryNumber uses, so queryNumber cannot work until openDatabase has run.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

/**
 * Call createDatabase() and then openDatabase() before queryNumber, which reads from the database set in
 * openDatabase().
 */
public class DbHelper {
    private SQLiteDatabase database;
    private TrueCallDatabaseHelper helper;

    public DbHelper(Context context) {
        this.helper = new TrueCallDatabaseHelper(context);
    }

    public DbHelper createDatabase() {
        try {
            this.helper.createDatabase();
            return this;
        } catch (Exception e) {
            Log.e("error", e.toString() + "  UnableToCreateDatabase");
            // Any failure becomes an Error, which callers catching only Exception will not catch.
            throw new Error("UnableToCreateDatabase");
        }
    }

    public DbHelper openDatabase() {
        try {
            this.helper.openDatabase();
            // The direct handle only shows that the file opens; close releases it before
            // getReadableDatabase supplies the connection kept in database.
            this.helper.close();
            this.database = this.helper.getReadableDatabase();
            return this;
        } catch (SQLException mSQLException) {
            Log.e("error", "open >>" + mSQLException.toString());
            throw mSQLException;
        }
    }

    /** Closes the database that openDatabase opened. */
    public void close() {
        this.helper.close();
    }

    public Cursor queryNumber(String number, String column) {
        try {
            Log.e("kk", "get_details: " + number);
            // The number is bound as a query argument rather than joined into the SQL text.
            Cursor c = this.database.rawQuery("select  *  from truecall where number=?", new String[]{number});
            if (c == null) {
                return c;
            }
            // Moves to the first matching row so callers can read columns at once; with no match
            // the cursor is left past the end and the false result of moveToNext is not checked.
            c.moveToNext();
            return c;
        } catch (SQLException mSQLException) {
            Log.e("ccc", "getTestData >>" + mSQLException.toString());
            throw mSQLException;
        }
    }
}
