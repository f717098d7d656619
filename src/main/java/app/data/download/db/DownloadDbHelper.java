/*
 * Creates and upgrades the SQLite database that DownloadDao opens, running two decoded statements
 * on first creation. Raising DATABASE_VERSION makes the framework call onUpgrade, which runs one
 * more statement and then onCreate again.
 */
package app.data.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import strings.StringDecoder;

public class DownloadDbHelper extends SQLiteOpenHelper {

    /**
     * Default schema version for the shorter constructors. Raising it triggers onUpgrade on
     * devices that hold a database with an older version.
     */
    private static final int DATABASE_VERSION = 10;


    public DownloadDbHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DownloadDbHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DownloadDbHelper(Context context, String name) {
        this(context, name, DATABASE_VERSION);
    }

    /**
     * The constructor DownloadDao uses. It fixes the database name and takes DATABASE_VERSION.
     */
    public DownloadDbHelper(Context context) {
        this(context, "");
    }


    @Override
    public void onCreate(SQLiteDatabase db) {

        String indexSQL = StringDecoder.decode("");
        String sql = StringDecoder.decode("");
        try {
            // A failure in either statement is printed and swallowed, so the framework still
            // records the new version.
            db.execSQL(sql);
            db.execSQL(indexSQL);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // oldVersion and newVersion are not consulted, so every upgrade takes the same path. A
        // failure in this statement propagates, while failures inside onCreate do not.
        db.execSQL(StringDecoder.decode(""));
        onCreate(db);
    }

}
