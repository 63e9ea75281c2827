/*
 * Merges two state nodes of the same payload kind into one node algebra for
 * AlgebraCombiner.mergeAlgebras. It first checks that the nodes' primitive command lists agree,
 * then picks the command for each position. When the nodes carry no commands, it falls back to the
 * commands given at construction. String and number groups are merged key by key through
 * combineGroups, and tuples position by position through applyOperations. The result is then
 * mapped with OperationsMapper over the commands chosen from the nodes.
 */
package com.welredor.queryengine.state

import net.sydalor.android.ex.NumberGroupCombineFunction
import net.sydalor.android.ex.OperationsMapper
import net.sydalor.android.ex.StringGroupCombineFunction

/**
 * cmds is used only when neither node carries commands, because commands on just one node fail the
 * check below.
 */
@Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
internal class NodeMergeFunction(
    private val combination: Combination,
    private val cmds: List<PrimitiveOperation>?
) : (StateNode, StateNode) -> ExtendedAlgebra<StateNode> {
    override fun invoke(x: StateNode, y: StateNode): ExtendedAlgebra<StateNode> =
        AlgebraCombiner.run {
            // Commands on only one node give an Error. Otherwise the lists must be equally long,
            // and at each position the two commands must be equal, or be the same Bounded class
            // with at least one side unbounded. For example, bounds 5 and none pass, while bounds
            // 5 and 7 give an Error.
            if (x.commands != null || y.commands != null) {
                if (
                    x.commands != null &&
                    y.commands != null &&
                    x.commands!!.commands.size == y.commands!!.commands.size &&
                    x.commands!!.commands.zip(y.commands!!.commands).all { (first, second) ->
                        first == second ||
                            (first is PrimitiveOperation.Bounded && second is PrimitiveOperation.Bounded && first.javaClass == second.javaClass && (first.bound == null || second.bound == null))
                    }
                ) {
                } else {
                    return@run ExtendedAlgebra.Error("Non matching primitive strings")
                }
            }

            // Per position, keep the bounded operation of x where it has a bound, else y's
            val cmdsSmallerBounded = (
                if (x.commands != null && y.commands != null) {
                    x.commands!!.commands.zip(y.commands!!.commands) { first, second ->
                        if (first == second || (first is PrimitiveOperation.Bounded && first.bound != null)) {
                            first
                        } else {
                            second
                        }
                    }
                } else {
                    null
                }
                )?.let { PrimitiveCommands(it).commands }

            // This falls back to cmds only when neither node had commands.
            val actualCommands = cmdsSmallerBounded ?: cmds

            val algebra: ExtendedAlgebra<StatePayload> = when (val xp = x.payload) {
                is StatePayload.StringGroup ->
                    when (val yp = y.payload) {
                        is StatePayload.StringGroup -> {
                            combineGroups(xp.value, yp.value, StringGroupCombineFunction(combination, actualCommands))
                                .map(GroupToStringGroup)
                        }
                        else -> ExtendedAlgebra.Error("non matching payloads")
                    }
                is StatePayload.NumberGroup -> when (val yp = y.payload) {
                    is StatePayload.NumberGroup -> {
                        combineGroups(xp.value, yp.value, NumberGroupCombineFunction(combination, actualCommands))
                            .map(NumberGroupToPayload)
                    }
                    else -> ExtendedAlgebra.Error("non matching payloads")
                }
                is StatePayload.Tuple ->
                    when (val yp = y.payload) {
                        is StatePayload.Tuple -> {
                            // Without commands, every tuple position is combined with Max.
                            // Trailing Null entries are then dropped from the merged tuple.
                            val vals = applyOperations(combination, actualCommands ?: listOf(), xp.value, yp.value)
                            val stripEndNull = vals.dropLastWhile { it is ExtendedAlgebra.Null }
                            ExtendedAlgebra.Value(StatePayload.Tuple(stripEndNull))
                        }
                        else -> ExtendedAlgebra.Error("non matching payloads")
                    }
                else -> ExtendedAlgebra.Error("non matching payloads")
            }

            // OperationsMapper receives the commands chosen from the nodes, which are null when
            // neither node had any, rather than the fallback cmds.
            return@run algebra.map(OperationsMapper(cmdsSmallerBounded))
        }
}
