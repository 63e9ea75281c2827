/*
 * Wraps an inner query in a sliding time window of buckets keyed by Long time. lift has the inner
 * query lift the event, passes the event's time property and the current time to
 * Queries.timeWindowLift, and stores the result as a windowed number group. interpret does the
 * reverse: it keeps only buckets inside the window and interprets each one with deltaQuery.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload

internal class QueriesTimeWindowInlinedQueryDeltaClosure<MonoidState, P>(
    private val liftQuery: Query<MonoidState, P>,
    private val queries: Queries<Any>,
    private val startNumber: Number,
    private val startDouble: Double,
    private val windowSize: Number,
    private val bucketSize: Double,
    private val deltaQuery: Query<MonoidState, P>
) : QueryDelta<Queries.TimeWindowMonoidState<MonoidState>, P> {
    /**
     * A null state or a missing windowed group gives an empty bucket map with a null window start.
     */
    override fun interpret(s: CRDTState?, eff: QueryEffect?): Queries.TimeWindowMonoidState<MonoidState> {
        val windowed = s?.asWindowedGroup<Num>()
        val group = windowed?.group.orEmpty()
        // With no effect the clock reads 0, so the cutoff is computed from -windowSize.
        val time = (eff?.currentTime() ?: 0L) - windowSize.toLong()
        val windowStart = Queries.timeWindowBucket(bucketSize, time)
        // The stored window start becomes the result's n unchanged.
        val identity = windowed?.key?.number?.toLong()

        // Bucket keys are distinct, so the fold just joins one-entry maps and never overwrites a
        // bucket.
        return group.entries
            .filter { it.key.number.toLong() >= windowStart }
            .map {
                mapOf(
                    it.key.number.toLong() to deltaQuery.delta.interpret(it.value, eff)
                )
            }
            .fold(mapOf()) { zero: Map<Long, MonoidState>, curr: Map<Long, MonoidState> ->
                zero + curr
            }.let {
                Queries.TimeWindowMonoidState(identity, it)
            }
    }

    override fun lift(evt: PropertyObject<P>, eff: QueryEffect): CRDTState? {
        // An event the inner query does not lift produces no state at all.
        val liftedArg = liftQuery.delta.lift(evt, eff)
            ?: return null

        val time = queries.asNumberOrThrow(evt.getProperty(queries.timeKey)).toLong()

        val result = Queries.timeWindowLift(startNumber, startDouble, eff.currentTime(), time, liftedArg)
        // The inner state's commands move to the outer node, while each bucket value goes through
        // dropPrimitiveCommands.
        val cmds = liftedArg.state.value()?.commands
        return CRDTState(
            StateNode(
                commands = cmds,
                payload = StatePayload.NumberGroup(
                    CRDTGroup.Windowed(
                        result.n?.let { Num.NInt(it) },
                        result.m.mapKeys { Num.NInt(it.key) }
                            .mapValues { it.value.dropPrimitiveCommands() }
                    )
                )
            )
        )
    }
}
