/*
 * Reads CRDT states that have a fixed shape (pair, singleton tuple, unbounded string group) and
 * gives QueryResultType arithmetic, boolean and comparison operators. JvmName places these
 * top-level functions in the class QueriesKt.
 */
@file:JvmName("QueriesKt")

package com.welredor.queryengine.queries

import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.StatePayload

// Reads a one- or two-element tuple as a pair; missing values become 0.0
internal fun CRDTState.asPair(): Pair<Num, Num>? {
    // A missing state, a missing payload or a payload that is not a tuple all give null.
    val items = this.state.value()?.payload?.asTuple()?.value
        ?: return null
    // An empty tuple or one with more than two elements gives null.
    return when (items.size) {
        2 -> (items[0].value() ?: Num.NFloat(0.0)) to (items[1].value() ?: Num.NFloat(0.0))
        1 -> (items[0].value() ?: Num.NFloat(0.0)) to Num.NFloat(0.0)
        else -> null
    }
}

/**
 * Only an unbounded string group yields its values; any other payload or group kind gives null.
 */
internal fun CRDTState.asStringGroup() =
    ((this.state.value()?.payload as? StatePayload.StringGroup)?.value as? CRDTGroup.Unbounded<String>)?.value

internal fun StatePayload.asTuple(): StatePayload.Tuple? = this as? StatePayload.Tuple

/**
 * Both sides are truncated to Long, so 1.9 + 2.9 gives 1 + 2 = 3.
 */
internal operator fun QueryResultType.plus(r: QueryResultType): Number {
    return this.asNumber().toLong() + r.asNumber().toLong()
}

internal infix fun QueryResultType.and(r: QueryResultType): QueryResultType {
    return QueryResultType(this.asBoolean() && r.asBoolean())
}

internal infix fun QueryResultType.or(r: QueryResultType): QueryResultType {
    return QueryResultType(this.asBoolean() || r.asBoolean())
}

/**
 * Only the sign of the Double difference counts: 2.5 against 2.0 gives 1.
 */
internal operator fun QueryResultType.compareTo(r: QueryResultType): Int {
    return (this.asNumber().toDouble() - r.asNumber().toDouble())
        .let { if (it < 0) -1 else if (it > 0) 1 else 0 }
}

/**
 * Both sides are truncated to Long, so 2.3 and 2.9 count as equal.
 */
internal infix fun QueryResultType.equals(r: QueryResultType): Boolean {
    return this.asNumber().toLong().equals(r.asNumber().toLong())
}

/**
 * Null and every type other than Number or Boolean throw IllegalArgumentException.
 */
internal fun Any?.asQueryResultType() =
    when (this) {
        is Number -> QueryResultType(this)
        is Boolean -> QueryResultType(this)
        else -> throw IllegalArgumentException(
            ("Cannot coerce to QueryResultType: ${this}")
        )
    }

/**
 * Only a tuple with exactly one element yields a value; an empty or longer tuple gives null.
 */
internal fun CRDTState.asSingletonTuple(): Num? =
    this.state.value()?.payload?.let { (it as? StatePayload.Tuple) }?.value?.singleOrNull()?.value()
