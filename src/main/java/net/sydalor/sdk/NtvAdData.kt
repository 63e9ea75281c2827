/*
 * Wraps one core ad record for publisher callbacks. The constructor copies the record's fields
 * into read-only properties, maps the numeric ad type to AdType, and fills the native, video,
 * story or standard-display fields according to the record's class. Validity is not stored here
 * but read from the core record's atomic flag, so adType and isAdContentAvailable change as soon
 * as that flag flips. Any exception while copying goes through setInvalid, which reports the
 * failure to CoreCache and then calls cleanup to release the player and drop view references on
 * the main thread.
 */
package net.sydalor.sdk

import android.view.View
import android.view.ViewGroup
import com.iab.omid.library.nativo.adsession.AdEvents
import com.iab.omid.library.nativo.adsession.AdSession
import com.iab.omid.library.nativo.adsession.media.MediaEvents
import com.sydalor.core.AutoplaySettings
import com.sydalor.core.CoreAdData
import com.sydalor.core.CoreAdDataWrapper
import com.sydalor.core.CoreCache
import com.sydalor.core.CoreNativeAdAbstract
import com.sydalor.core.CoreNativeVideoAdAbstract
import com.sydalor.core.CoreStandardDisplayAdData
import com.sydalor.core.CoreStoryAdData
import com.sydalor.core.ISIContent
import com.sydalor.core.Log
import com.sydalor.core.VideoTracking
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import net.sydalor.sdk.injectable.NtvInjectable
import net.sydalor.sdk.video.VideoPlayer
import net.sydalor.sdk.video.VideoState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Encapsulation of ad data
 * Passed to NtvSectionAdapter callbacks such as didAssignAdToLocation and didPlaceAdInView
 */
class NtvAdData: CoreAdDataWrapper{
    override var coreAdData: CoreAdData?= null
    override var isPlaceholder = false

    /**
     * Reads as NO_FILL whenever the ad is invalid, whatever the constructor stored; for example, a
     * stored VIDEO_CLICK_TO_PLAY reads NO_FILL once the core flag is set.
     */
    var adType: AdType = AdType.NO_FILL
        get() = if(isInvalid) AdType.NO_FILL else field
        private set

    internal var videoPlayer: VideoPlayer? = null
    internal val trackedReplayVideoKeys: MutableList<String> by lazy { mutableListOf() }
    internal val trackedOnceVideoKeys: MutableList<String> by lazy { mutableListOf() }
    internal val trackedMultipleVideoKeys: MutableList<String> by lazy { mutableListOf() }
    internal var videoComplete = false

    // URL for click tracker of a DFP ad
    internal var clickTrackerDFP: String? = null
    /**
     * True when there is no core record, so an instance built with the internal no-argument
     * constructor always counts as invalid.
     */
    override val isInvalid: Boolean
        get() = coreAdData?.isInvalidAtomic ?: true

    internal var associatedInjectable: NtvInjectable? = null
    var sectionUrl: String? = null
        private set
    var customData: Map<String, String>? = null
        private set
    var placementID = 0
        private set
    var adID: Int? = null
        private set
    var campaignID: Int? = null
        private set
    var advertiserID: Int? = null
        private set
    internal var trackShareLink: String? = null
    var shareUrl: String? = null
        private set
    internal var adChoicesUrl: String? = null
    var ctaURL: String? = null
        private set
    internal var rateType = 0
    var date: Date? = null
        private set
    enum class NtvCropMode {
        ASPECT_FIT, ASPECT_FILL, PADDING
    }

    internal var omSession: AdSession? = null
    internal var omEvents: AdEvents? = null
    internal var omVideoEvents: MediaEvents? = null
    internal var vastCTAUrl: String? = null
    /**
     * The inverse of isInvalid, and false when coreAdData is null or flagged invalid.
     */
    val isAdContentAvailable: Boolean
        get() = coreAdData?.isInvalidAtomic?.not() ?: false


    /**
     * The body runs after every property initializer, so the null defaults declared further down
     * do not overwrite the values copied here.
     */
    constructor(coreAdData: CoreAdData) {

        this.coreAdData = coreAdData

        try {
            sectionUrl = coreAdData.sectionUrl
            customData = coreAdData.customParams
            placementID = coreAdData.slideIndex
            adID = coreAdData.adId
            campaignID = coreAdData.slideNum2
            advertiserID = coreAdData.adPosition
            trackShareLink = coreAdData.trackShareLink
            shareUrl = coreAdData.containerId
            adChoicesUrl = coreAdData.clickTrackerGAM2
            ctaURL = coreAdData.brand
            rateType = coreAdData.position
            // The pattern uses "HH", a 24-hour field, so no AM/PM marker is needed. A new formatter
            // is built per call because SimpleDateFormat is not thread-safe.
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            // An adTag that does not match the pattern makes parse throw, which sends the whole
            // constructor to the catch block and invalidates the ad.
            date = dateFormatter.parse(coreAdData.adTag)


            // get remaining values, depending on ad type
            adType = when(coreAdData.adType.value) {
                // Codes 1 and 4 have no case, so a value of 4 throws and the catch marks the ad
                // invalid; adType then reads NO_FILL, while fields assigned before the throw keep
                // their values.
                0 -> AdType.NATIVE
                2 -> AdType.DISPLAY
                3 -> AdType.VIDEO_CLICK_TO_PLAY
                5 -> AdType.VIDEO_SCROLL_TO_PLAY
                6 -> AdType.STANDARD_DISPLAY
                7 -> AdType.STORY
                else -> {
                    throw IllegalStateException("Invalid ad type")
                }
            }

            // These checks are independent ifs run in order; if a record matches more than one,
            // isiData ends up with the value from the last matching branch.
            if(coreAdData is CoreNativeAdAbstract){
                title = coreAdData.title
                sponsoredArticleURL = coreAdData.articleUrl
                authorName = coreAdData.author
                authorURL = coreAdData.authorUrl
                authorImageURL = coreAdData.authorImageUrl
                previewText = coreAdData.previewText
                previewImageURL = coreAdData.previewImageUrl
                isiData = coreAdData.isiContent
            }

            if(coreAdData is CoreNativeVideoAdAbstract){
                videoSources = coreAdData.videoData.src
                videoTracking = coreAdData.videoData.videoTracking
                videoBaseTrackingUrl = coreAdData.videoData.baseTrackingUrl
                videoAutoPlaySettings = coreAdData.videoData.autoplaySettings

                vastUrl = coreAdData.videoData.vastUrl
                vastTag = coreAdData.videoData.vastTag
                isiData = coreAdData.isiContent
            }


            if(coreAdData is CoreStoryAdData) {
                genericHtmlContent = coreAdData.htmlContent
                isiData = coreAdData.isiContent
            }

            if(coreAdData is CoreStandardDisplayAdData) {
                standardDisplayHeight = coreAdData.standardDisplayHeight
                standardDisplayWidth = coreAdData.standardDisplayWidth
                standardDisplayHtml = coreAdData.standardDisplayHtml
            }

        } catch (e: Exception) {
            // Clearing the location first means the failure reported by setInvalid carries a null
            // location, so no placed ad is found to mark; the core data is marked invalid here.
            locationIdentifier = null
            // setInvalid is called while the flag below is still unset, so unless the record was
            // already flagged its report goes out; setting the flag afterwards makes later
            // setInvalid calls return at once.
            setInvalid(e)
            coreAdData.isInvalidAtomic = true
        }
    }

    internal constructor() {
    }

    /**
     * adType here goes through its getter, so an invalid ad prints NO_FILL's text "Empty or
     * Invalid".
     */
    override fun toString(): String {
        val superReturnVal = super.toString()
        val adContentEnabled = isAdContentAvailable
        val type = adType
        val t = title
        val adId = adID

        return "$superReturnVal, hasAdContent: $adContentEnabled, adType: $type, title: $t, adID: $adId"
    }

    /**
     * Location the ad is associated with, stored on the core ad data
     */
    var locationIdentifier: Int?
        set(value) {
            // With no core record the assignment is dropped and the getter returns null; a stored
            // value that is not an Int also reads as null.
            this.coreAdData?.let {
                it.locationIdentifier = value
            }
        }
        get() = this.coreAdData?.locationIdentifier as? Int

    /**
     * JvmOverloads gives Java callers a no-argument form that passes a null error.
     */
    @JvmOverloads
    fun setInvalid(error: Exception? = null) {
        // Only a call on a still-valid ad reports anything; this method does not set the core
        // invalid flag itself, so a call from outside the constructor leaves isInvalid as it was.
        if (isInvalid) return
        // Without a sectionUrl nothing is reported and the player state is left alone, but cleanup
        // below still runs.
        sectionUrl?.let { sectionUrl ->
            videoPlayer?.videoState = VideoState.Invalid
            val injectableView = this.associatedInjectable?.view
            val injectableContainer = this@NtvAdData.coreAdData?.container as? ViewGroup

            // report the failed ad for this section
            CoreCache.failAdIn(
                sectionUrl,
                locationIdentifier,
                injectableView,
                injectableContainer,
                error
            )
        } ?: Log.log("Failed to create ad but sectionUrl was not set...")

        cleanup()
    }

    /**
     * Each value matches a code the constructor maps from the core type. NO_FILL's -1 is not
     * produced by that mapping and appears only through the adType getter's default and invalid
     * cases.
     */
    enum class AdType(val value: Int) {
        NATIVE(0), DISPLAY(2), VIDEO_CLICK_TO_PLAY(3), VIDEO_SCROLL_TO_PLAY(
            5
        ),STANDARD_DISPLAY(6), STORY(7), NO_FILL(-1);

        override fun toString(): String {
            return when(this){
                NATIVE -> "NtvAdTypeNative"
                DISPLAY -> "NtvAdtypeDisplay"
                VIDEO_CLICK_TO_PLAY -> "NtvAdTypeVideoClickToPlay"
                VIDEO_SCROLL_TO_PLAY -> "NtvAdTypeVideoScrollToPlay"
                STANDARD_DISPLAY -> "NtvStandardDisplayInjectable"
                STORY -> "NtvAdTypeStory"
                else -> "Empty or Invalid"
            }
        }
    }

    /**
     * These properties are set only by the constructor's type-specific branches, and they stay
     * null when the core record is not of the matching class.
     */
    var title: String? = null
        private set
    var sponsoredArticleURL: String? = null
        private set
    var authorName: String? = null
        private set
    var authorURL: String? = null
    var authorImageURL: String? = null
        private set
    var previewText: String? = null
        private set
    var previewImageURL: String? = null
        private set
    internal var isiData: ISIContent? = null
        private set
    internal var videoSources: List<String>? = null
        private set
    internal var videoTracking: VideoTracking? = null
        private set
    internal var videoBaseTrackingUrl: String? = null
        private set
    internal var videoAutoPlaySettings: AutoplaySettings? = null
        private set

    var vastUrl: String? = null
        private set
    var vastTag: String? = null
        private set
    var genericHtmlContent: String? = null
        private set
    internal var standardDisplayHeight: Int? = null
        private set
    internal var standardDisplayWidth: Int? = null
        private set
    internal var standardDisplayHtml: String? = null
        private set



    /**
     * The work is launched as a coroutine on the main dispatcher, so it happens after cleanup
     * returns; callers cannot rely on the player being released or the container cleared
     * immediately.
     */
    override fun cleanup(){
        MainScope().launch() {
           videoPlayer?.releasePlayer()
            coreAdData?.let {
                it.container = null
            }
            associatedInjectable = null
        }
    }
}
