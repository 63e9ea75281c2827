package com.sydalor.core

import co.touchlab.stately.concurrency.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable sealed class CoreAdData {
    abstract fun getAdTag(): String
    abstract fun getAdId(): Int
    abstract fun getPlacement(): String
    abstract fun getHeadline(): String
    abstract fun getAdPosition(): Int?
    abstract fun getImpressionUrls(): List<String>?
    abstract fun getVCPMImpressionPixelUrl(): String
    abstract fun getOmsdkTracking(): List<OMSDKTrackingData>?
    abstract fun getTrackShareLink(): String
    abstract fun getDisplayName(): String?
    abstract fun getClickTrackerGAM2(): String?
    abstract fun getSlideCount():Int
    abstract fun getSlideNum2():Int
    abstract fun getCustomParams(): Map<String, String>?
    abstract fun getBrand(): String
    abstract fun getContainerId2():String
    abstract fun getPosition(): Int
    abstract fun getThirdPartyCpmTrackers(): String?
    abstract fun getThirdPartyVcpmTrackers(): String?


    internal lateinit var sysInfo: CoreSystemConfig
    /**
     * Stays NO_FILL until CoreAdDataFactory overwrites it after decoding.
     */
    internal var adType = CoreAdType.NO_FILL

    val locationIdentifier by AtomicReference<Any?>(null)
    val sectionUrl by AtomicReference("")
    val container by AtomicReference<Any?>(null)
    var shouldNotTrack by AtomicBoolean(false)
    var didTrack by AtomicBoolean(false)
    var didTrackInView by AtomicBoolean(false)
    var didTrackViewability by AtomicBoolean(false)

    /**
     * -1 means no slide number has been set yet.
     */
    val slideNum by AtomicInteger(-1)

    var clickTrackerGAM by AtomicReference<String?>(null)

    var trackDidShareCallback by AtomicReference<((String)->Unit)?>(null)

    /**
     * Runtime-only flags that are excluded from serialization, so a decoded ad always starts with
     * them false.
     */
    @Transient var isLoading by AtomicBoolean(false)
    @Transient var isPlaceholderAtomic by AtomicBoolean(false)
        private set
    @Transient var isInvalidAtomic by AtomicBoolean(false)
        protected set

    fun getAdType() = adType

    /**
     * Each mark call only ever sets its flag to true, and nothing here clears it again, so
     * repeated calls are harmless.
     */
    fun markShouldNotTrack() { shouldNotTrack = true }

    fun markDidTrack() { didTrack = true }

    fun markDidTrackInView() { didTrackInView = true }

    fun markDidTrackViewability() { didTrackViewability = true }

    fun getSysInfo(): CoreSystemConfig {
        return sysInfo
    }

    // Supported when the ad carries OMSDK tracking data or the config enables tracking
    fun hasTrackingSupport(): Boolean {
        // Returns false only when the ad has no OMSDK tracking list and the global config also
        // disables tracking.
        return if(this.getOmsdkTracking() == null && !CoreConfigService.config.enableOMTracking){
            false
        } else {
            true
        }
    }

    var slideIndex = 0
        private set

    var trackedAt: Long = 0L
        internal set

    override fun toString(): String {
        return "${super.toString()} isValid:${this.isInvalidAtomic} adType:$adType location:${this.locationIdentifier} adID:${this.getAdId()}"
    }
}
