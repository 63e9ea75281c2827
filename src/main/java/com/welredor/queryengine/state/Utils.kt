/*
 * Provides comparison helpers: a max that tolerates nulls, and a list ordering built from an
 * element comparator.
 */
package com.welredor.queryengine.state

/**
 * A null argument counts as absent, so the other one is returned, and two nulls give null.
 */
fun <K : Comparable<K>> getMax(k0: K?, k1: K?): K? =
    if (k0 == null) {
        k1
    } else if (k1 == null) {
        k0
    } else {
        maxOf(k0, k1)
    }

// Orders lists by length first, then element by element.
fun <A> listComparator(elComp: Comparator<A>): Comparator<List<A>> {
    return Comparator { l, l2 ->
        val leng = l.size
        // Length decides before any element does, so [9] sorts before [1, 2].
        if (l2.size != leng) leng - l2.size else {
            var ret = 0
            var i = 0
            // Stops at the first unequal pair; equal-length lists whose pairs are all equal
            // compare as 0.
            while (i < leng && ret == 0) {
                val l0 = l[i]
                val l1 = l2[i]
                ret = elComp.compare(l0, l1)
                i++
            }
            ret
        }
    }
}
