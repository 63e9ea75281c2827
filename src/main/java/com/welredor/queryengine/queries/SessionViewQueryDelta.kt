/*
 * Turns events into CRDT state keyed by time window and key, and reads it back for a session view.
 * lift keeps only events whose property at propertyPath, as a string, equals the effect's key,
 * lifts them through liftQuery and files the result under the window number and key. interpret
 * collects the entries for the effect's group key across windows, interprets each with
 * interpretQuery and folds them with its monoid.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Queries.SessionViewQueryState
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload
import kotlin.math.floor

internal class SessionViewQueryDelta(
    private val queries: Queries<Any>,
    private val propertyPath: List<String>,
    private val keyProvider: (QueryEffect) -> String?,
    private val liftQuery: Query<*, Any>,
    private val windowSize: Int,
    private val interpretQuery: Query<Any?, Any>,
    private val groupKeyProvider: (QueryEffect) -> String?,
) : QueryDelta<SessionViewQueryState<Any?>, Any> {

    override fun lift(evt: PropertyObject<Any>, eff: QueryEffect): CRDTState? {
        val property = evt.getProperty(propertyPath)
        val value = queries.asString(property)
        val key = keyProvider(eff)

        // When both the property string and the key are null the event still passes, and the inner
        // map is then keyed by the text "null".
        return if (value == key) {
            // A null inner lift drops the event. The time is cut to a Long before dividing: time
            // 125000 with windowSize 60000 gives floor(2.083) = 2.
            liftQuery.delta.lift(evt, eff)?.let { innerValue ->

                val time = queries.asNumberOrThrow(evt.getProperty(queries.timeKey))

                // index of the time window the event falls into
                val window =
                    Num.NFloat(floor(time.toLong().toDouble() / windowSize))

                val inner = CRDTState(mapOf(key.toString() to innerValue.dropPrimitiveCommands()))

                CRDTState(
                    StateNode(
                        innerValue.state.value()?.commands,
                        StatePayload.NumberGroup(CRDTGroup.UniqueLimit(1, null, mapOf<Num, CRDTState>(window to inner)))
                    )
                )
            }
        } else
            null
    }

    override fun interpret(
        s: CRDTState?,
        eff: QueryEffect?
    ): SessionViewQueryState<Any?> {
        val uniqueLimitGroup: SessionViewQueryState<Any?>? = s?.asUniqueLimitedGroup<Num>()?.let { group ->
            eff?.let {
                val groupKey = groupKeyProvider(eff)

                // Windows without an unbounded group or without an entry for groupKey are skipped;
                // a null groupKey is looked up as "null".
                val innerStates = group.group.map { item ->
                    item.value.asUnboundedGroup<String>()?.value?.get(groupKey.toString())
                }.mapNotNull { it }

                // The outer node's primitive commands are put back on each inner state, undoing
                // what lift removed.
                val inter = innerStates.map { interpretQuery.delta.interpret(it.withPrimitiveCommands(s?.state?.value()?.commands), eff) }
                val agg = inter.fold(interpretQuery.queryMonoid.identity) { a, b -> interpretQuery.queryMonoid.append(a, b) }
                SessionViewQueryState<Any?>(groupKey, agg)
            }
        }

        return uniqueLimitGroup ?: SessionViewQueryState(
            null,
            interpretQuery.queryMonoid.identity
        )
    }
}
