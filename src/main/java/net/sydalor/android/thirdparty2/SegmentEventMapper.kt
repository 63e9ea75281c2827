/*
 * Builds third-party segment events for storage. Kind 1 takes a user-and-session pair with a
 * window size. It waits for the first value in processor.g that passes UserIdMatcher kind 2 and
 * maps it with ThirdPartyLambdas(10). If the stream completes without a match, it uses an empty
 * list. It then builds events with kind 0 and passes them to SingleMapper together with the window
 * size. Kind 0 turns each data provider's segment list into one unpublished ThirdPartySegments
 * event, stamped with the current time.
 */
package net.sydalor.android.thirdparty2

import com.welredor.android.event.UserIdAndSessionId
import com.welredor.android.event.db.model.EventEntity
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl
import net.sydalor.android.callbacks4.FilterPredicate
import net.sydalor.android.mappers.SingleMapper
import net.sydalor.android.network.MapFunction
import net.sydalor.android.sync.UserIdMatcher
import net.sydalor.android.thirdparty.ThirdPartyLambdas
import java.util.Date

class SegmentEventMapper(val processor: ThirdPartyDataEventProcessorImpl, val segments: Map<String, List<String>>, val segmentKind : Int) : Function1<Any,Any>{

    override fun invoke(p1: Any): Any {
        return when(segmentKind){
            // Output has one event per entry of segments, so an empty segments map gives an empty
            // list whatever list arrives.
            0 -> (p1 as List<*>).let {
                // For example, segments of "p" to ["a", "b"] give one event whose properties hold
                // data_provider "p", segments ["a", "b"] and the client info.
                segments.map { (dataProvider, segments) ->
                    EventEntity(
                        0L,
                        null,
                        "ThirdPartySegments",
                        Date(System.currentTimeMillis()),
                        null,
                        null,
                        emptyList(),
                        mapOf("data_provider" to dataProvider, "segments" to segments, "client" to processor.c.clientInfo()),
                        "UNPUBLISHED"
                    )
                }
            }
            else ->  (p1 as Pair<UserIdAndSessionId,Int?>).let { (userIdAndSessionId, windowSize) ->
                processor.g
                    .filter(FilterPredicate(UserIdMatcher(userIdAndSessionId, 2), 20))
                    .map(MapFunction(ThirdPartyLambdas(10), 14))
                    .first(emptyList())
                    .map(MapFunction(SegmentEventMapper(processor, segments, 0), 15))
                    .flatMap(MapFunction(SingleMapper(20, processor, windowSize), 16))
            }
        }
    }
}
