package com.sydalor.core

import kotlinx.serialization.Serializable

/**
 * Base class for a native ad with video data
 */
@Serializable
abstract class CoreNativeVideoAdAbstract : CoreNativeAdAbstract() {
    /**
     * This is not nullable, so every video ad must carry video data.
     */
    abstract val videoData: CoreVideoData
}
