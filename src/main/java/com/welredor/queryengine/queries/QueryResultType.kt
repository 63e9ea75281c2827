/*
 * Gives a result that can be read either as a number or as a boolean, whatever kind it was built
 * from. The companion's invoke overloads pick the matching wrapper from the argument's type.
 */
package com.welredor.queryengine.queries

import kotlin.jvm.JvmInline

sealed interface QueryResultType {
    fun asNumber(): Number
    fun asBoolean(): Boolean

    @JvmInline
    value class BooleanResult(val value: Boolean) : QueryResultType {
        override fun asNumber(): Number = if (value) 1 else 0
        override fun asBoolean(): Boolean = value
    }

    @JvmInline
    value class NumberResult(val value: Number) : QueryResultType {
        override fun asNumber(): Number = value
        /**
         * Any nonzero value counts as true after conversion to double, so 0.5 gives true and 0 or
         * 0.0 gives false.
         */
        override fun asBoolean(): Boolean = value.toDouble() != 0.0
    }

    companion object {
        operator fun invoke(value: Boolean): QueryResultType = BooleanResult(value)

        operator fun invoke(value: Number): QueryResultType = NumberResult(value)
    }
}
