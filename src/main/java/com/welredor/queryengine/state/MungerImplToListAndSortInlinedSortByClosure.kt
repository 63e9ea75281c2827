/*
 * Casts both values to Pair and compares their first components with compareValues, which sorts
 * null first.
 */
package com.welredor.queryengine.state

/**
 * Orders pairs by their first component.
 */
class MungerImplToListAndSortInlinedSortByClosure<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as Pair<*, *>).first as Comparable<*>?,
            (o2 as Pair<*, *>).first as Comparable<*>?
        )
}
