package com.sydalor.core

import kotlinx.serialization.Serializable

/**
 * Base class for an object with native ad data
 */
@Suppress("PropertyName")
@Serializable
abstract class CoreNativeAdAbstract : CoreAdData() {
    /**
     * Subclasses must supply all of these values. Only isiContent may be null.
     */
    abstract val title: String
    abstract val description: String
    abstract val callToAction: String
    abstract val sponsoredBy: String
    abstract val isiContent: ISIContent?
    abstract val iconUrl: String
    abstract val mediaUrl: String
    abstract val landingUrl: String
}
