/*
 * Stores download entries keyed by URL in a SQLite table and reads them back as DownloadInfo
 * objects. Each method that touches the database takes the shared static LOCK. It reopens the
 * connection through the helper if an earlier call closed it, does its work in one transaction,
 * and closes the connection in a finally block, so every call opens and closes its own connection.
 * insert looks the URL up first: it patches an existing row with the entry's non-empty fields, or
 * writes a full row built by putData. update, updateStatus and updateSize patch rows by URL, and
 * the two clear methods delete rows. Failures are caught and not rethrown.
 */
package app.data.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {
    /**
     * Kept so that a connection closed by an earlier call can be reopened at the start of the next
     * one.
     */
    private DownloadDbHelper dbHelper;
    /**
     * Current connection. Each method closes it on exit, and the next call replaces it with a
     * fresh writable one, always while holding LOCK.
     */
    private SQLiteDatabase db;
    /**
     * Static, so every DownloadDao instance locks the same monitor and their database work runs
     * one call at a time. The empty array serves only as an object to lock on.
     */
    public static final byte[] LOCK = new byte[0];
    public static final String COLUMN_DOWNLOAD = "download";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_NAME = "name";
    public static final String COLUMN_PACKAGE = "pkg";
    public static final String COLUMN_STATUS = "status";


    /**
     * Columns read by query and by the lookup in insert: the URL first, the package last, and five
     * columns named by decoded strings in between. query finds each column by name with
     * getColumnIndex, so reordering this array does not change what it reads.
     */
    public static final String PROJECTION[] = {
            COLUMN_URL,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            COLUMN_PACKAGE
    };

    private Context mContext;

    /**
     * Opens a writable connection at once. The first database call closes it again, and from then
     * on each call reopens its own.
     */
    public DownloadDao(Context context) {
        mContext = context;
        dbHelper = new DownloadDbHelper(mContext);
        db = dbHelper.getWritableDatabase();
    }

    /**
     * Maps a download entry to its column values.
     *
     * @param downloadInfo the entry to map
     * @return the column values, or null if the entry is null
     */
    public ContentValues putData(DownloadInfo downloadInfo) {
        if (downloadInfo == null) return null;
        // Holds seven entries: the URL, the package, and five columns under decoded keys, each
        // filled from the matching getter. A getter that returns null stores a null value.
        ContentValues values = new ContentValues();
        values.put(COLUMN_URL, downloadInfo.getUrl());
        String type = downloadInfo.getType();
        values.put(StringDecoder.decode(""), type);
        String name = downloadInfo.getName();
        values.put(StringDecoder.decode(""), name);
        String size = downloadInfo.getSize();
        values.put(StringDecoder.decode(""), size);
        String status = downloadInfo.getStatus();
        values.put(StringDecoder.decode(""), status);
        String path = downloadInfo.getPath();
        values.put(StringDecoder.decode(""), path);
        values.put(COLUMN_PACKAGE, downloadInfo.getPackageName());
        return values;
    }


    /**
     * insert single record, or update the matching existing one.
     */
    public void insert(DownloadInfo downloadInfo) {
        // A null entry is ignored and the database is not touched.
        if (downloadInfo == null) return;
        try {
            synchronized (LOCK) {
                // The previous call closed the connection in its finally block, so it must be
                // reopened here.
                if (!db.isOpen()) db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                String selection = StringDecoder.decode("");
                String selectionArgs[] = {downloadInfo.getUrl()};
                // Looks for rows whose selection matches the entry's URL. Only the row count is
                // used.
                Cursor c = db.query(StringDecoder.decode(""), PROJECTION, selection, selectionArgs, null, null, null);
                // For an existing row, only non-empty fields are written. An entry that carries
                // only a status therefore leaves the stored size, type, package and path as they
                // were. The name is never written on this path.
                if (c.getCount() > 0) {
                    ContentValues contentValues = new ContentValues();
                    if (!TextUtils.isEmpty(downloadInfo.getStatus())) {
                        contentValues.put(StringDecoder.decode(""), downloadInfo.getStatus());
                    }
                    // Size is written only when it is non-empty.
                    if (!TextUtils.isEmpty(downloadInfo.getSize()) && !"".equals(downloadInfo.getSize())) {
                        contentValues.put(StringDecoder.decode(""), downloadInfo.getSize());
                    }
                    if (!TextUtils.isEmpty(downloadInfo.getType())) {
                        contentValues.put(StringDecoder.decode(""), downloadInfo.getType());
                    }

                    if (!TextUtils.isEmpty(downloadInfo.getPackageName())) {
                        contentValues.put(COLUMN_PACKAGE, downloadInfo.getPackageName());
                    }

                    if (!TextUtils.isEmpty(downloadInfo.getPath())) {
                        contentValues.put(StringDecoder.decode(""), downloadInfo.getPath());
                    }

                    db.update(StringDecoder.decode(""), contentValues, StringDecoder.decode(""), new String[]{downloadInfo.getUrl()});
                } else {
                    // With no matching row, putData fills every column. replace inserts the row,
                    // or replaces a row that conflicts on a unique constraint.
                    ContentValues values = putData(downloadInfo);
                    db.replace(StringDecoder.decode(""), null, values);
                }
                c.close();

                // Reached only when every step above succeeded. Otherwise endTransaction below
                // rolls the work back.
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {

        } finally {
            // Runs after a caught failure as well. It ends the transaction and closes the
            // connection, so the next call reopens it.
            db.endTransaction();
            if (db.isOpen()) {
                db.close();
            }
        }


    }

    /**
     * Return list of Downloads
     */
    public List<DownloadInfo> query() {
        // Held for the whole read so that no write can close or replace the connection in the
        // middle of the query.
        synchronized (LOCK) {
            List<DownloadInfo> all = new ArrayList<DownloadInfo>();

            try {
                if (!db.isOpen()) db = dbHelper.getWritableDatabase();
                // The read runs inside a transaction, like the writes, so its finally block can
                // end it the same way.
                db.beginTransaction();
                Cursor c = db.query(StringDecoder.decode(""), PROJECTION, null, null, null, null, null);

                // Visits every row. With no rows, moveToFirst leaves the cursor past the end, the
                // loop body never runs, and the list stays empty.
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.setUrl(c.getString(c.getColumnIndex(COLUMN_URL)));
                    downloadInfo.setType(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
                    downloadInfo.setSize(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
                    downloadInfo.setName(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
                    downloadInfo.setStatus(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
                    downloadInfo.setPath(c.getString(c.getColumnIndex(StringDecoder.decode(""))));
                    downloadInfo.setPackageName(c.getString(c.getColumnIndex(COLUMN_PACKAGE)));
                    // Inserting at index zero reverses the cursor order: rows A, B, C come back as
                    // C, B, A.
                    all.add(0, downloadInfo);
                }
                c.close();
                db.setTransactionSuccessful();

            } catch (Exception e) {
                e.printStackTrace();
                // On failure, the rows collected so far are returned. The finally block still ends
                // the transaction and closes the connection before the method returns.
                return all;
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
            return all;

        }
    }

    /**
     * delete matching records
     */
    public void clear(String url) {
        // Deletes every row whose selection matches the given URL. If no row matches, nothing
        // changes.
        synchronized (LOCK) {
            try {
                if (!db.isOpen()) db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                String selection = StringDecoder.decode("");
                String selectionArgs[] = {url};
                db.delete(StringDecoder.decode(""), selection, selectionArgs);
                db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * delete all records
     */
    public void clear() {
        // A null where clause with null arguments makes delete remove every row in the table.
        synchronized (LOCK) {
            try {
                if (!db.isOpen()) db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                db.delete(StringDecoder.decode(""), null, null);
                db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * update the matching record with the non-empty values of the entry
     */
    public void update(String url, DownloadInfo downloadInfo) {
        // Uses the same non-empty field filter as the existing-row branch of insert. Rows are
        // matched by the url argument, not by the entry's own URL. A null entry throws inside the
        // try, the exception is swallowed, and the table is left unchanged.
        synchronized (LOCK) {
            try {
                if (!db.isOpen()) db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                ContentValues contentValues = new ContentValues();
                if (!TextUtils.isEmpty(downloadInfo.getStatus())) {
                    contentValues.put(StringDecoder.decode(""), downloadInfo.getStatus());
                }
                if (!TextUtils.isEmpty(downloadInfo.getSize()) && !"".equals(downloadInfo.getSize())) {
                    contentValues.put(StringDecoder.decode(""), downloadInfo.getSize());
                }
                if (!TextUtils.isEmpty(downloadInfo.getType())) {
                    contentValues.put(StringDecoder.decode(""), downloadInfo.getType());
                }

                if (!TextUtils.isEmpty(downloadInfo.getPackageName())) {
                    contentValues.put(COLUMN_PACKAGE, downloadInfo.getPackageName());
                }

                if (!TextUtils.isEmpty(downloadInfo.getPath())) {
                    contentValues.put(StringDecoder.decode(""), downloadInfo.getPath());
                }

                // If no field was non-empty, the values are empty, and SQLiteDatabase.update
                // rejects empty values with an exception. That exception is caught, so nothing is
                // written.
                db.update(StringDecoder.decode(""), contentValues, StringDecoder.decode(""), new String[]{url});

                db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    /**
     * Update the status
     */
    public void updateStatus(String url, String status) {
        synchronized (LOCK) {
            try {
                if (!db.isOpen())
                    db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                ContentValues values = new ContentValues();
                // A null status leaves the values empty, so the update below throws, the exception
                // is caught, and nothing changes. An empty status is not null and is written.
                if (status != null)
                    values.put(StringDecoder.decode(""), status);

                db.update(StringDecoder.decode(""), values, StringDecoder.decode(""), new String[]{url});
                db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }


    /**
     * Update the size values
     */
    public void updateSize(String url, String total, String downloaded) {
        // total is written whenever it is not null, even when it is empty, while downloaded is
        // written only when it is non-empty. If both are skipped, the update has no values and its
        // exception falls into the empty catch.
        synchronized (LOCK) {
            try {
                if (!db.isOpen())
                    db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                ContentValues values = new ContentValues();
                if (total != null)
                    values.put(StringDecoder.decode(""), total);
                if (!TextUtils.isEmpty(downloaded))
                    values.put(StringDecoder.decode(""), downloaded);

                // Both values go into one update in one transaction, so for a given URL they
                // change together or not at all.
                db.update(StringDecoder.decode(""), values, StringDecoder.decode(""), new String[]{url});
                db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }


}
