/*
 * Maps one input value to one output through a single function object whose behaviour is fixed by
 * the opcode passed at construction, so one class serves many unrelated lambdas. Its branches read
 * SdkConfiguration fields, test longs and characters, build Rx streams and Completables, turn
 * values into strings, and run two SQLite queries on a given connection. Each branch casts its
 * input to the type it expects, so pairing an opcode with the wrong input type throws
 * ClassCastException.
 */
package net.sydalor.android.uv

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.android.gms.ads.AdSize
import com.elnefen.magnumapi.network.model.content.weather.DayPartsStub
import com.welredor.android.TriggersProviderImpl
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.metrics.db.model.MetricContextEntity
import com.welredor.queryengine.queries.QueryState
import com.welredor.queryengine.queries.QueryStates
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.schedulers.Schedulers
import net.sydalor.android.i3.FactoryDefinitions
import java.io.IOException
import java.util.concurrent.TimeUnit
import retrofit2.HttpException

public class ConfigValueMapper(
    public val opcode: Int
) : Function1<Any?, Any?> {
    /**
     * Opcodes above 28 and negative ones fall through to the else branch, which behaves like
     * opcode 28.
     */
    public final override fun invoke(p1: Any?): Any? {
        when(this.opcode) {
            0 -> {
                return (p1 as SdkConfiguration).ctvEngagementEnabled
            }
            1 -> {
                return (p1 as SdkConfiguration).ctvEngagementEventSeconds
            }
            2 -> {
                return (p1 as SdkConfiguration).isEntryExitAggregationEnabled
            }
            3 -> {
                return (p1 as SdkConfiguration).engagementEnabled
            }
            4 -> {
                return (p1 as SdkConfiguration).engagementEventSeconds
            }
            5 -> {
                return (p1 as SdkConfiguration).isEntryExitAggregationEnabled
            }
            6 -> {
                return p1
            }
            7 -> {
                // Strictly positive check: an input of 30 yields true, while 0 or any negative
                // value yields false.
                return (p1 as Long) > 0L
            }
            8 -> {
                // Produces an Observable of pairs: with an input of 30, the first tick arrives
                // after 30 seconds and then every 30 seconds on the computation scheduler, and
                // each tick is paired with 30.
                val engagementEventInterval : Long = p1 as Long
                return (Observable.interval(
                            engagementEventInterval, engagementEventInterval,
                            TimeUnit.SECONDS, Schedulers.computation())
                    .withLatestFrom(Observable.just(engagementEventInterval)))
            }
            9 -> {
                return TriggersProviderImpl.v(p1 as QueryStates)
            }
            10 -> {
                return TriggersProviderImpl.f(p1 as Pair<*, *>)
            }
            11 -> {
                return TriggersProviderImpl.y(p1 as QueryStates)
            }
            12 -> {
                return TriggersProviderImpl.k(p1 as QueryState)
            }
            13 -> {
                return TriggersProviderImpl.d(p1 as QueryState)
            }
            14 -> {
                // Network failures (IOException, retrofit HttpException) are swallowed into a
                // completed Completable, and any other Throwable is re-emitted as an error. A
                // non-Throwable input throws ClassCastException here.
                if (p1 is IOException || p1 is HttpException) {
                    return Completable.complete()
                } else {
                    return Completable.error(p1 as Throwable)
                }
            }
            15 -> {
                // Yields the number of segments, so an input with no segments gives 0.
                return (p1 as QueryStates).segments().size
            }
            16 -> {
                return true
            }
            17 -> {
                return p1
            }
            18 -> {
                return p1.toString()
            }
            19 -> {
                return p1.toString()
            }
            20 -> {
                return p1.toString()
            }
            21 -> {
                // Only the width and height are read from the AdSize; the bracket and separator
                // strings are passed as they are to FactoryDefinitions.formatDimensions.
                return FactoryDefinitions.formatDimensions((p1 as AdSize).getWidth(), p1.getHeight(),
                    "[", "x", "]")
            }
            22 -> {
                // A null input is allowed here, and both time and status are then passed on as
                // null.
                val stub : DayPartsStub? = p1 as DayPartsStub?
                return com.pubmatic.sdk.common.models.a_2.k(stub?.time, ": ", stub?.status)
            }
            23 -> {
                var connection : SQLiteConnection = p1 as SQLiteConnection
                // Reads every metric_contexts row in ascending id order; an empty table gives an
                // empty list.
                var statement : SQLiteStatement = connection.prepare("\n        SELECT * from metric_contexts\n        ORDER BY id ASC\n        ")
                try {
                    // Columns are looked up by name, so a missing column throws before any row is
                    // read, and the finally block still closes the statement.
                    var idColumn : Int = getColumnIndexOrThrow(statement, "id")
                    var eventCountColumn : Int = getColumnIndexOrThrow(statement, "eventCount")
                    var segmentCountColumn : Int = getColumnIndexOrThrow(statement, "segmentCount")
                    var referrerColumn : Int = getColumnIndexOrThrow(statement, "referrer")
                    var entities :  MutableList<MetricContextEntity> = ArrayList<MetricContextEntity>()
                    while (statement.step()) {
                        var id : Long = statement.getLong(idColumn)
                        // Counts are read as 64-bit values and narrowed with toInt, so values
                        // beyond Int range wrap.
                        var eventCount : Int = statement.getLong(eventCountColumn).toInt()
                        var segmentCount : Int = statement.getLong(segmentCountColumn).toInt()
                        var referrer : String?
                        if (statement.isNull(referrerColumn)) {
                            referrer = null
                        } else {
                            referrer = statement.getText(referrerColumn)
                        }
                        var entity : MetricContextEntity = MetricContextEntity(id, eventCount, segmentCount, referrer)
                        entities.add(entity)
                    }
                    return entities
                } finally {
                    statement.close()
                }
            }
            24 -> {
                var connection : SQLiteConnection = p1 as SQLiteConnection
                // count(*) returns one row even for an empty table; the zero fallback covers step
                // returning false, and the statement is closed in finally either way.
                var statement : SQLiteStatement = connection.prepare("\n        SELECT count(*) from metrics\n        ")
                try {
                    var count : Int
                    if (statement.step()) {
                        count = statement.getLong(0).toInt()
                    } else {
                        count = 0
                    }
                    return count
                } finally {
                    statement.close()
                }
            }
            25 -> {
                // Compares against a Char, so a String "-" or any non-Char input gives false.
                return p1 == '-'
            }
            26 -> {
                return p1 == '-'
            }
            27 -> {
                // Accepts either letter case: 'T' and 't' both return true, and every other input
                // returns false.
                if (p1 != 'T') {
                    if (p1 != 't') {
                        return false
                    }
                }
                return true
            }
            28 -> {
                return p1 == ':'
            }
            else -> {
                return p1 == ':'
            }
        }
    }
}
