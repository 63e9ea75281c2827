/*
 * Models what a state carries: a group keyed by numbers, a group keyed by strings, or a tuple of
 * numeric algebras. Both group payloads get clean, map and collect from StateGroupPayload, which
 * runs the operation on the inner group and then rebuilds the payload through withValue. A
 * concrete group therefore only says how to wrap a new group of its own key type. Tuples have
 * nothing to clean and return themselves.
 */
package com.welredor.queryengine.state

sealed interface StatePayload {
    val isEmpty: Boolean
    fun clean(): StatePayload

    sealed interface StateGroupPayload<K> : StatePayload {
        val value: CRDTGroup<K>
        fun withValue(value: CRDTGroup<K>): StateGroupPayload<K>
        override fun clean(): StateGroupPayload<K> = withValue(value.clean())
        fun map(f: (CRDTState) -> CRDTState): StateGroupPayload<K> = withValue(value.map(f))
        /**
         * Unlike map, collect is typed to return the wider StatePayload, but it still builds its
         * result through withValue.
         */
        fun collect(f: (CRDTState) -> CRDTState): StatePayload = withValue(value.collect(f))
    }

    data class NumberGroup(override val value: CRDTGroup<Num>) : StatePayload, StateGroupPayload<Num> {
        override val isEmpty: Boolean
            get() = value.isEmpty()

        /**
         * Wraps a plain map as an Unbounded group.
         */
        constructor(m: Map<Num, CRDTState>) : this(CRDTGroup.Unbounded(m))

        override fun withValue(value: CRDTGroup<Num>): NumberGroup =
            NumberGroup(value)
    }

    data class StringGroup(override val value: CRDTGroup<String>) : StatePayload, StateGroupPayload<String> {
        override val isEmpty: Boolean
            get() = value.isEmpty()

        /**
         * Wraps a plain map as an Unbounded group.
         */
        constructor(m: Map<String, CRDTState>) : this(CRDTGroup.Unbounded(m))

        override fun withValue(value: CRDTGroup<String>): StringGroup =
            StringGroup(value)
    }

    data class Tuple(val value: List<ExtendedAlgebra<Num>>) : StatePayload {
        override fun clean(): Tuple = this
        override val isEmpty: Boolean
            get() = value.isEmpty()

        companion object {
            // Wraps each number as ExtendedAlgebra.Value and keeps the order, so [1, 2] gives
            // [Value(1), Value(2)] and an empty list gives an empty tuple.
            fun values(ls: List<Num>): Tuple {
                val values = ls.map {
                    ExtendedAlgebra.Value(it)
                }
                return Tuple(values)
            }
        }
    }
}
