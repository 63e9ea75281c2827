/*
 * Returns a map entry's key as a Comparable; the key must be non-null and comparable.
 */
package com.welredor.queryengine.state

object MapEntryKeyExtractor : (Map.Entry<*, *>) -> Comparable<*> {
    override fun invoke(p1: Map.Entry<*, *>): Comparable<*> = p1.key as Comparable<*>
}
