// Stand-in for the IAB Open Measurement SDK's ad session API (Nativo partner build; outside code).
// A session records the events its AdEvents/MediaEvents fire, in order, in `events`, instead of
// handing them to verification scripts (the OM verification service can't be reached).
package com.iab.omid.library.nativo.adsession

import android.view.View
import java.lang.ref.WeakReference
import java.net.URL

enum class CreativeType { DEFINED_BY_JAVASCRIPT, HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO }
enum class ImpressionType { DEFINED_BY_JAVASCRIPT, UNSPECIFIED, LOADED, BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, OTHER }
enum class Owner { NATIVE, JAVASCRIPT, NONE }
enum class FriendlyObstructionPurpose { VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER }

class Partner private constructor(val name: String, val version: String) {
    companion object {
        /**
         * The name and version are not checked here, unlike the OM SDK, which throws
         * IllegalArgumentException when either is null or empty.
         */
        @JvmStatic fun createPartner(name: String, version: String) = Partner(name, version)
    }
}

class VerificationScriptResource private constructor(val vendorKey: String?, val resourceUrl: URL, val verificationParameters: String?) {
    companion object {
        @JvmStatic fun createVerificationScriptResourceWithParameters(vendorKey: String?, resourceUrl: URL, verificationParameters: String?) =
            VerificationScriptResource(vendorKey, resourceUrl, verificationParameters)
        @JvmStatic fun createVerificationScriptResourceWithoutParameters(resourceUrl: URL) =
            VerificationScriptResource(null, resourceUrl, null)
    }
}

class AdSessionContext private constructor(
    val partner: Partner, val omidJsScriptContent: String?, val verificationScriptResources: List<VerificationScriptResource>,
    val contentUrl: String?, val customReferenceData: String?
) {
    companion object {
        @JvmStatic fun createNativeAdSessionContext(
            partner: Partner, omidJsScriptContent: String?, verificationScriptResources: List<VerificationScriptResource>,
            contentUrl: String?, customReferenceData: String?
        ) = AdSessionContext(partner, omidJsScriptContent, verificationScriptResources.toList(), contentUrl, customReferenceData)
    }
}

class AdSessionConfiguration private constructor(
    val creativeType: CreativeType, val impressionType: ImpressionType, val impressionOwner: Owner,
    val mediaEventsOwner: Owner, val isolateVerificationScripts: Boolean
) {
    companion object {
        @JvmStatic fun createAdSessionConfiguration(
            creativeType: CreativeType, impressionType: ImpressionType, impressionOwner: Owner,
            mediaEventsOwner: Owner, isolateVerificationScripts: Boolean
        ): AdSessionConfiguration {
            require(impressionOwner != Owner.NONE) { "Impression owner is none" }
            return AdSessionConfiguration(creativeType, impressionType, impressionOwner, mediaEventsOwner, isolateVerificationScripts)
        }
    }
}

class AdSession private constructor(val configuration: AdSessionConfiguration, val context: AdSessionContext) {
    val events: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    var adView: WeakReference<View>? = null
        private set
    val friendlyObstructions = ArrayList<Pair<View, FriendlyObstructionPurpose>>()
    var started = false
        private set
    var finished = false
        private set

    fun registerAdView(view: View?) { if (!finished) adView = view?.let { WeakReference(it) } }
    fun addFriendlyObstruction(view: View, purpose: FriendlyObstructionPurpose, detailedReason: String?) {
        if (!finished) friendlyObstructions += view to purpose
    }
    fun removeAllFriendlyObstructions() { friendlyObstructions.clear() }
    fun start() { if (!started && !finished) { started = true; events += "sessionStart" } }
    fun finish() { if (!finished) { finished = true; events += "sessionFinish" } }
    internal fun record(event: String) {
        check(started && !finished) { "AdSession is not started" }
        events += event
    }

    companion object {
        /**
         * The session is created even if Omid has not been activated, unlike the OM SDK, which
         * throws IllegalStateException when this is called before activation.
         */
        @JvmStatic fun createAdSession(configuration: AdSessionConfiguration, context: AdSessionContext) = AdSession(configuration, context)
    }
}

class AdEvents private constructor(private val session: AdSession) {
    fun impressionOccurred() = session.record("impression:${session.configuration.impressionType}")
    fun loaded() = session.record("loaded")

    companion object {
        @JvmStatic fun createAdEvents(session: AdSession) = AdEvents(session)
    }
}
