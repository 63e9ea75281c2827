/*
 * Combines two windowed states bucket by bucket with the inner query's monoid, using the later of
 * the two window starts.
 */
package com.welredor.queryengine.queries

internal class QueriesTimeWindowInlinedQueryMonoidClosure<MonoidState, P>(
    override val identity: Queries.TimeWindowMonoidState<MonoidState>,
    private val query: Query<MonoidState, P>
) : QueryMonoid<Queries.TimeWindowMonoidState<MonoidState>> {
    override fun append(
        left: Queries.TimeWindowMonoidState<MonoidState>,
        right: Queries.TimeWindowMonoidState<MonoidState>
    ): Queries.TimeWindowMonoidState<MonoidState> {
        // A null start counts as Long.MIN_VALUE, so it cuts nothing off. If both are null, the
        // result's n is Long.MIN_VALUE rather than null. Example: starts 100 and 200 give 200, and
        // a left bucket at 150 is dropped.
        val windowStart = (left.n ?: Long.MIN_VALUE)
            .coerceAtLeast(right.n ?: Long.MIN_VALUE)

        val leftBuckets = left.m
            .keys
            .filter { it >= windowStart }
            .toSet()

        val rightBuckets = right.m
            .keys
            .filter { it >= windowStart }
            .toSet()

        // A bucket missing on one side is filled with the inner identity.
        val keys: Set<Long> = leftBuckets + rightBuckets

        return keys.map {
            it to query.queryMonoid.append(
                left.m[it] ?: query.queryMonoid.identity,
                right.m[it] ?: query.queryMonoid.identity
            )
        }.filter {
            // Buckets equal to the inner identity are removed, so empty buckets are not kept.
            it.second != query.queryMonoid.identity
        }.toMap()
            .let { Queries.TimeWindowMonoidState(windowStart, it) }
    }
}
