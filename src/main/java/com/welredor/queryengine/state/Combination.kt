/*
 * Defines three strategies for merging two partial states. Delta yields only what the incoming
 * side adds over the existing one, while Join and Append yield the merged result. maybeTraverse
 * settles what happens when one side is absent, and operation merges two numeric tuples according
 * to a PrimitiveOperation.
 */
package com.welredor.queryengine.state

public sealed interface Combination {
    /**
     * fn runs only when both sides are present; otherwise each strategy returns one side or null.
     */
    public fun <A : Any> maybeTraverse(a: A?, b: A?, fn: (A, A) -> A?): A?
    public fun operation(
        op: PrimitiveOperation,
        tupA: List<ExtendedAlgebra<Num>>,
        tupB: List<ExtendedAlgebra<Num>>
    ): List<ExtendedAlgebra<Num>>

    /**
     * This delegate generates the outgoing delta when combining
     */
    public object Delta : Combination {
        // An absent b passes a through whole, but an absent a gives null even when b exists.
        override fun <A : Any> maybeTraverse(a: A?, b: A?, fn: (A, A) -> A?): A? = when {
            b == null -> a
            a == null -> null
            else -> fn(a, b)
        }

        override fun operation(
            op: PrimitiveOperation,
            tupA: List<ExtendedAlgebra<Num>>,
            tupB: List<ExtendedAlgebra<Num>>
        ): List<ExtendedAlgebra<Num>> = when (op) {
            is PrimitiveOperation.Max -> if (listComparator(ExtendedAlgebra.comparator<Num>()).compare(tupA, tupB) <= 0) {
                // When tupA does not exceed tupB, the result is an all-Null tuple sized like tupB.
                // For example, [5] against [7] gives [Null], and [9] against [7] gives [9].
                tupB.map { ExtendedAlgebra.Null }
            } else {
                tupA
            }
            is PrimitiveOperation.Min -> if (listComparator(ExtendedAlgebra.nullsHighComparator<Num>()).compare(tupA, tupB) >= 0) {
                // Min mirrors Max under the nullsHighComparator ordering. For example, [3] against
                // [7] gives [3], and [7] against [7] gives [Null].
                tupB.map { ExtendedAlgebra.Null }
            } else {
                tupA
            }
            is PrimitiveOperation.Bounded -> tupA
                .zip(tupB) { a, b ->
                    // Clamp a to the operation's bound, if there is one
                    val boundedA: ExtendedAlgebra<Num> = if (op.bound == null || a.value() == null) {
                        a
                    } else {
                        // For example, with a bound of 10, a = 12 clamps to 10.
                        ExtendedAlgebra.Value(minOf(a.value()!!, op.bound!!))
                    }

                    // Remove a if it is less than or equal to b
                    if (ExtendedAlgebra.comparator<Num>().compare(boundedA, b) <= 0) {
                        // Continuing the example, b = 8 keeps 10 and b = 10 gives Null. zip drops
                        // the extra elements of the longer tuple.
                        ExtendedAlgebra.Null
                    } else {
                        boundedA
                    }
                }
        }
    }

    /**
     * This delegate will join the state, producing the full joined state on each merge
     */
    public object Join : Combination {
        /**
         * Either side alone is the joined state, so the present one is returned.
         */
        override fun <A : Any> maybeTraverse(a: A?, b: A?, fn: (A, A) -> A?): A? = when {
            b == null -> a
            a == null -> b
            else -> fn(a, b)
        }

        /**
         * Add and Mul merge pairwise through map2, with a fresh bounded combiner for each pair.
         * Max and Min keep one whole tuple, and maxOf and minOf return tupA on a tie.
         */
        override fun operation(
            op: PrimitiveOperation,
            tupA: List<ExtendedAlgebra<Num>>,
            tupB: List<ExtendedAlgebra<Num>>
        ): List<ExtendedAlgebra<Num>> = when (op) {
            is PrimitiveOperation.Add -> tupA
                .zip(tupB) { a, b ->
                    ExtendedAlgebra.map2(this, a, b) { x, y -> AddBoundedCombiner(op).invoke(x, y) }
                }
            is PrimitiveOperation.Mul -> tupA
                .zip(tupB) { a, b ->
                    ExtendedAlgebra.map2(this, a, b) { x, y -> MulBoundedCombiner(op).invoke(x, y) }
                }
            is PrimitiveOperation.Max -> maxOf(tupA, tupB, listComparator(ExtendedAlgebra.comparator<Num>()))
            is PrimitiveOperation.Min -> minOf(tupA, tupB, listComparator(ExtendedAlgebra.nullsHighComparator<Num>()))
        }
    }

    /**
     * This delegate will combine the underlying 2 states
     */
    public object Append : Combination {
        override fun <A : Any> maybeTraverse(a: A?, b: A?, fn: (A, A) -> A?): A? = when {
            b == null -> a
            a == null -> b
            else -> fn(a, b)
        }

        /**
         * Every case here matches Join's operation.
         */
        override fun operation(
            op: PrimitiveOperation,
            tupA: List<ExtendedAlgebra<Num>>,
            tupB: List<ExtendedAlgebra<Num>>
        ): List<ExtendedAlgebra<Num>> = when (op) {
            is PrimitiveOperation.Add -> tupA
                .zip(tupB) { a, b ->
                    ExtendedAlgebra.map2(this, a, b) { x, y -> AddBoundedCombiner(op).invoke(x, y) }
                }
            is PrimitiveOperation.Mul -> tupA
                .zip(tupB) { a, b ->
                    ExtendedAlgebra.map2(this, a, b) { x, y -> MulBoundedCombiner(op).invoke(x, y) }
                }
            is PrimitiveOperation.Max -> maxOf(tupA, tupB, listComparator(ExtendedAlgebra.comparator<Num>()))
            is PrimitiveOperation.Min -> minOf(tupA, tupB, listComparator(ExtendedAlgebra.nullsHighComparator<Num>()))
        }
    }
}
