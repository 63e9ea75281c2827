/*
 * Checks that query states fold through Munger.append according to their commands. Three rules are
 * covered: an Add state sums, an Add with a second argument stops at that bound, and a Max state
 * keeps the largest value. States under different commands merge into an error state, and
 * CRDTState.Null is the identity on either side. A Max slot holding ExtendedAlgebra.Null gives way
 * to a value under both append and delta. A state grouped by key comes back equal after Serialize
 * and Parse.
 */
package com.welredor.queryengine

import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.ExtendedAlgebra
import com.welredor.queryengine.state.Munger
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.Parse
import com.welredor.queryengine.state.PrimitiveCommands
import com.welredor.queryengine.state.PrimitiveOperation
import com.welredor.queryengine.state.Serialize
import com.welredor.queryengine.state.StatePayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Query state lifted from events folds through the engine's state algebra (Munger). */
class StateFoldTest {
    private val munger = Munger()

    /**
     * Reads the single tuple slot as a number; the !! and single() make the test throw if either
     * value() gives null or the tuple does not hold exactly one slot.
     */
    private fun number(state: CRDTState): Number =
        (state.state.value()!!.payload as StatePayload.Tuple).value.single().value()!!.number

    /**
     * reduce needs at least one state and folds left to right, so fold(a, b, c) is
     * append(append(a, b), c).
     */
    private fun fold(vararg states: CRDTState): CRDTState = states.reduce { a, b -> munger.append(a, b) }

    @Test
    fun countsAddUpAndBoundedCountsStopAtTheBound() {
        val one = CRDTState.SingletonTupleState(PrimitiveOperation.Add(1), 1L)
        // Each Add(1) state holds 1, so three of them sum to 1 + 1 + 1 = 3, compared as a Long.
        assertEquals(3L, number(fold(one, one, one)))

        val bounded = CRDTState.SingletonTupleState(PrimitiveOperation.Add(1, Num.NInt(2)), 1L)
        // With the bound at 2, 1 + 1 = 2 reaches it, and the third append stays at 2 rather than
        // going to 3.
        assertEquals(2L, number(fold(bounded, bounded, bounded)))
    }

    @Test
    fun maxKeepsTheLargestValue() {
        val max = { v: Double -> CRDTState.SingletonTupleStateWithDouble(PrimitiveOperation.Max(1), v) }
        assertEquals(7.5, number(fold(max(3.0), max(7.5), max(1.0))))
    }

    @Test
    fun maxAndItsDeltaKeepAValueOverAMissingSlot() {
        val max = CRDTState.SingletonTupleStateWithDouble(PrimitiveOperation.Max(1), 3.0)
        // Built directly so that its one Max slot holds ExtendedAlgebra.Null instead of a number.
        val missing = CRDTState(PrimitiveCommands(listOf(PrimitiveOperation.Max(1))), StatePayload.Tuple(listOf(ExtendedAlgebra.Null)))
        assertEquals(3.0, number(munger.append(missing, max)))
        // The arguments are in the opposite order from the append above, and the missing slot
        // still does not erase the 3.0.
        assertEquals(3.0, number(munger.delta(max, missing)))
    }

    @Test
    fun statesUnderDifferentCommandsDoNotMerge() {
        val add = CRDTState.SingletonTupleState(PrimitiveOperation.Add(1), 1L)
        val max = CRDTState.SingletonTupleState(PrimitiveOperation.Max(1), 1L)
        // The two commands differ, so no combined value is produced; the merged state is an
        // ExtendedAlgebra.Error.
        assertTrue(munger.append(add, max).state is ExtendedAlgebra.Error)
    }

    @Test
    fun nullStateIsTheIdentity() {
        val one = CRDTState.SingletonTupleState(PrimitiveOperation.Add(1), 1L)
        assertEquals(one, munger.append(CRDTState.Null, one))
        assertEquals(one, munger.append(one, CRDTState.Null))
    }

    @Test
    fun groupedStateSurvivesSerializeAndParse() {
        val group = CRDTState(
            mapOf(
                "a" to CRDTState.SingletonTupleState(PrimitiveOperation.Add(1), 4L),
                "b" to CRDTState.SingletonTupleStateWithDouble(PrimitiveOperation.Max(1), 2.5),
            )
        )
        val text = Serialize.toString(group)
        // Equality after the round trip needs both keys to return, with the Long under "a" and the
        // Double under "b" unchanged.
        assertEquals(group, Parse.fromStringOrThrow(text))
    }
}
