/*
 * Converts an untyped value by a mapping chosen by an integer code. The mappings read fields of
 * configuration, enrichment and event objects, step SQLite statements, or build timers and empty
 * results. Each branch casts the input to the type it expects, so a mismatched value throws
 * ClassCastException. Because the class is itself an (Any?) -> Any? function, an instance fits
 * wherever such a lambda is taken.
 */
package net.sydalor.android.tasks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.selectableGroup
import androidx.sqlite.SQLiteStatement
import com.welredor.android.config.api.model.SdkConfiguration
import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.api.model.GeoIspInformation
import com.welredor.android.event.api.model.WatsonInformation
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.metrics.Metric
import com.velsarix.android.appmessages.x
import io.reactivex.Flowable
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit

// Applies one of several small mappings, chosen by [type].
class MappingFunction(val type: Int) : (Any?) -> Any? {
    /**
     * Every branch yields a value, Unit for those that only act or cast; any code outside 0..28,
     * negatives included, pairs an Int input with the name SegmentEntry.
     */
    override fun invoke(value: Any?): Any? =
        when (type) {
            0 -> x.b(value as String)
            1 -> {
                (value as SemanticsPropertyReceiver).selectableGroup()
                Unit
            }
            // Only the cast happens, so this code just checks the input type.
            2 -> {
                value as SQLiteStatement
                Unit
            }
            3 -> (value as SQLiteStatement).step()
            4 -> (value as SQLiteStatement).queryDataSourceIds()
            5 -> (value as SdkConfiguration).enrichmentTimeout
            6 -> (value as SdkConfiguration).geoIspEnrichmentWaitInSeconds
            7 -> (value as SdkConfiguration).enrichmentTimeout
            8 -> value as Boolean
            9 -> (value as GeoIspInformation).ispInfo
            // Null without entities; entities whose text is null are dropped.
            10 -> (value as WatsonInformation).entities?.mapNotNull { it.text }
            11 -> (value as GeoIspInformation).geoInfo
            12 -> (value as GeoIspInformation).ip_hash
            13 -> (value as WatsonInformation).concepts
            14 -> (value as WatsonInformation).entities
            15 -> (value as WatsonInformation).keywords
            16 -> (value as WatsonInformation).taxonomy
            17 -> (value as WatsonInformation).emotion?.document?.emotion
            18 -> (value as WatsonInformation).sentiment?.document
            19 -> (value as WatsonInformation).taxonomy?.mapNotNull { it.label }
            20 -> Metric.eventsProcessed(value as Long)
            21 -> {
                // For example, with eventsBatchSizeLimit 50, a count of 50 fires at once, while 49
                // waits eventDebounceInSeconds.
                val (count, configuration) = value as Pair<*, *>
                configuration as SdkConfiguration
                // Flush at once when the batch is full, otherwise wait for the debounce interval
                Flowable.timer(
                    if ((count as Number).toInt() >= configuration.eventsBatchSizeLimit) 0L
                    else configuration.eventDebounceInSeconds.toLong(),
                    TimeUnit.SECONDS
                )
            }
            22 -> (value as List<*>).isNotEmpty()
            23 -> {
                value as Throwable
                // The error is dropped and replaced by an empty Maybe.
                Maybe.empty<Any>()
            }
            24 -> ((value as Pair<*, *>).first as Number).toInt() > 0
            25 -> (value as Pair<*, *>).first as String
            26 -> (value as EventEntity).name
            27 -> {
                val entity = value as EventEntity
                // Only the two segment names are processed, entry with true and exit with false;
                // any other name gives null.
                when (entity.name) {
                    "SegmentEntry" -> SegmentEventProcessorImpl.a(entity, true)
                    "SegmentExit" -> SegmentEventProcessorImpl.a(entity, false)
                    else -> null
                }
            }
            28 -> (value as SdkConfiguration).eventsCacheSizeLimit
            else -> Pair("SegmentEntry", value as Int)
        }
}

/**
 * Steps until no row remains and adds column 0 of each row as an Int; no rows gives an empty set,
 * and repeated ids collapse.
 */
internal fun SQLiteStatement.queryDataSourceIds(): Set<Int> =
    buildSet { while (step()) add(getLong(0).toInt()) }
