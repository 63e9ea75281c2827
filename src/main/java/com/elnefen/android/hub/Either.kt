package com.elnefen.android.hub

/**
 * A container that represents one of two values.
 */
sealed class Either<out L, out R> {
    /** Represents the 'left' value, e.g. Either<String, Int>, Left maps to a [String]. **/
    data class Left<out L>(val a: L) : Either<L, Nothing>()

    /** Represents the 'right' value, e.g. Either<String, Int>, Right maps to an [Int]. **/
    data class Right<out R>(val b: R) : Either<Nothing, R>()

    /** Terminal operation to process an [Either] that either contains [a] [L] or a [R]. **/
    inline fun either(fnL: (L) -> Unit, fnR: (R) -> Unit): Any =
        when (this) {
            is Left -> fnL(this.a)
            is Right -> fnR(this.b)
        }

    /**
     * The type arguments are erased at runtime, so these checks test only the subclass.
     */
    val isLeft get() = this is Left<L>
    val isRight get() = this is Right<R>

    fun leftOrNull(): L? =
        when (this) {
            is Left -> this.a
            is Right -> null
        }

    fun rightOrNull(): R? =
        when (this) {
            is Left -> null
            is Right -> this.b
        }

    /**
     * The JvmStatic factories let Java callers build instances without naming the companion.
     */
    companion object {
        @JvmStatic
        fun <L> left(a: L) = Left(a)

        @JvmStatic
        fun <R> right(b: R) = Right(b)
    }
}
