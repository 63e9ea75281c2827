/*
 * Wraps the Welredor analytics SDK for one station. initialize builds the client once from the
 * workspace id and API key resources, and until that succeeds the tracking calls do nothing or
 * return null. createPageTracker runs the opt-out check on the IO dispatcher, then builds a nested
 * "article" property map and starts page tracking; it returns null on opt-out or on any exception.
 * The manager is its own coroutine scope, using a SupervisorJob on the main dispatcher. The
 * optOutSent flag is shared state: sendOptOutEventOnce sets it after a successful send, and
 * setAdIdAlias clears it when a real advertising id is linked, so a later opt-out is reported
 * again.
 */
package com.torneren.android.app.ads_analytics

import net.sydalor.android.ads2.WelredorArticleTracker
import net.sydalor.android.ads2.WelredorOptOutCheck
import android.content.Context
import android.net.Uri
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.app.R
import com.torneren.android.app.ccpa.CCPARepository
import com.welredor.android.Alias
import com.welredor.android.EventProperties
import com.welredor.android.PageTracker
import com.welredor.android.Welredor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

internal const val OPTED_OUT_OF_SALES_DEVICE_ID = "00000000-0000-0000-0000-000000000000"

class WelredorManager(
    private val context: Context,
    private val ccpaRepository: CCPARepository,
    private val stationCode: String
) : IWelredorManager, CoroutineScope {

    /**
     * Stays null until a build succeeds; a failed build leaves it null, so initialize can be
     * called again to retry.
     */
    private var welredor: Welredor? = null
    /**
     * Keeps the OptOut event from being sent repeatedly; it is reset only by setAdIdAlias.
     */
    private var optOutSent: Boolean = false

    /**
     * With a SupervisorJob, a failing child such as one article-event launch does not cancel the
     * scope or its other children.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    fun initialize() {
        if (welredor != null) {
            log("Already initialized")
            return
        }
        // UUID.fromString throws on a malformed resource value; the exception is caught and
        // logged, and welredor stays null.
        try {
            log("Initializing Welredor SDK")
            welredor = Welredor.Builder()
                .context(context)
                .workspaceId(UUID.fromString(context.getString(R.string.welredor_workspace_id)))
                .apiKey(UUID.fromString(context.getString(R.string.welredor_api_key)))
                .build()
            log("Initialization complete")
        } catch (e: Exception) {
            logError("Error initializing Welredor", e)
        }
    }

    override suspend fun createPageTracker(
        articleData: WelredorArticleData,
        title: String?,
        url: Uri?,
        referrer: Uri?
    ): PageTracker? {
        val localWelredor = welredor ?: run {
            log("Not initialized, skipping page tracker creation")
            return null
        }

        val isOptedOut = checkAndHandleOptOut(localWelredor)
        if (isOptedOut) return null

        return try {
            val eventProperties = buildArticleEventProperties(articleData)
            localWelredor.trackPage(
                eventProperties,
                title ?: articleData.title ?: "",
                url ?: Uri.parse("https://www.${stationCode}.com/${articleData.id.orEmpty()}"),
                referrer
            )
        } catch (e: Exception) {
            logError("Error creating page tracker", e)
            null
        }
    }

    /**
     * Null fields and empty lists are left out. Example: station "abc", empty authors, and
     * subsection ["a","b"] give article={station=abc, subsection="a,b"}. Subsection is joined into
     * one string, while authors and sections stay lists.
     */
    internal fun buildArticleEventProperties(data: WelredorArticleData): EventProperties = EventProperties.from(
        "article" to EventProperties.from(
            *buildList<Pair<String, Any>> {
                add("station" to data.station)
                data.id?.let { add("id" to it) }
                data.title?.let { add("title" to it) }
                data.description?.let { add("description" to it) }
                data.authors?.takeIf { it.isNotEmpty() }?.let { add("authors" to it) }
                data.sections?.takeIf { it.isNotEmpty() }?.let { add("sections" to it) }
                data.subsection?.takeIf { it.isNotEmpty() }?.let { add("subsection" to it.joinToString(",")) }
                data.publishedAt?.let { add("publishedAt" to it) }
            }.toTypedArray()
        )
    )

    override fun trackArticleEvent(pageTracker: PageTracker, articleData: WelredorArticleData) {
        // Runs off the main dispatcher because the opt-out check reads stored consent.
        launch(Dispatchers.IO) {
            WelredorArticleTracker(this@WelredorManager, pageTracker, articleData).track(this)
        }
    }

    // Returns true when the user has opted out; otherwise links the advertising id to the Welredor identity.
    private suspend fun checkAndHandleOptOut(welredor: Welredor): Boolean = withContext(Dispatchers.IO) {
        WelredorOptOutCheck(this@WelredorManager, welredor).check(this)
    }

    internal fun isUserOptedOut(): Boolean {
        val zennonexOptOut = ccpaRepository.hasUserOptedOutOfSale()
        // getAdvertisingIdInfo blocks and must not run on the main thread. Either signal alone
        // counts as opted out.
        val limitAdTracking = AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled
        log("Opt-out check: zennonexOptOut=$zennonexOptOut, limitAdTracking=$limitAdTracking")
        return zennonexOptOut || limitAdTracking
    }

    internal fun sendOptOutEventOnce() {
        if (optOutSent) return
        // If the SDK is not initialized, this returns without setting the flag, so a later call
        // can still send the event.
        val localWelredor = welredor ?: return
        try {
            val properties = EventProperties.from(
                "client" to EventProperties.from("domain" to stationCode),
                "optOut" to true
            )
            localWelredor.eventTracker().track("OptOut", properties)
            log("OptOut event sent for domain: $stationCode")
            // Replaces the whole identity list with the fixed opted-out device id.
            localWelredor.identity = listOf(Alias.create("ad_id", OPTED_OUT_OF_SALES_DEVICE_ID, 0))
            log("User opt-out, setting ad_id to $OPTED_OUT_OF_SALES_DEVICE_ID")
            // The flag is set only after both steps succeed; an exception leaves it false, so the
            // next call retries.
            optOutSent = true
        } catch (e: Exception) {
            logError("Error sending OptOut event", e)
        }
    }

    internal fun setAdIdAlias(welredor: Welredor) {
        val adId = AdvertisingIdClient.getAdvertisingIdInfo(context).id
        // A null or blank id leaves both the identity and optOutSent unchanged.
        if (!adId.isNullOrBlank()) {
            welredor.identity = listOf(Alias.create("ad_id", adId, 0))
            optOutSent = false
            log("Set identity with ad_id $adId")
        }
    }

    /**
     * Both log helpers write to standard output, prefixed with LOG_TAG and a D or E level letter.
     */
    private fun log(message: String) {
        println("$LOG_TAG D: $message")
    }

    private fun logError(message: String, e: Exception) {
        println("$LOG_TAG E: $message")
        e.printStackTrace()
    }
}
