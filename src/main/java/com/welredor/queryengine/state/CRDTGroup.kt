/*
 * Groups CRDT states under ordered keys, in four variants that differ in how trim bounds the map.
 * Unbounded never drops entries, CountLimit keeps the n largest keys, UniqueLimit keeps the
 * largest keys until their nested unbounded groups hold n distinct inner keys, and Windowed keeps
 * keys at or above its key. CountLimit and UniqueLimit compute a cutoff, merge it with the stored
 * limit through getMax, store the result as the new limit and filter with trimMap. collect and map
 * rewrite values but leave keys and limits as they are.
 */
package com.welredor.queryengine.state

sealed interface CRDTGroup<K> {

    fun trim(): CRDTGroup<K>

    fun clean(): CRDTGroup<K> = this

    fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup<K>

    fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K>

    fun isEmpty(): Boolean

    // Applies f to every value and keeps only the non-null results.
    fun Map<K, CRDTState>.collect(f: (CRDTState) -> CRDTState?): Map<K, CRDTState> {
        // Sized to the input with load factor 1.0, so it does not need to grow even if f keeps
        // every value.
        val result = HashMap<K, CRDTState>(size, 1.0f)
        forEach { key, value ->
            f(value)?.let { result[key] = it }
        }
        return result
    }

    // Keeps only the entries whose key is at least the cutoff; a null cutoff keeps everything.
    fun <Key : Comparable<Key>, V> trimMap(cutoff: Key?, m: Map<Key, V>): Map<Key, V> {
        // A null cutoff returns the same map instance, not a copy.
        if (cutoff == null) return m
        val result = HashMap<Key, V>(m.size, 1.0f)
        for ((key, value) in m) {
            if (key >= cutoff) result[key] = value
        }
        return result
    }

    data class Unbounded<K>(
        val value: Map<K, CRDTState>
    ) : CRDTGroup<K> {
        override fun trim(): CRDTGroup<K> = this

        override fun isEmpty(): Boolean = value.isEmpty()

        /**
         * States whose clean returns null are dropped from the map.
         */
        override fun clean(): CRDTGroup<K> = collect { it.clean() }

        override fun collect(f: (CRDTState) -> CRDTState?): Unbounded<K> = copy(value = value.collect(f))

        override fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K> = copy(value = value.mapValues { (_, v) -> f(v) })
    }

    data class CountLimit<K : Comparable<K>>(
        val n: Int,
        val limit: K?,
        val group: Map<K, CRDTState>
    ) : CRDTGroup<K> {

        /**
         * Sorts keys ascending and takes the one at index size - n, the n-th largest. For example,
         * keys 1..5 with n = 3 give index 2 and key 3, so keys 3, 4 and 5 remain. With fewer than
         * n keys there is no cutoff of its own and only the stored limit applies.
         */
        override fun trim(): CRDTGroup<K> {
            val maxKey =
                if (group.size >= n) group.asSequence().map { it.key }.sortedBy { it }.elementAt(if (group.size >= n) group.size - n else 0)
                else null

            val actualKey = getMax(maxKey, limit)

            return copy(
                limit = actualKey,
                group = trimMap(actualKey, group)
            )
        }

        /**
         * An empty group that still has a limit is not empty, so the limit is kept.
         */
        override fun isEmpty(): Boolean = limit == null && group.isEmpty()

        override fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup<K> = copy(group = group.collect(f))

        override fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K> = copy(group = group.mapValues { (_, v) -> f(v) })
    }

    data class UniqueLimit<K : Comparable<K>>(
        val n: Int,
        val limit: K?,
        val group: Map<K, CRDTState>
    ) : CRDTGroup<K> {

        /**
         * Walks keys from largest down and collects the inner keys of nested unbounded groups. For
         * example, with n = 2 and keys 9, 7 and 5 holding {a}, {a} and {b}, the set reaches size 2
         * at key 5, so keys 5 and above remain.
         */
        override fun trim(): CRDTGroup<K> {
            val items = group.toList().sortedByDescending { it.first }

            val keys = LinkedHashSet<Any?>()
            // If no entry holds an unbounded group, the cutoff stays at the largest key, and only
            // that entry survives before getMax applies.
            var maxKey: K? = items.firstOrNull()?.first
            for ((k, v) in items) {
                // Only states holding an unbounded group contribute keys
                val unbounded = v.asUnboundedGroup<Any?>() ?: continue
                keys.addAll(unbounded.value.keys)
                maxKey = k
                if (keys.size >= n) break
            }

            val actualKey = getMax(maxKey, limit)

            return copy(
                limit = actualKey,
                group = trimMap(actualKey, group)
            )
        }

        override fun isEmpty(): Boolean = limit == null && group.isEmpty()

        override fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup<K> = copy(group = group.collect(f))

        override fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K> = copy(group = group.mapValues { (_, v) -> f(v) })
    }

    data class Windowed<K : Comparable<K>>(
        val key: K?,
        val group: Map<K, CRDTState>
    ) : CRDTGroup<K> {

        override fun trim(): CRDTGroup<K> {
            // A null key means no window yet, so the whole group is kept.
            val realKey = key ?: return this

            return copy(group = trimMap(realKey, group))
        }

        override fun isEmpty(): Boolean = key == null && group.isEmpty()

        override fun collect(f: (CRDTState) -> CRDTState?): CRDTGroup<K> = copy(group = group.collect(f))

        override fun map(f: (CRDTState) -> CRDTState): CRDTGroup<K> = copy(group = group.mapValues { (_, v) -> f(v) })
    }
}
