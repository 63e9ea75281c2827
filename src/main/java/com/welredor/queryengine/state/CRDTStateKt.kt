/*
 * Wraps a map of CRDTState values into the matching CRDTGroup variant, passing the map and any n,
 * limit or key arguments straight to the CRDTGroup constructors.
 */
@file:JvmName("CRDTStateKt")

package com.welredor.queryengine.state

public fun <K : Comparable<K>> Map<K, CRDTState>.toCountLimitGroup(
    n: Int,
    limit: K?
): CRDTGroup.CountLimit<K> =
    CRDTGroup.CountLimit(n, limit, this)

public fun <K> Map<K, CRDTState>.toUnboundedGroup(): CRDTGroup.Unbounded<K> =
    CRDTGroup.Unbounded(this)

public fun <K : Comparable<K>> Map<K, CRDTState>.toUniqueLimitGroup(
    n: Int,
    limit: K?
): CRDTGroup.UniqueLimit<K> =
    CRDTGroup.UniqueLimit(n, limit, this)

public fun <K : Comparable<K>> Map<K, CRDTState>.toWindowedGroup(key: K?): CRDTGroup.Windowed<K> =
    CRDTGroup.Windowed(key, this)
