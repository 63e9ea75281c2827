/*
 * Kotlin function object that performs one write for a captured DAO and third-party data usage
 * entity, on the SQLite connection passed to invoke. The type code picks insertAndReturnId for 0
 * and handle for every other value.
 */
package net.sydalor.android.dbadapters;

import androidx.sqlite.SQLiteConnection;

import com.welredor.android.thirdparty.db.ThirdPartyDataDao_Impl;
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity;

import kotlin.jvm.functions.Function1;

public final class ThirdPartyDataWriter implements Function1 {

    public final int type;
    public final ThirdPartyDataDao_Impl dao;
    public final ThirdPartyDataUsageEntity entity;

    public ThirdPartyDataWriter(
            int type,
            ThirdPartyDataDao_Impl dao,
            ThirdPartyDataUsageEntity entity) {
        this.type = type;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object invoke(Object object) {
        final SQLiteConnection _connection = (SQLiteConnection) object;
        switch (type) {
            case 0:
                // Whatever the call returns is passed back unchanged as an Object.
                return dao.b.insertAndReturnId(_connection, entity);
            default:
                return dao.c.handle(_connection, entity);
        }
    }
}
