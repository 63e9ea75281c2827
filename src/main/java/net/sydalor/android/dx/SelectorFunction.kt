/*
 * Collects small selectors over query-engine values, and the companion exposes each one as a
 * shared instance. Kinds 3 and 4 read from a QueryEffect, and kinds 5 to 9 take a map entry and
 * read its key, its Boolean value or its QueryState value.
 */
package net.sydalor.android.dx

import com.welredor.queryengine.queries.QueryEffect
import com.welredor.queryengine.queries.QueryState

/**
 * Small selectors used by the query engine; [kind] picks which one is applied.
 */
class SelectorFunction(private val kind: Int) : (Any?) -> Any? {

    /**
     * Each kind past 2 casts its input, so an input of the wrong type throws.
     */
    override fun invoke(toProbe: Any?): Any? = when (kind) {
        0 -> true
        1 -> toProbe
        2 -> {
            // Only an explicit false gives true. A null input and true both give false.
            val value = toProbe as Boolean?
            value != null && !value
        }
        3 -> (toProbe as QueryEffect).currentSession
        4 -> (toProbe as QueryEffect).currentView
        5 -> ((toProbe as Map.Entry<*, *>).value as QueryState).segmentResult()
        6 -> (toProbe as Map.Entry<*, *>).key as String?
        7 -> ((toProbe as Map.Entry<*, *>).value as QueryState).activations.isNotEmpty()
        8 -> (toProbe as Map.Entry<*, *>).value as Boolean?
        else -> (toProbe as Map.Entry<*, *>).key as String?
    }

    /**
     * ENTRY_KEY_ALT uses kind 9, which reaches the else branch and reads the key just as kind 6
     * does.
     */
    companion object {
        @JvmField
        val ALWAYS_TRUE = SelectorFunction(0)
        @JvmField
        val IDENTITY = SelectorFunction(1)
        @JvmField
        val NOT = SelectorFunction(2)
        @JvmField
        val SESSION = SelectorFunction(3)
        @JvmField
        val VIEW = SelectorFunction(4)
        @JvmField
        val SEGMENT_RESULT = SelectorFunction(5)
        @JvmField
        val ENTRY_KEY = SelectorFunction(6)
        @JvmField
        val HAS_ACTIVATIONS = SelectorFunction(7)
        @JvmField
        val ENTRY_VALUE = SelectorFunction(8)
        @JvmField
        val ENTRY_KEY_ALT = SelectorFunction(9)
    }
}
