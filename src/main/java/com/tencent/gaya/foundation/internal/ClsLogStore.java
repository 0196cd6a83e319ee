/*
 * Keeps log events in the single SQLite table cls_log, where each row carries a state and an
 * operation time used to pick rows for processing. Every operation gets a writable database
 * through the retrying getWritableDatabaseSafely, does its work in a transaction and closes the
 * database in finally, so no handle is shared between calls. insertLogs writes rows with operation
 * time 0, queryLogs returns rows in state 0 whose operation time is older than a cutoff, and
 * updateLogs rewrites rows by id and stamps the current time. Rows leave through deletion by id,
 * by event time or by trimming to a size. Exceptions are printed and swallowed, so failures show
 * up as empty lists or silent no-ops.
 */
package com.tencent.gaya.foundation.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class ClsLogStore extends SQLiteOpenHelper {

    private static final String TABLE_NAME = "cls_log";
    private static final String idColumn = "id_";
    /**
     * Rows in state "0" are the only ones queryLogs returns.
     */
    private static final String stateColumn = "state_";
    private static final String eventNameColumn = "event_name_";
    private static final String eventTimeColumn = "event_time_";
    private static final String eventTypeColumn = "event_type_";
    private static final String eventSubTypeColumn = "event_sub_type_";
    private static final String eventDataColumn = "event_data_";
    /**
     * Operation time is 0 after insert and the current time after updateLogs; queryLogs compares
     * it with its cutoff.
     */
    private static final String eventOpTimeColumn = "event_op_time_";


    /**
     * Opens the DATABASE_NAME file at DATABASE_VERSION, both declared at the end of the class.
     */
    public ClsLogStore(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns at most limit rows whose state is 0 and whose operation time is below beyondTime.
     * There is no ORDER BY, so the row order is SQLite's. Inserted rows have time 0 and match any
     * positive cutoff, while updated rows match only once their stamp is older, for example when
     * beyondTime is now minus 60000.
     */
    public final List<LogEvent> queryLogs(int limit, long beyondTime) {
        SQLiteDatabase db = getWritableDatabaseSafely();
        if (db == null) return new ArrayList<>();
        List<LogEvent> events = new ArrayList<>();
        Cursor cursor = null;
        try {
            db.beginTransaction();
            String condition = stateColumn + "=? AND " + eventOpTimeColumn + "<?";
            // The limit is passed as the LIMIT text of the query.
            cursor = db.query(TABLE_NAME, null, condition, new String[]{"0", String.valueOf(beyondTime)}, null, null, null, String.valueOf(limit));
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String name = cursor.getString(cursor.getColumnIndex(eventNameColumn));
                    long timestamp = cursor.getLong(cursor.getColumnIndex(eventTimeColumn));
                    String type = cursor.getString(cursor.getColumnIndex(eventTypeColumn));
                    String subType = cursor.getString(cursor.getColumnIndex(eventSubTypeColumn));
                    int id = cursor.getInt(cursor.getColumnIndex(idColumn));
                    int state = cursor.getInt(cursor.getColumnIndex(stateColumn));
                    String data = cursor.getString(cursor.getColumnIndex(eventDataColumn));
                    // The two null arguments are left unfilled; the id, state and data read from
                    // the row fill the later arguments.
                    LogEvent event = new LogEvent(name, timestamp, type, subType, null, null, id, state, data);
                    events.add(event);
                } while (cursor.moveToNext());
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed before the transaction ends and the database closes.
            closeCursor(cursor);
            endTransactionSafely(db);
            closeDatabase(db);
        }
        return events;
    }

    /**
     * Overwrites every column of each row matched by id and stamps the operation time with now.
     * This keeps updated rows out of queryLogs until the cutoff passes that stamp, and an id that
     * matches no row changes nothing.
     */
    private void updateLogs(List<LogEvent> events) {
        SQLiteDatabase db = getWritableDatabaseSafely();
        if (db == null) return;
        try {
            db.beginTransaction();
            List<ContentValues> valuesList = new ArrayList<>();
            for (LogEvent event : events) {
                ContentValues values = new ContentValues();
                values.put(idColumn, event.id);
                values.put(eventNameColumn, event.name);
                values.put(eventTimeColumn, event.time);
                values.put(eventTypeColumn, event.type);
                values.put(eventSubTypeColumn, event.subType);
                values.put(eventDataColumn, event.data);
                values.put(eventOpTimeColumn, System.currentTimeMillis());
                values.put(stateColumn, event.state);
                valuesList.add(values);
            }
            for (ContentValues values : valuesList) {
                // Each row is matched by the id it was built with.
                db.update(TABLE_NAME, values, idColumn + "=?", new String[]{String.valueOf(values.getAsInteger(idColumn))});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            endTransactionSafely(db);
            closeDatabase(db);
        }
    }

    // Deletes the oldest rows in batches until the database file fits into maxSize.
    private void trimDatabaseToSize(long maxSize) {
        // Each pass reads the size, then deletes the 1000 rows with the oldest event time in its
        // own transaction. A pass that throws is logged and ends the loop, as does an empty table.
        SQLiteDatabase db = getWritableDatabaseSafely();
        if (db == null) return;
        while (true) {
            boolean isTransaction = false;
            try {
                long dbSize = getDatabaseSize(db);
                if (dbSize <= maxSize) break;
                // The size comes from page_count, which is read again on each pass. This check
                // ends the loop once every row is gone, even if the size is still above maxSize.
                if (DatabaseUtils.queryNumEntries(db, TABLE_NAME) == 0) break;
                isTransaction = true;
                db.beginTransaction();
                int limit = 1000;
                // Rows with equal event times have no set order, so which of them fall inside the
                // 1000-row batch is up to SQLite.
                String sql = "DELETE FROM " + TABLE_NAME + " WHERE " + idColumn + " IN (SELECT " + idColumn + " FROM " + TABLE_NAME + " ORDER BY " + eventTimeColumn + " ASC LIMIT ?);";
                db.execSQL(sql, new Object[]{limit});
                db.setTransactionSuccessful();
            } catch (Throwable e) {
                e.printStackTrace();
                break;
            } finally {
                // The size and row-count checks can break out before beginTransaction, so the
                // transaction is ended only when it was started.
                if (isTransaction) {
                    endTransactionSafely(db);
                }
            }
        }
        // Closed once, after all passes, because the loop reuses the same handle.
        closeDatabase(db);
    }

    /**
     * Deletes one row per event id, all in one transaction; ids with no matching row do nothing.
     */
    private void deleteLogs(List<LogEvent> events) {
        SQLiteDatabase db = getWritableDatabaseSafely();
        if (db == null) return;
        try {
            db.beginTransaction();
            for (LogEvent event : events) {
                String whereClause = idColumn + "=?";
                db.delete(TABLE_NAME, whereClause, new String[]{String.valueOf(event.id)});
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            endTransactionSafely(db);
            closeDatabase(db);
        }
    }


    /**
     * Removes rows whose event time, not operation time, is strictly below beyondTime.
     */
    private void deleteLogsBefore(long beyondTime) {
        SQLiteDatabase db = getWritableDatabaseSafely();
        if (db == null) return;
        try {
            db.beginTransaction();
            String whereClause = eventTimeColumn + "<?";
            db.delete(TABLE_NAME, whereClause, new String[]{String.valueOf(beyondTime)});
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            endTransactionSafely(db);
            closeDatabase(db);
        }
    }

    /**
     * Tries getWritableDatabase for i = 0, 1 and 2, sleeping 100 ms after each failure, and breaks
     * at i = 3. Three failures therefore cost about 300 ms and return null, which every caller
     * treats as a reason to do nothing.
     */
    public final SQLiteDatabase getWritableDatabaseSafely() {
        for (int i = 0; i >= 0; i++) {
            if (i >= 3) break;
            try {
                return getWritableDatabase();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            SystemClock.sleep(100L);
        }
        return null;
    }

    /**
     * The id column is left out so AUTOINCREMENT assigns it, and the event's own id is ignored.
     */
    public final void insertLogs(List<LogEvent> events) {
        SQLiteDatabase db = getWritableDatabaseSafely();
        if (db == null) return;
        try {
            db.beginTransaction();
            List<ContentValues> valuesList = new ArrayList<>();
            for (LogEvent event : events) {
                ContentValues values = new ContentValues();
                values.put(eventNameColumn, event.name);
                values.put(eventTimeColumn, event.time);
                values.put(eventTypeColumn, event.type);
                values.put(eventSubTypeColumn, event.subType);
                values.put(eventDataColumn, event.data);
                // An operation time of 0 makes the new row visible to queryLogs at once.
                values.put(eventOpTimeColumn, 0);
                values.put(stateColumn, event.state);
                valuesList.add(values);
            }
            for (ContentValues values : valuesList) {
                db.insert(TABLE_NAME, null, values);
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            endTransactionSafely(db);
            closeDatabase(db);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids are never reused after deletion; both times are stored as NUMERIC.
        String createTable = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                stateColumn + " INTEGER," +
                eventNameColumn + " TEXT," +
                eventTimeColumn + " NUMERIC," +
                eventTypeColumn + " TEXT," +
                eventSubTypeColumn + " TEXT," +
                eventDataColumn + " TEXT," +
                eventOpTimeColumn + " NUMERIC" + ")";
        db.execSQL(createTable);
    }


    /**
     * Only version 1 exists, so there is nothing to migrate.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Size in bytes is page_count times page size, for example 250 pages of 4096 bytes give
     * 1024000. pageSize is a long, so the product is computed in long.
     */
    private static long getDatabaseSize(SQLiteDatabase db) {
        Cursor cursor = db.rawQuery("PRAGMA page_count;", null);
        cursor.moveToFirst();
        int pageCount = cursor.getInt(0);
        cursor.close();
        long pageSize = db.getPageSize();
        long dataSize = pageCount * pageSize;
        Log.d("CLSReport", "CLSReport getCurrentDatabaseSize: " + dataSize);
        return dataSize;
    }


    /**
     * Errors while closing are printed rather than thrown, so finally blocks keep running.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Public so callers outside the class can end a transaction without handling failures; any
     * Throwable is printed.
     */
    public static void endTransactionSafely(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.endTransaction();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like endTransactionSafely, any failure from close is printed and swallowed.
     */
    public static void closeDatabase(SQLiteDatabase db) {
        if (db != null) {
            try {
                db.close();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * File name and schema version passed to SQLiteOpenHelper by the constructor.
     */
    private static final String DATABASE_NAME = "openmap_cls.db";
    private static final int DATABASE_VERSION = 1;
}
