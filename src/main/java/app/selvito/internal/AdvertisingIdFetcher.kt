/*
 * Looks up the device's advertising ID on a worker thread and stores it on the player as
 * environment. It then either reports a lost connection or starts loading the player. When
 * offline, it caches the config and notifies the listener on the main looper. Otherwise it sends
 * an early init signal from its own thread and posts applyStoredSettings to the WebView. That
 * method copies environment, app info and consent preferences into the config before serializing
 * it into the page, so environment must be set before that post.
 */
package app.selvito.internal

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.preference.PreferenceManager
import app.surrogates.ContainerType
import com.quadator.connatixplayersdk.external.models.SelvitoSDKInfo
import com.quadator.connatixplayersdk.external.models.ElementsConfig
import com.quadator.connatixplayersdk.external.models.PlayspaceConfig
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.net.MalformedURLException
import java.net.URL
import kotlinx.serialization.json.Json

/**
 * Runs off the main thread, because the advertising ID lookup blocks. It quits the given thread
 * before returning.
 */
internal class AdvertisingIdFetcher(private val player: BasePlayerView, private val thread: HandlerThread) : Runnable {
    override fun run() {
        var advertiserId = ""
        try {
            // This call blocks until the ID service answers. A null id becomes an empty string,
            // and any exception is logged below while the value stays empty.
            advertiserId =
                AdvertisingIdClient.getAdvertisingIdInfo(player.context.applicationContext).id ?: ""
            if ("00000000-0000-0000-0000-000000000000" == advertiserId) {
                advertiserId = ""
            }
        } catch (e: Exception) {
            LogConfig.log(LogLevel.ERROR, "InternalSelvitoPlayer", "Could not get advertising ID: ${e.message}")
        }
        // applyStoredSettings later copies this into appSettings.deviceID, so it is assigned
        // before either branch below.
        player.environment = advertiserId
        // When offline, both the early signal and the page load are skipped; only the cached
        // config and the listener callback happen.
        if (!BasePlayerView.isNetworkConnected(player)) {
            //Cache the config for use after reconnection
            player.cachedPlayerConfig = player.playerConfig

            // Launch connection lost callback on main thread
            Handler(Looper.getMainLooper()).post {
                notifyConnectionLost(player)
            }

            // This path returns before the quit at the end of run, so the thread has to be quit
            // here as well.
            thread.quit()
            return
        }

        // Send the early PlayerInit signal
        val playerId = player.playerConfig.playerId.toString()
        val customerId = player.playerConfig.customerId.toString()
        // takeIf keeps the content-only endpoint only when useContentOnlyDomain is true. False or
        // null gives null, and the elvis then falls back to the default endpoint; for example, a
        // null setting reads as false and picks the default.
        val trSiEndpoint = "https://tr.thecontentserver.com/tr/si?token=".takeIf {
            player.playerConfig.appSettings.useContentOnlyDomain ?: false
        } ?: "https://capi.selvito.com/tr/si?token="
        val earlyPlayerInitUrl = "$trSiEndpoint$playerId&cid=$customerId"
        try {
            // Only the URL constructor can throw MalformedURLException here. If it does, no signal
            // is sent, but the settings load below still runs.
            val url = URL(earlyPlayerInitUrl)

            // Do the network call on a background thread
            val networkThread = HandlerThread("EarliestPlayerInitThread")
            // The request runs on its own thread, so this runnable can go on to post the page load
            // without waiting for it.
            networkThread.start()
            val networkHandler = Handler(networkThread.looper)
            networkHandler.post(PlayerInitSignalTask(url, networkThread))
        } catch (ex: MalformedURLException) {
            // ignore
        }
        // Apply the stored settings and load the player on the main thread
        player.playerWebView.post {
            applyStoredSettings(player)
        }

        // Work already posted to the network thread and to the WebView runs on other loopers, so
        // quitting this thread does not cancel it.
        thread.quit()
    }

    companion object {
        /**
         * The listener is held weakly; if it is unset or has been collected, nothing is reported.
         */
        private fun notifyConnectionLost(player: BasePlayerView) {
            player.weakListener?.get()?.onConnectionChange(false)
        }

        /**
         * Writes into appSettings in place before encoding, so every value set here ends up in the
         * JSON handed to loadHtml.
         */
        fun applyStoredSettings(player: BasePlayerView) {
            val playerConfig = player.playerConfig
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(player.context)
            val packageManager = player.context.packageManager
            val packageName = player.context.packageName
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            // Falls back to the app's package name when no bundleId was set on the player.
            playerConfig.appSettings.bundleID = player.bundleId ?: player.context.packageName
            playerConfig.appSettings.deviceID = player.environment
            playerConfig.appSettings.appVersion = versionName
            playerConfig.appSettings.sdkVersion = SelvitoSDKInfo.sdkVersion
            playerConfig.appSettings.reactNativeSdkVersion =
                sharedPreferences.getString("CnxReactNativeSdkVersion", null)
            playerConfig.appSettings.flutterSdkVersion =
                sharedPreferences.getString("CnxFlutterSdkVersion", null)
            playerConfig.appSettings.connectionType = player.contextHelper.connectionType()
            // The IAB-named keys are read from the default shared preferences, where consent tools
            // for the IAB US Privacy, TCF and GPP standards keep their values. A missing key
            // leaves the field null, except cmpPresent, which defaults to false.
            playerConfig.appSettings.usPrivacyString =
                sharedPreferences.getString("IABUSPrivacy_String", null)
            playerConfig.appSettings.cmp.cmpPresent =
                sharedPreferences.getBoolean("IABConsent_CMPPresent", false)
            playerConfig.appSettings.cmp.subjectToGDPR = sharedPreferences.getString("IABConsent_SubjectToGDPR", null)
            playerConfig.appSettings.cmp.consentString = sharedPreferences.getString("IABConsent_ConsentString", null)
            playerConfig.appSettings.cmp.parsedPurposeConsents = sharedPreferences.getString("IABConsent_ParsedPurposeConsents", null)
            playerConfig.appSettings.cmp.parsedVendorConsents = sharedPreferences.getString("IABConsent_ParsedVendorConsents", null)
            playerConfig.appSettings.tcf.tcString = sharedPreferences.getString("IABTCF_TCString", null)
            playerConfig.appSettings.tcf.vendorConsents = sharedPreferences.getString("IABTCF_VendorConsents", null)
            playerConfig.appSettings.tcf.vendorLegitimateInterests = sharedPreferences.getString("IABTCF_VendorLegitimateInterests", null)
            playerConfig.appSettings.tcf.purposeConsents = sharedPreferences.getString("IABTCF_PurposeConsents", null)
            playerConfig.appSettings.tcf.purposeLegitimateInterests = sharedPreferences.getString("IABTCF_PurposeLegitimateInterests", null)
            playerConfig.appSettings.tcf.specialFeaturesOptIns = sharedPreferences.getString("IABTCF_SpecialFeaturesOptIns", null)
            playerConfig.appSettings.gpp.gppString = sharedPreferences.getString("IABGPP_HDR_GppString", null)
            // The SID list is stored as underscore-separated numbers and rewritten as compact list
            // text. For example, "2_7" becomes [2, 7], prints as "[2, 7]" and loses the space to
            // give "[2,7]". Non-numeric parts are dropped, so "2_x" gives "[2]".
            val gppSid = sharedPreferences.getString("IABGPP_GppSID", null)
            // If the key is absent, gppSid keeps the value the config already had.
            if (gppSid != null) {
                playerConfig.appSettings.gpp.gppSid = gppSid
                    .split("_")
                    .mapNotNull {
                        it.toIntOrNull()
                    }.toString()
                    .replace(" ", "")
            }

            (player.playerConfig as? ElementsConfig)?.apply {
                BasePlayerView.loadHtml(
                    player,
                    ContainerType.ELEMENTS,
                    Json.encodeToString(ElementsConfig.serializer(), this),
                    this.customerId,
                    this.playerId,
                    this.appSettings.useContentOnlyDomain ?: false
                )
            }

            (player.playerConfig as? PlayspaceConfig)?.apply {
                BasePlayerView.loadHtml(
                    player,
                    ContainerType.PLAYSPACE,
                    Json.encodeToString(PlayspaceConfig.serializer(), this),
                    this.customerId,
                    this.playerId,
                    this.appSettings.useContentOnlyDomain ?: false
                )
            }
        }
    }
}
