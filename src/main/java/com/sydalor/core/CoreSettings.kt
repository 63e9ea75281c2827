/*
 * Holds process-wide settings flags, each backed by an atomic delegate or an atomic field, so any
 * thread can read and change them.
 */
package com.sydalor.core

import co.touchlab.stately.concurrency.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

object CoreSettings {

    var isISIEnabled: Boolean by AtomicBoolean(true)

    var testAdType: CoreTestAdType by AtomicReference(CoreTestAdType.NATIVE)

    var shouldTestSpecificAdType: Boolean by AtomicBoolean(false)

    private val placeholderModeOverrideEnabled = AtomicBoolean(false)

    var gamVersion: String? by AtomicReference<String?>(null)

    var requestType: String? by AtomicReference<String?>(null)

    var devLogsEnabled: Boolean by AtomicBoolean(false)

    var autoPrefetchEnabled: Boolean by AtomicBoolean(true)

    /**
     * Exposed as the atomic object itself rather than as a delegated Boolean, so callers go
     * through .value.
     */
    val testModeEnabled = AtomicBoolean(true)

    var placeholderMode: Boolean by AtomicBoolean(false)

    var placeholderModeOverride: Boolean by AtomicBoolean(false)

    val testAdTypeOverridden = AtomicBoolean(false)

    fun isDevLogsEnabled() = devLogsEnabled

    /**
     * Sets three values together, and testAdTypeOverridden records that the type came from this
     * call and not from the NATIVE default.
     */
    fun overrideTestAdType(type: CoreTestAdType) {
        testAdTypeOverridden.value = true
        testAdType = type
        shouldTestSpecificAdType = true
    }

    /**
     * Prefetch is on only when both the local flag and the config's enableErrorReporting are true,
     * so setting autoPrefetchEnabled alone is not enough.
     */
    fun isAutoPrefetchEnabled(): Boolean {
        return autoPrefetchEnabled && CoreConfigService.config.enableErrorReporting
    }

    fun isPlaceholderMode() = placeholderMode

    /**
     * This reads the public placeholderModeOverride property.
     */
    fun isPlaceholderModeOverride() = placeholderModeOverride

}
