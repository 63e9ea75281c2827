package net.sydalor.android.database2;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Holds a reference to a framework SQLite database.
 */
public final class DatabaseHolder {

    /**
     * Null until someone assigns it; it is public and mutable, so check before use.
     */
    public FrameworkSQLiteDatabase _db = null;

}
