/*
 * Prepares a SQLite database named call by copying a file of the same name from the app assets
 * into the app's database directory, then runs a raw query over its bank table. A caller runs
 * createDatabase to place the file and openDatabase to set the handle, and only then getAllBanks,
 * which reads through that handle. DB_PATH is static and filled in by the constructor, so the file
 * check and the copy depend on an instance having been built first.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CallDatabaseHelper extends SQLiteOpenHelper {
    private static String DB_NAME = "call";
    private static String DB_PATH = "";
    private static String TAG = "DataBaseHelper";
    private final Context context;
    private SQLiteDatabase database;

    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public CallDatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        // Takes the parent directory of the platform's database file and adds a trailing slash, so
        // DB_PATH + DB_NAME names the file itself.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
        this.context = context;
    }

    private boolean checkDatabaseExists() {
        return new File(DB_PATH + DB_NAME).exists();
    }

    private void copyDatabase() throws IOException {
        InputStream myInput = this.context.getAssets().open(DB_NAME);
        String outFileName = DB_PATH + DB_NAME;
        try (myInput; FileOutputStream myOutput = new FileOutputStream(outFileName)) {
            byte[] buffer = new byte[63];
            while (true) {
                // read returns -1 at end of stream, which takes the else branch, flushes and ends
                // the copy.
                int length = myInput.read(buffer);
                if (length > 0) {
                    myOutput.write(buffer, 0, length);
                } else {
                    myOutput.flush();
                    return;
                }
            }
        }
    }

    public void createDatabase() {
        if (!checkDatabaseExists()) {
            // Opening and closing through the helper makes the platform create the database
            // directory and file, so the output stream below has a place to write.
            getReadableDatabase();
            close();
        }
        // The copy runs on each call, whether or not the file already existed, and overwrites it
        // with the asset.
        try {
            copyDatabase();
            Log.e(TAG, "createDatabase database created");
        } catch (IOException e) {
            throw new Error("ErrorCopyingDataBase");
        }
    }

    public boolean openDatabase() throws SQLException {
        // CREATE_IF_NECESSARY makes an empty database when the file is missing, and such a file
        // has no bank table for getAllBanks to read.
        this.database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        if (this.database != null) {
            return true;
        }
        return false;
    }

    /**
     * Every row of the bank table, in table order, read from the handle set by openDatabase.
     */
    public Cursor getAllBanks() {
        return this.database.rawQuery("select * from bank", null);
    }

    /**
     * Closes the handle set by openDatabase and then any connection the superclass holds;
     * createDatabase relies on this to release the file before copying over it.
     */
    public void close() {
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }
}
