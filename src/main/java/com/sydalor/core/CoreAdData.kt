/*
 * Holds the common fields of one served ad, decoded from JSON into one of its sealed subclasses.
 * It also holds runtime tracking flags that callers set once through the mark methods. Fields
 * marked Transient are skipped by serialization, so the factory sets adType after decoding, and
 * sysInfo must be assigned before getSysInfo() is called.
 */
package com.sydalor.core

import co.touchlab.stately.concurrency.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The sealed hierarchy lets the factory pick a concrete serializer for each ad type code.
 */
@Serializable sealed class CoreAdData {
    abstract val adTag: String
    abstract val adId: Int
    abstract val placement: String
    abstract val headline: String
    abstract val adPosition: Int?
    abstract val impressionUrls: List<String>?
    abstract val vcpmImpressionPixelUrl: String
    abstract val omsdkTracking: List<OMSDKTrackingData>?
    abstract val trackShareLink: String
    abstract val displayName: String?
    abstract val clickTrackerGAM2: String?
    abstract val slideCount: Int
    abstract val slideNum2: Int
    abstract val customParams: Map<String, String>?
    abstract val brand: String
    abstract val containerId: String
    abstract val position: Int
    abstract val thirdPartyCpmTrackers: String?
    abstract val thirdPartyVcpmTrackers: String?


    @Transient internal lateinit var sysInfo: CoreSystemConfig
    /**
     * Stays NO_FILL until CoreAdDataFactory overwrites it with the type decoded from the JSON
     * adType code.
     */
    @Transient internal var adType = CoreAdType.NO_FILL

    var locationIdentifier: Any? by AtomicReference<Any?>(null)
    var sectionUrl: String by AtomicReference("")
    var container: Any? by AtomicReference<Any?>(null)
    var shouldNotTrack by AtomicBoolean(false)
    var didTrack by AtomicBoolean(false)
    var didTrackInView by AtomicBoolean(false)
    var didTrackViewability by AtomicBoolean(false)

    /**
     * Starts at -1 and is a Transient AtomicInteger, so it is never read from JSON.
     */
    @Transient val slideNum = AtomicInteger(-1)

    var clickTrackerGAM by AtomicReference<String?>(null)

    var trackDidShareCallback by AtomicReference<((String)->Unit)?>(null)

    @Transient var isLoading by AtomicBoolean(false)
    @Transient var isPlaceholderAtomic by AtomicBoolean(false)
        internal set
    @Transient var isInvalidAtomic by AtomicBoolean(false)
        internal set

    fun getAdType() = adType

    /**
     * Each mark method only sets its flag to true; none of them clears it.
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
        // Returns false only when both hold: the ad has no omsdkTracking list and the config has
        // enableOMTracking off. For example, a null list with enableOMTracking true still returns
        // true.
        return if(this.omsdkTracking == null && !CoreConfigService.config.enableOMTracking){
            false
        } else {
            true
        }
    }

    /**
     * Defaults to 0; only code in this module can change it.
     */
    var slideIndex = 0
        internal set

    var trackedAt: Long = 0L
        internal set

    override fun toString(): String {
        return "${super.toString()} isValid:${this.isInvalidAtomic} adType:$adType location:${this.locationIdentifier} adID:${this.adId}"
    }
}
