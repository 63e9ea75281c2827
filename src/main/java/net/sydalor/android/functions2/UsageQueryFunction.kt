/*
 * Routes many unrelated one-argument operations through one Function1, picked by the integer type
 * fixed at construction. Each call casts its argument to whatever that branch expects, so a
 * mismatched argument fails with ClassCastException. Three branches run SQL on a caller-supplied
 * SQLite connection against the tpd_usage table. Other branches read night mode from Resources,
 * pick one inset set from a WindowInsetsHolder, or return constants.
 */
package net.sydalor.android.functions2

import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.welredor.android.common.room.converters.DateConverter
import com.welredor.android.common.room.converters.MapStringToAnyConverter
import com.welredor.android.thirdparty.db.model.ThirdPartyDataUsageEntity
import kotlinx.coroutines.debug.internal.DebugProbesImpl

/**
 * The type value decides the behaviour of every invoke call, so one instance always performs the
 * same operation.
 */
class UsageQueryFunction(val type: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // Types 0, 7 to 14, 28 and any unlisted value return Unit without touching the argument.
        when (type) {
            0-> {
                return Unit
            }
            1-> {
                // Deletes every row of tpd_usage with no filter and returns null rather than a row
                // count.
                val _statement: SQLiteStatement = (p0 as SQLiteConnection).prepare("\n        DELETE FROM tpd_usage\n    ")
                // The statement is closed in finally so it is released even when step throws.
                try
                {
                    _statement.step()
                }
                finally
                {
                    _statement.close()
                }
                return null
            }
            2-> {
                val _statement: SQLiteStatement = (p0 as SQLiteConnection).prepare("\n        SELECT COUNT(*) from tpd_usage \n        ")
                try
                {
                    // COUNT(*) yields one row, so the zero fallback only applies if step reports
                    // no row. The Long count is narrowed to Int.
                    return if (_statement.step()) _statement.getLong(0).toInt() else 0
                }
                finally
                {
                    _statement.close()
                }
            }
            3 -> {
                // Rows come back oldest first because the query orders by time ascending.
                val _sql: String = "\n" + "        SELECT * from tpd_usage \n" + "        ORDER BY time ASC\n" + "        "
                val _statement: SQLiteStatement = (p0 as SQLiteConnection).prepare(_sql);
                try
                {
                    // Column indexes are resolved once before the loop; a missing column throws
                    // before any row is read.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_statement, "id");
                    val _columnIndexOfTime: Int = getColumnIndexOrThrow(_statement, "time");
                    val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_statement, "userId");
                    val _columnIndexOfTpdSegments: Int = getColumnIndexOrThrow(_statement, "tpdSegments");
                    val _result: MutableList<ThirdPartyDataUsageEntity> = mutableListOf<ThirdPartyDataUsageEntity>();
                    while (_statement.step())
                    {
                        val _item: ThirdPartyDataUsageEntity;
                        val _tmpId: Long;
                        _tmpId = _statement.getLong(_columnIndexOfId);
                        val _tmpTime: java.util.Date?;
                        val _tmp: Long?;
                        // Each nullable column is checked with isNull first, so a SQL NULL becomes
                        // a Kotlin null instead of a zero or an empty string.
                        if (_statement.isNull(_columnIndexOfTime))
                        {
                            _tmp = null;
                        }
                        else
                        {
                            _tmp = _statement.getLong(_columnIndexOfTime);
                        }
                        // The nullable epoch value goes through DateConverter, so a null time
                        // column yields a null Date in the entity.
                        _tmpTime = DateConverter.fromTimestamp(_tmp);
                        val _tmpUserId: String?;
                        if (_statement.isNull(_columnIndexOfUserId))
                        {
                            _tmpUserId = null;
                        }
                        else
                        {
                            _tmpUserId = _statement.getText(_columnIndexOfUserId);
                        }
                        val _tmpTpdSegments: Map<String, Any>?;
                        val _tmp_1: String?;
                        if (_statement.isNull(_columnIndexOfTpdSegments))
                        {
                            _tmp_1 = null;
                        }
                        else
                        {
                            _tmp_1 = _statement.getText(_columnIndexOfTpdSegments);
                        }
                        // The text form of tpdSegments is rebuilt into a map by
                        // MapStringToAnyConverter; a null column passes null to it.
                        _tmpTpdSegments = MapStringToAnyConverter.fromFlattenedMap(_tmp_1);
                        // Each row becomes one entity built from id, time, userId and segments in
                        // that order, and an empty table yields an empty list.
                        _item = ThirdPartyDataUsageEntity(_tmpId,_tmpTime,_tmpUserId,_tmpTpdSegments);
                        _result.add(_item);
                    }
                    return _result
                }
                finally
                {
                    _statement.close();
                }
            }
            4-> {
                // Types 4 and 5 ignore the argument and return fixed booleans.
                return false
            }
            5->{
                return true
            }
            6->
            {
                val uiMode = (p0 as Resources).configuration.uiMode
                // Infix and binds tighter than ==, so the night bits are masked first. For
                // example, uiMode 0x21 masked with 0x30 gives 0x20, which equals
                // UI_MODE_NIGHT_YES, so the result is true. For 0x11, masking gives 0x10, so the
                // result is false.
                return uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            }
            7-> {
                return Unit
            }
            8-> {
                return Unit
            }
            9-> {
                return Unit
            }
            10-> {
                return Unit
            }
            11-> {
                return Unit
            }
            12-> {
                return Unit
            }
            13-> {
                return Unit
            }
            14-> {
                return Unit
            }
            15-> {
                // Types 15 to 26 each return a single inset property of the holder, one property
                // per type value.
                return (p0 as WindowInsetsHolder).safeGestures
            }
            16 ->{
                return (p0 as WindowInsetsHolder).systemGestures
            }
            17-> {
                return (p0 as WindowInsetsHolder).displayCutout
            }
            18-> {
                return (p0 as WindowInsetsHolder).safeContent
            }
            19-> {
                return (p0 as WindowInsetsHolder).mandatorySystemGestures
            }
            20-> {
                return (p0 as WindowInsetsHolder).ime
            }
            21 -> {
                return (p0 as WindowInsetsHolder).systemBars
            }
            22-> {
                return (p0 as WindowInsetsHolder).navigationBars
            }
            23 -> {
                return (p0 as WindowInsetsHolder).safeDrawing
            }
            24 -> {
                return (p0 as WindowInsetsHolder).captionBar
            }
            25 -> {
                return (p0 as WindowInsetsHolder).waterfall
            }
            26 -> {
                return (p0 as WindowInsetsHolder).statusBars
            }
            27-> {
                // The result is the negation of what DebugProbesImpl.d returns for the given
                // coroutine owner.
                return !DebugProbesImpl.d(p0 as DebugProbesImpl.CoroutineOwner<*>)
            }
            28-> {
                return Unit
            }
            else-> {
                return Unit
            }
        }

    }

}
