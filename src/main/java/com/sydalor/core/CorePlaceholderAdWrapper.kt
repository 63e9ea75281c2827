/*
 * Wraps no ad data and always reports itself as both a placeholder and invalid, and cleanup has
 * nothing to release.
 */
package com.sydalor.core

class CorePlaceholderAdWrapper : CoreAdDataWrapper {
    override val coreAdData: CoreAdData? = null
    override fun cleanup() {}

    private val placeholder: Boolean = true

    override val isPlaceholder: Boolean get() {
        return placeholder
    }

    private val invalid: Boolean = true

    override val isInvalid: Boolean get() {
        return invalid
    }
}
