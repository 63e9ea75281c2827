package com.welredor.queryengine.state

import kotlinx.serialization.Serializable

/**
 * A CRDTState is a partial state, it represents a partial computation
 *
 * It can be a single state node or a group of states
 */
@Serializable(with = CRDTStateSerializer::class)
public data class CRDTState(val state: ExtendedAlgebra<StateNode>) {
    /**
     * A single node is always wrapped as a Value, so states built this way are never isNull.
     */
    public constructor(
        node: StateNode
    ) : this(ExtendedAlgebra.Value(node))

    public constructor(
        commands: PrimitiveCommands?,
        payload: StatePayload
    ) : this(StateNode(commands, payload))

    public constructor(
        payload: StatePayload
    ) : this(StateNode(null, payload))

    /**
     * A string-keyed map becomes a StringGroup payload with no primitive commands.
     */
    public constructor(stringMap: Map<String, CRDTState>) : this(
        StatePayload.StringGroup(stringMap)
    )

    /** Try to cast the wrapped payload as an [CRDTGroup.UniqueLimit]. */
    public fun <K : Comparable<K>> asUniqueLimitedGroup(): CRDTGroup.UniqueLimit<K>? {
        // A Null state has no value, so this yields null. The cast checks only the group class. K
        // is erased, so the key type is not verified here.
        return state.value()?.payload?.let { payload ->
            if (payload is StatePayload.StateGroupPayload<*>) {
                payload.value as? CRDTGroup.UniqueLimit<K>
            } else {
                null
            }
        }
    }

    /** Try to cast the wrapped payload as an [CRDTGroup.CountLimit]. */
    public fun <K : Comparable<K>> asCountLimitedGroup(): CRDTGroup.CountLimit<K>? {
        return state.value()?.payload?.let { payload ->
            if (payload is StatePayload.StateGroupPayload<*>) {
                payload.value as? CRDTGroup.CountLimit<K>
            } else {
                null
            }
        }
    }

    /** Try to cast the wrapped payload as an [CRDTGroup.Unbounded]. */
    public fun <K> asUnboundedGroup(): CRDTGroup.Unbounded<K>? {
        // Unbounded groups may sit in either a StringGroup or a NumberGroup payload. Any other
        // payload gives null.
        return state.value()?.payload?.let { payload ->
            when (payload) {
                is StatePayload.StringGroup -> payload.value as? CRDTGroup.Unbounded<K>
                is StatePayload.NumberGroup -> payload.value as? CRDTGroup.Unbounded<K>
                else -> null
            }
        }
    }

    /** Try to cast the wrapped payload as an [CRDTGroup.Windowed]. */
    public fun <K : Comparable<K>> asWindowedGroup(): CRDTGroup.Windowed<K>? {
        return state.value()?.payload?.let { payload ->
            if (payload is StatePayload.StateGroupPayload<*>) {
                payload.value as? CRDTGroup.Windowed<K>
            } else {
                null
            }
        }
    }

    /**
     * Works on the wrapped node only.
     */
    public fun clean(): CRDTState = CRDTState(state.map { it.clean() })

    public fun dropPrimitiveCommands(): CRDTState = withPrimitiveCommands(null)

    /** Return true if the underlying state is empty. */
    public fun isEmpty(): Boolean = state.value()?.isEmpty() ?: false

    /** Return true if the underlying state is `ExtendedAlgebra.Null`. */
    public fun isNull(): Boolean = state is ExtendedAlgebra.Null

    /** Return true if either `isNull` or `isEmpty` is true. */
    public fun isNullOrEmpty(): Boolean = this.isNull() || this.isEmpty()

    /** Sets the current commands as the given `cmds` parameter. */
    public fun withPrimitiveCommands(cmds: PrimitiveCommands?): CRDTState {
        return CRDTState(state.map { it.withPrimitiveCommands(cmds) })
    }

    public companion object {
        private val EMPTY: CRDTState = CRDTState(ExtendedAlgebra.Null)

        /**
         * Every access returns the same shared EMPTY instance.
         */
        public val Null: CRDTState
            get() = EMPTY

        /**
         * Builds a one-element tuple under one operation. For example, (op, 5) gives commands [op]
         * and tuple [NInt(5)].
         */
        public fun SingletonTupleState(operation: PrimitiveOperation, value: Long): CRDTState =
            CRDTState(
                PrimitiveCommands(listOf(operation)),
                StatePayload.Tuple(listOf(ExtendedAlgebra.Value(Num.NInt(value))))
            )

        /**
         * Same shape as SingletonTupleState, but the element is an NFloat.
         */
        public fun SingletonTupleStateWithDouble(operation: PrimitiveOperation, value: Double): CRDTState =
            CRDTState(
                PrimitiveCommands(listOf(operation)),
                StatePayload.Tuple(listOf(ExtendedAlgebra.Value(Num.NFloat(value))))
            )
    }
}
