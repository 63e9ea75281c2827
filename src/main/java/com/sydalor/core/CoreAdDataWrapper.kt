/*
 * Gives access to an ad's data, its placeholder and invalid states, and cleanup.
 */
package com.sydalor.core

interface CoreAdDataWrapper {
    val isInvalid: Boolean
    val isPlaceholder: Boolean
    val coreAdData: CoreAdData?
    fun cleanup()
}
