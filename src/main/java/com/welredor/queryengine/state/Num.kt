/*
 * Models numbers as a Long-backed NInt or a Double-backed NFloat. Sums and products stay NInt only
 * when both operands are NInt; any NFloat operand widens both to Double, so NInt(2) + NFloat(0.5)
 * gives NFloat(2.5). Mixed comparisons convert the NInt side to Double.
 */
package com.welredor.queryengine.state

sealed interface Num : Comparable<Num> {

    val number: Number

    operator fun plus(that: Num): Num =
        when {
            // Long arithmetic here wraps on overflow rather than switching to NFloat.
            this is NInt && that is NInt -> NInt(this.number + that.number)
            else -> NFloat(this.number.toDouble() + that.number.toDouble())
        }

    operator fun times(that: Num): Num =
        when {
            this is NInt && that is NInt -> NInt(this.number * that.number)
            else -> NFloat(this.number.toDouble() * that.number.toDouble())
        }

    fun toFloat(): NFloat

    data class NInt(override val number: Long) : Num {
        override fun compareTo(other: Num): Int =
            when (other) {
                is NInt -> this.number.compareTo(other.number)
                is NFloat -> this.number.toDouble().compareTo(other.number)
            }

        override fun toFloat(): NFloat =
            NFloat(this.number.toDouble())
    }

    data class NFloat(override val number: Double) : Num {
        override fun compareTo(other: Num): Int =
            when (other) {
                is NInt -> this.number.compareTo(other.number.toDouble())
                is NFloat -> this.number.compareTo(other.number)
            }

        override fun toFloat(): NFloat =
            this
    }
}
