/*
 * Stands for an unfilled ad slot: no ad data, marked invalid, not a placeholder.
 */
package com.sydalor.core

class CoreUnfilledAdWrapper : CoreAdDataWrapper {

    override val coreAdData: CoreAdData? = null

    override val isInvalid = true

    override val isPlaceholder = false

    override fun cleanup() {
        // No data to cleanup
    }
}
