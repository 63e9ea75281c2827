/*
 * Turns a sequence of (event name, segment number) pairs into new EventEntity objects. Kind 0 maps
 * the sequence lazily with a second instance at kind 1, which shares the same processor, segment
 * list and timestamp. As a result, every event from one call carries the same time and segment
 * ids.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.event.SegmentEventProcessorImpl
import com.welredor.android.event.db.model.EventEntity
import java.util.Date

// kind 0 maps a sequence of (name, segment) pairs with kind 1, which builds one event per pair.
internal class SequenceFlatMapper(
    @JvmField val processor: SegmentEventProcessorImpl,
    @JvmField val segments: ArrayList<Int>,
    @JvmField val time: Date,
    @JvmField val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as Sequence<*>).map(SequenceFlatMapper(processor, segments, time, 1))
        else -> {
            val (name, segment) = p1 as Pair<*, *>
            val segmentNumber = (segment as Number).toInt()
            val contextProvider = processor.clientContextProvider
            val viewId = contextProvider.viewId()
            // Builds a new list of strings for each pair, for example [3, 7] becomes ["3", "7"].
            val segmentIds = segments.toList().map { it.toString() }
            val properties = mapOf("segment_number" to segmentNumber, "client" to contextProvider.clientInfo())
            // Id 0L and status "UNPUBLISHED" are fixed. viewId and the client info are read again
            // for each pair.
            EventEntity(0L, null, name as String, time, null, viewId, segmentIds, properties, "UNPUBLISHED")
        }
    }
}
