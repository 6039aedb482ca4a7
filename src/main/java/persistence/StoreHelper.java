package persistence;

import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the event store's database.
 */
public interface StoreHelper {
    /**
     * Gives the store its database for writing.
     */
    SQLiteDatabase getWritableDatabase();
}
