package com.welredor.queryengine.state

object StateCleaner : (CRDTState) -> CRDTState? {
    /**
     * Null states are dropped rather than cleaned, letting callers skip them.
     */
    override fun invoke(p1: CRDTState): CRDTState? = if (p1.isNull()) null else p1.clean()
}
