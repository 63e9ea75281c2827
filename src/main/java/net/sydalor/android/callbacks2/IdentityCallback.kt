/*
 * Acts as one callback for three steps of event handling, chosen by kind, all sharing processor.f
 * as both a lock and a set of ids. Kind 0 forwards a list to processor.g. Kind 1 drops events
 * whose ids are already stored and then records the batch. Any other kind removes a batch's ids
 * again and returns copies stamped with a user id, a session id and merged cohorts.
 */
package net.sydalor.android.callbacks2

import arrow.core.Tuple4
import com.welredor.android.event.EventProcessor
import com.welredor.android.event.db.model.EventEntity
import kotlinx.coroutines.rx2.asObservable
import net.sydalor.android.collections.CollectionUtils

class IdentityCallback(
    private val processor: EventProcessor,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (this.kind) {
            0 -> {
                return this.processor.g.onNext(it as List<*>)
            }
            1 -> {
                val events: List<EventEntity> = it as List<EventEntity>
                val newEvents = ArrayList<EventEntity>()
                // Checking and adding happen under one lock on processor.f, so two batches with
                // the same ids can't both pass. Duplicates inside one batch are all kept, because
                // ids are added only after the loop: ids [1, 2, 2] with {1} stored give events [2,
                // 2] and leave {1, 2}.
                synchronized(this.processor.f, {
                    for (event in events) {
                        if (!this.processor.f.contains(event.id)) {
                            newEvents.add(event)
                        }
                    }
                    val set: MutableSet<Long>? = this.processor.f
                    val arrayList = ArrayList<Long>(CollectionUtils.collectionSizeOrDefault(events, 10))
                    for (event in events) {
                        arrayList.add(event.id)
                    }
                    set?.addAll(arrayList)
                })
                return newEvents
            }
            else -> {
                val (event,
                    str: String,
                    str2: String,
                    list: List<String>
                ) = it as Tuple4<List<EventEntity>, String, String, List<String>>
                // Removing the ids lets the same events pass the kind 1 filter again later.
                synchronized(this.processor.f, {
                    val set = this.processor.f
                    val arrayList = ArrayList<Long>(CollectionUtils.collectionSizeOrDefault(event, 10))
                    for (obj in event) {
                        arrayList.add(obj.id)
                    }
                    set.removeAll(arrayList)
                })
                // Blocks the calling thread until the first cohort list arrives; if the stream
                // completes without one, an empty list is used.
                val value = this.processor.d
                    .contextualCohorts()
                    .asObservable()
                    .first(emptyList()).blockingGet()
                // Cohorts from the tuple come first, then the fetched ones, and every copied event
                // gets this same list.
                val cohorts = list + value
                val entities = ArrayList<EventEntity>(
                    CollectionUtils.collectionSizeOrDefault(
                        event,
                        10
                    )
                )
                for (event in event) {
                    entities.add(
                        event.copy(
                            userId = str,
                            sessionId = str2,
                            segments = cohorts
                        )
                    )
                }
                return entities
            }
        }
    }
}
