/*
 * Places the prebuilt truecall database from the app assets into the app's database directory and
 * opens it. createDatabase copies the asset only when the file is absent and deletes a failed
 * copy, so a later call starts over; openDatabase then sets a direct handle to the same path.
 * DB_PATH is static and set by the constructor, so the path methods work only after an instance
 * has been built.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TrueCallDatabaseHelper extends SQLiteOpenHelper {
    private static String DB_NAME = "truecall";
    private static String DB_PATH = "";
    private static String TAG = "DataBaseHelper";
    private final Context context;
    private SQLiteDatabase database;

    public void onCreate(SQLiteDatabase db) {
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public TrueCallDatabaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.context = context;
        // getParent plus a slash gives the directory, so DB_PATH + DB_NAME is the full file path.
        DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";
    }

    private boolean checkDatabaseExists() {
        return new File(DB_PATH + DB_NAME).exists();
    }

    /**
     * IO failures reach the catch in createDatabase; both streams are closed either way.
     */
    private void copyDatabase() throws IOException {
        InputStream mInput = this.context.getAssets().open(DB_NAME);
        String outputFileName = DB_PATH + DB_NAME;
        try (mInput; FileOutputStream mOutput = new FileOutputStream(outputFileName)) {
            // Each read gives at most 1024 bytes and -1 at end of stream, which takes the else
            // branch and ends the copy; a 3000-byte asset may arrive as 1024, 1024 and 952.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = mInput.read(buffer);
                if (read > 0) {
                    mOutput.write(buffer, 0, read);
                } else {
                    mOutput.flush();
                    return;
                }
            }
        }
    }

    public void createDatabase() {
        if (!checkDatabaseExists()) {
            // getReadableDatabase creates the directory and a database file, and close releases
            // that file before the asset is copied over it.
            getReadableDatabase();
            close();
            try {
                copyDatabase();
                Log.e(TAG, "createDatabase database created");
            } catch (Exception e) {
                // A missing or partial copy is removed, so the next call copies again.
                new File(DB_PATH + DB_NAME).delete();
                throw new Error("ErrorCopyingDataBase");
            }
        }
    }

    public boolean openDatabase() {
        // CREATE_IF_NECESSARY makes an empty file if none exists, so a missing copy does not fail
        // here.
        this.database = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
        if (this.database != null) {
            return true;
        }
        return false;
    }

    /**
     * Synchronized on this instance; DbHelper calls it straight after openDatabase, which closes
     * that direct handle again along with the helper's own connection.
     */
    public synchronized void close() {
        if (this.database != null) {
            this.database.close();
        }
        super.close();
    }
}
