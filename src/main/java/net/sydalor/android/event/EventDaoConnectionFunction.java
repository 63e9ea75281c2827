/*
 * Wraps a write of a list of event entities as a function of an SQLiteConnection. The kind fixed
 * at construction picks which of two paths gets the list.
 */
package net.sydalor.android.event;

import androidx.sqlite.SQLiteConnection;

import com.welredor.android.event.db.EventDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EventDaoConnectionFunction implements Function1 {
    public final int kind;
    public final EventDao_Impl eventDao;
    public final List entities;

    public EventDaoConnectionFunction(EventDao_Impl eventDao, List entities, int kind) {
        this.kind = kind;
        this.eventDao = eventDao;
        this.entities = entities;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        int kind = this.kind;
        SQLiteConnection _connection = (SQLiteConnection) argument;
        // Kind 0 passes the connection and the list to handleMultiple on the DAO's c member and
        // returns its result. Any other kind calls EventDao_Impl.b, which is not given the
        // connection.
        switch (kind) {
            case 0:
                return this.eventDao.c.handleMultiple(_connection, this.entities);
            default:
                return EventDao_Impl.b(this.eventDao, this.entities);
        }
    }
}
