/*
 * Returns null for a null state and the cleaned state for every other state.
 */
package com.welredor.queryengine.state

object StateCleaner : (CRDTState) -> CRDTState? {
    override fun invoke(state: CRDTState): CRDTState? = if (state.isNull()) null else state.clean()
}
