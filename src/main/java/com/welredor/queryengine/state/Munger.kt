/*
 * Declares delta, join and append over CRDTState; calling Munger() returns the AlgebraCombiner
 * singleton.
 */
package com.welredor.queryengine.state

interface Munger {

    fun delta(a: CRDTState, b: CRDTState): CRDTState

    fun join(a: CRDTState, b: CRDTState): CRDTState

    fun append(a: CRDTState, b: CRDTState): CRDTState

    companion object {
        @JvmStatic
        operator fun invoke(): Munger =
            AlgebraCombiner
    }
}
