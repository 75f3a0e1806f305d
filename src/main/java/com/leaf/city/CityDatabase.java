/*
 * Provides the bundled city database. The constructor copies the raw resource into the app's files
 * directory on first use and opens it synchronously, and getDatabase hands out the open handle.
 */
package com.leaf.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.yx.CreditMate.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CityDatabase {

    /**
     * Each instance reads this when it builds its path, so changing it affects only later
     * instances.
     */
    public static String DB_NAME = "china_city.db";
    private SQLiteDatabase database;

    public CityDatabase(Context context) {
        String databaseFilename = context.getFilesDir() + "/" + DB_NAME;
        copyDatabase(context, databaseFilename);
    }

    // Copies the bundled database out of the raw resources on first use, then opens it.
    private void copyDatabase(Context context, String databaseFilename) {
        try {
            // An existing file is reused as is, so a later change to the raw resource is never
            // copied over it.
            if (!(new File(databaseFilename)).exists()) {
                InputStream is = context.getResources().openRawResource(R.raw.china_city);
                try {
                    FileOutputStream fos = new FileOutputStream(databaseFilename);
                    try {
                        byte[] buffer = new byte[8192];
                        int count = 0;
                        while ((count = is.read(buffer)) > 0) {
                            fos.write(buffer, 0, count);
                            fos.flush();
                        }
                    } finally {
                        fos.close();
                    }
                } finally {
                    is.close();
                }
            }
        } catch (Exception e) {
            new File(databaseFilename).delete();
            return;
        }
        database = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
    }

    /**
     * Returns null when the copy failed.
     */
    public SQLiteDatabase getDatabase() {
        return database;
    }
}
