package com.brisario.mobileprotect.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Handles the SQLite database used to store the individual SDK events.
 * This is a singleton class.
 */

public class MobileProtectDbHandler extends SQLiteOpenHelper {

    /**
     * Current database version.
     * It is important to update the database version if the schema definition has changed,
     * in order to trigger a database upgrade, where stored data is adjusted/migrated to the newest schema definition.
     * Refer to {@link #onUpgrade(SQLiteDatabase, int, int)} for more details.
     */
    private static final int DATABASE_VERSION = 1;

    /** Database name. */
    private static final String DATABASE_NAME = "mobileprotect_db";

    /** Name of database table to store the SDK events. */
    private static final String TABLE_SDK_EVENT = "sdk_event";

    /** List of column names of {@link #TABLE_SDK_EVENT} */
    private static final String KEY_EVENT_ID = "eventId";
    /**
     * Column order here matches the indexes 0 to 3 read by getAllSdkEvents; reordering the columns
     * in onCreate breaks those reads.
     */
    private static final String KEY_EVENT_TIMESTAMP = "event_timestamp";
    private static final String KEY_EVENT_TYPE = "event_type";
    private static final String KEY_EVENT_CONTEXT = "event_context";

    /** Singleton instance of this MobileProtectDbHandler */
    private static MobileProtectDbHandler mpDbHandlerInstance = null;

    /**
     * Create an ExecutorService to run insertSdkEvent commands in a single background thread.
     * Inserts are executed in an ExecutorService because it can become a blocking operation in the UI thread.
     * The newSingleThreadExecutor ExecutorService is based on LinkedBlockingQueue,
     * and works in a FIFO manner to ensure that the events stored remain in the right order.
     */
    private final ExecutorService databaseWriteExecutor = Executors.newSingleThreadExecutor();

    /**
     * Access to this instance of the MobileProtectDbHandler must be done through
     * {@link #getInstance(Context)}.
     */
    private MobileProtectDbHandler(Context context) {
        // Passing this version makes the platform call onCreate on first open and onUpgrade when
        // the stored version is lower.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns an instance of this MobileProtectDbHandler
     *
     * Uses application context. A single SQLiteOpenHelper
     * helper should be as the global access point for accessing
     * the database.
     *
     * Using Applications context will prevent having separate instances of this handler
     * in some cases and will make synchronization easier, leading to less chance of errors.
     */
    public static synchronized MobileProtectDbHandler getInstance(Context context) {
        if (mpDbHandlerInstance == null) {
            // The application context is kept rather than the caller's, so a short-lived Activity
            // is not held by the singleton.
            mpDbHandlerInstance = new MobileProtectDbHandler(context.getApplicationContext());
        }
        return mpDbHandlerInstance;
    }

    /**
     * Creates {@link #TABLE_SDK_EVENT} in the SQLite database if it does not exist.
     * @param db the database db upgrade should be performed on
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // eventId is the primary key, so a second insert with an id already stored fails, and
        // insert reports that without throwing.
        String CREATE_SDK_EVENT_TABLE = "CREATE TABLE " + TABLE_SDK_EVENT + "(" +
                KEY_EVENT_ID + " TEXT PRIMARY KEY," +
                KEY_EVENT_TIMESTAMP + " TEXT," +
                KEY_EVENT_TYPE + " TEXT," +
                KEY_EVENT_CONTEXT + " TEXT" + ")";
        db.execSQL(CREATE_SDK_EVENT_TABLE);
    }

    /**
     * If the SQLite database that is trying to be upgraded to is a newer version of that installed,
     * then the structure of the database has to be changed.
     * {@link #TABLE_SDK_EVENT} is dropped and re-mapped to the newer schema where the newer structure
     * will be implemented through the {@link #onCreate(SQLiteDatabase)}.
     *
     * @param db The database we are trying to upgrade to
     * @param oldVersion the current version of the database as defined by {@link #DATABASE_VERSION}
     * @param newVersion the database version that we are trying to create.
     *                   See {@link #DATABASE_VERSION}
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        /*This will remove old data associated with the older table*/
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SDK_EVENT);
        // All stored events are lost on any version bump, since the table is dropped before being
        // recreated.
        onCreate(db);
    }

    /**
     * Asynchronously saves an SdkEvent to the database. This method is thread-safe.
     *
     * @param sdkEvent The SdkEvent to be saved in the database.
     */
    synchronized void insertSdkEvent(final SdkEvent sdkEvent) {
        // The write runs later on the single executor thread; writes keep their submission order,
        // but they may not have happened yet when this method returns.
        databaseWriteExecutor.execute(() -> {
            // try-with-resources closes the database after each insert, so every insert opens it
            // again.
            synchronized (this) {
            try (SQLiteDatabase db = this.getWritableDatabase()) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(KEY_EVENT_ID, sdkEvent.getEventId());
                contentValues.put(KEY_EVENT_TIMESTAMP, sdkEvent.getEventTimeStamp());
                contentValues.put(KEY_EVENT_TYPE, sdkEvent.getEventType());
                // getEventContext must not be null here; the NullPointerException would be caught
                // and logged, and the event dropped.
                contentValues.put(KEY_EVENT_CONTEXT, sdkEvent.getEventContext().getEventContextJson().toString());
                db.insert(TABLE_SDK_EVENT, null, contentValues);
            } catch (Exception e) {
                // Failures are only logged, so a failed write loses the event and the caller is
                // never told.
                Log.d("MP_ANDROID", e.getMessage());
            }
            }
        });
    }

    /**
     * Gets the SdkEvents currently stored in the database, at most 200 per call.
     *
     * @return a list of the SdkEvents that were saved into the database.
     */
    public synchronized List<SdkEvent> getAllSdkEvents() {
        List<SdkEvent> sdkEventsList = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();

            // Fetch at most 200 events per call.
            String selectQuery = "SELECT  * FROM " + TABLE_SDK_EVENT + " LIMIT 200";
            cursor = db.rawQuery(selectQuery, null);
            // looping through all rows and adding to list
            if (cursor.moveToFirst()) {
                do {
                    SdkEvent sdkEvent = new SdkEvent();
                    sdkEvent.setEventId(cursor.getString(0));
                    // The timestamp column is TEXT; a value that does not parse as a long throws,
                    // and the catch below ends the loop, returning only the rows read before it.
                    sdkEvent.setEventTimeStamp(Long.parseLong(cursor.getString(1)));
                    sdkEvent.setEventType(cursor.getString(2));
                    JSONObject eventContextJson = new JSONObject(cursor.getString(3));
                    sdkEvent.setEventContext(EventContext.getEventContextFromJson(eventContextJson));

                    // Adding event to list
                    sdkEventsList.add(sdkEvent);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            Log.d("MP_ANDROID", e.getMessage());
        } finally {
            // Both the cursor and the database are closed on every path, even when reading throws
            // part way.
            if (cursor != null) {
                cursor.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return sdkEventsList;
    }

    /**
     * Deletes the input list of SdkEvent objects from {@link #TABLE_SDK_EVENT} using the primary key column.
     *
     * @param sdkEvents The list of SdkEvent objects to be deleted.
     */
    public synchronized void deleteMultipleSdkEvents(List<SdkEvent> sdkEvents) {

        SQLiteDatabase db = null;

        try {

            // An empty list makes makePlaceholders(0) throw, and the catch below only logs it, so
            // nothing is deleted.
            int length = sdkEvents.size();
            String[] bindArgs = new String[length];

            for (int i = 0; i < length; i++) {
                SdkEvent sdkEvent = sdkEvents.get(i);
                bindArgs[i] = sdkEvent.getEventId();
            }

            db = this.getWritableDatabase();
            // Event ids are passed as bind arguments, never joined into the SQL text; only the
            // count of placeholders varies.
            db.execSQL("DELETE FROM " + TABLE_SDK_EVENT + " WHERE " + KEY_EVENT_ID + " IN (" + makePlaceholders(length) + ")", bindArgs);

        } catch (Exception e) {
            Log.d("MP_ANDROID", e.getMessage());
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    String makePlaceholders(int len) {
        // Capacity len*2-1 fits len question marks with len-1 commas, e.g. len 3 gives "?,?,?" of
        // 5 chars. When len is 0 the capacity is -1 and the constructor throws.
        StringBuilder sb = new StringBuilder(len * 2 - 1);
        sb.append("?");
        for (int i = 1; i < len; i++) {
            sb.append(",?");
        }
        return sb.toString();
    }
}
