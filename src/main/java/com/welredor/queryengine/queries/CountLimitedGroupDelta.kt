/*
 * Builds and reads CRDT state that files events into a count-limited group keyed by scaled event
 * time. On lift, the inner query's delta turns the event into state, and that state is stored
 * under its time key. The commands of the inner state are lifted to the outer node. On interpret,
 * each group entry is handed to groupQuery's delta with the outer node's commands, newest key
 * first, and the results are collected into a list.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload

class CountLimitedGroupDelta(
    private val query: Query<Any, Any>,
    private val queries: Queries<Any>,
    private val multiplier: Number,
    private val limit: Number,
    private val groupQuery: Query<Any, Any>,
) : QueryDelta<Any, Any> {
    override fun interpret(
        s: CRDTState?,
        eff: QueryEffect?,
    ): Any {
        // An absent state or a missing group yields an empty list rather than null.
        return when {
            s != null -> {
                // Example: keys 1000, 3000 and 2000 are interpreted in the order 3000, 2000, 1000.
                val countLimit = s.asCountLimitedGroup<Num>()
                // Group keys are interpreted from the highest to the lowest
                countLimit?.group?.keys?.sortedDescending()?.map {
                    groupQuery.delta.interpret(countLimit.group[it]?.withPrimitiveCommands(s.state.value()?.commands), eff)
                }
            }
            else -> null
        } ?: emptyList<Any?>()
    }

    override fun lift(
        evt: PropertyObject<Any>,
        eff: QueryEffect,
    ): CRDTState? {
        val liftedQuery = query.delta.lift(evt, eff)
        // multiplier is truncated to Int before multiplying, so 1000 with multiplier 2.5 gives
        // 2000.
        val time = queries.asNumberOrThrow(evt.getProperty(queries.timeKey)).toLong() * multiplier.toInt()
        return when {
            // No state is produced when the inner query ignores the event.
            liftedQuery != null ->
                CRDTState(
                    StateNode(
                        commands = liftedQuery.state.value()?.commands,
                        payload =
                            StatePayload.NumberGroup(
                                CRDTGroup.CountLimit(
                                    n = limit.toInt(),
                                    limit = null,
                                    group = mapOf<Num, CRDTState>(Num.NInt(time) to liftedQuery.dropPrimitiveCommands()),
                                ),
                            ),
                    ),
                )
            else -> null
        }
    }
}
