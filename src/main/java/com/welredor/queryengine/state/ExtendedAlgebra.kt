/*
 * Wraps a value together with two extra cases, Null and Error, so that combining operations can
 * carry missing or failed results instead of throwing. value and map treat only Value as holding
 * data, and create lifts a nullable into Null or Value. flatMap2 is the central binary
 * combination, and map2 delegates to it; its outcome for Null and Error operands depends on
 * whether the Combination is Delta. Two comparators order the three cases differently for sorting.
 */
package com.welredor.queryengine.state

/**
 * An algebra with identity elements, which allows the representation of null and error.
 */
sealed interface ExtendedAlgebra<out A : Any>  {

    object Null : ExtendedAlgebra<Nothing>

    data class Error(val error: String) : ExtendedAlgebra<Nothing>

    data class Value<A : Any>(val v: A) : ExtendedAlgebra<A>

    fun value(): A? =
        when (this) {
            is Null -> null
            is Error -> null
            is Value -> v
        }

    /**
     * Only a Value is transformed; Null and Error pass through unchanged, which type-checks
     * because both are ExtendedAlgebra<Nothing>.
     */
    fun <B : Any> map(f: (A) -> B): ExtendedAlgebra<B> =
        when (this) {
            is Null -> Null
            is Error -> this
            is Value -> Value(f(v))
        }

    companion object {

        fun <A: Any> create(a: A?): ExtendedAlgebra<A> =
            if (a == null) {
                Null
            } else {
                Value(a)
            }

        /**
         * Delegates to flatMap2 with f wrapped in ValueWrapper.
         */
        fun <A : Any> map2(c: Combination, a: ExtendedAlgebra<A>, b: ExtendedAlgebra<A>, f: Function2<A, A, A>): ExtendedAlgebra<A> =
            flatMap2(c, a, b, ValueWrapper(f))

        /**
         * Under Delta, two Errors keep a only when its message is greater and otherwise give Null,
         * so Error("b") against Error("a") gives a. A Null b keeps a, and a Null a gives Null.
         * Outside those cases Null is an identity on either side, f runs only on two Values, an
         * Error wins over a Value, and two Errors merge into the larger message.
         */
        fun <A : Any> flatMap2(c: Combination, a: ExtendedAlgebra<A>, b: ExtendedAlgebra<A>, f: Function2<A, A, ExtendedAlgebra<A>>): ExtendedAlgebra<A> =
            if (c == Combination.Delta && a is Error && b is Error && a.error > b.error) {
                a
            } else if (c == Combination.Delta && a is Error && b is Error && a.error <= b.error) {
                Null
            } else if (c == Combination.Delta && b is Null) {
                a
            } else if (c == Combination.Delta && a is Null) {
                Null
            } else if (a is Value){
                if (b is Value) {
                    f(a.v, b.v)
                } else if (b is Null) {
                    a
                } else if (b is Error) {
                    b
                } else {
                    throw NoWhenBranchMatchedException()
                }
            } else if (a is Null) {
                b
            } else if (a is Error) {
                if (b is Error) {
                    Error(maxOf(a.error, b.error))
                } else {
                    a
                }
            } else {
                throw NoWhenBranchMatchedException()
            }

        /**
         * Compares two nullable values, considering null values as "highest" values,
         * regarding them greater than any other value
         */
        fun <A : Comparable<A>> nullsHighComparator(): Comparator<ExtendedAlgebra<A>> =
            Comparator<ExtendedAlgebra<A>> { a, b ->
                when {
                    a is Null && b is Null -> 0
                    // Null ranks above Error, which ranks above every Value.
                    a is Null -> 1
                    b is Null -> -1
                    a is Error && b is Error -> 0
                    a is Error -> 1
                    b is Error -> -1
                    a is Value && b is Value -> a.v.compareTo(b.v)
                    else -> throw IllegalArgumentException("Unexpected values $a - $b")
                }
            }

        /**
         * Compares two values, regarding null values as lower and error values as greater than any
         * value
         */
        fun <A : Comparable<A>> comparator(): Comparator<ExtendedAlgebra<A>> =
            Comparator<ExtendedAlgebra<A>> { a, b ->
                when {
                    a is Null && b is Null -> 0
                    // Null sorts before every Value and Error, and Error sorts after every Value.
                    a is Null -> -1
                    b is Null -> 1
                    a is Error && b is Error -> 0
                    a is Error -> 1
                    b is Error -> -1
                    a is Value && b is Value -> a.v.compareTo(b.v)
                    else -> 0
                }
            }
    }

}
