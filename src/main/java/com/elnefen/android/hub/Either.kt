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

/** The value of a [Either.Right]. */
val <R> Either.Right<R>.value: R
    get() = b

/** The error of a [Either.Left]. */
val <L> Either.Left<L>.error: L
    get() = a

/** Same as [value], in getter form. */
@JvmName("valueOf")
fun <R> Either.Right<R>.getValue(): R = b

/** Same as [error], in getter form. */
@JvmName("errorOf")
fun <L> Either.Left<L>.getError(): L = a

/** Wraps the receiver as a [Either.Right]. */
fun <R> R.right(): Either<Nothing, R> = Either.Right(this)

/** The right value, or null for a [Either.Left]. */
fun <L, R> Either<L, R>.orNull(): R? = rightOrNull()

/** The right value; a [Either.Left] throws its error. */
fun <R> Either<Throwable, R>.getOrThrow(): R =
    when (this) {
        is Either.Left -> throw a
        is Either.Right -> b
    }

/** Runs [action] on the right value; returns the receiver unchanged. */
inline fun <L, R> Either<L, R>.onSuccess(action: (R) -> Unit): Either<L, R> {
    if (this is Either.Right) action(b)
    return this
}

/** Runs [action] on the left value; returns the receiver unchanged. */
inline fun <L, R> Either<L, R>.onFailure(action: (L) -> Unit): Either<L, R> {
    if (this is Either.Left) action(a)
    return this
}

/** Transforms the right value; a [Either.Left] passes through. */
inline fun <L, R, T> Either<L, R>.map(transform: (R) -> T): Either<L, T> =
    when (this) {
        is Either.Left -> this
        is Either.Right -> Either.Right(transform(b))
    }

/** Like [map], but a throwing [transform] gives a [Either.Left] of what it threw. */
inline fun <R, T> Either<Throwable, R>.mapCatching(transform: (R) -> T): Either<Throwable, T> =
    when (this) {
        is Either.Left -> this
        is Either.Right -> try {
            Either.Right(transform(b))
        } catch (t: Throwable) {
            Either.Left(t)
        }
    }

/** Chains a call that itself returns an [Either]; a [Either.Left] passes through. */
inline fun <L, R, T> Either<L, R>.flatMap(transform: (R) -> Either<L, T>): Either<L, T> =
    when (this) {
        is Either.Left -> this
        is Either.Right -> transform(b)
    }

/** [Either.either] for callers holding plain functions: [fnL] on a left, [fnR] on a right. */
fun combine(fnL: (Any?) -> Any?, fnR: (Any?) -> Any?, either: Any?): Any? =
    when (val value = either as Either<*, *>) {
        is Either.Left -> fnL(value.a)
        is Either.Right -> fnR(value.b)
    }
