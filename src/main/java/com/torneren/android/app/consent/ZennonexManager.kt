package com.torneren.android.app.consent

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.app.ccpa.CCPARepository
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.zennonex.android.Zennonex
import com.zennonex.android.ZennonexSdk
import com.zennonex.android.data.Consent
import com.zennonex.android.data.HideExperienceStatus
import com.zennonex.android.data.ZennonexConfig
import com.zennonex.android.data.WillShowExperienceType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Manages interaction with the Zennonex SDK to track consent
 */
class ZennonexManager(
    private val stationCode: String,
    private val logLevel: Zennonex.LogLevel = Zennonex.LogLevel.DEBUG,
    private val ccpaRepository: CCPARepository,
    dispatchers: CoroutineDispatcherProvider
) : CoroutineScope {

    // Add coroutine support for event emissions
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatchers.io

    // Keep track of listeners to avoid adding the same listener multiple times
    private val listeners = mutableSetOf<Zennonex.Listener>()

    // Events that can be observed by consumers
    private val mutableEvents = MutableSharedFlow<ZennonexEvent>()
    /**
     * Collectors only see events emitted while they are subscribed; there is no replay.
     */
    val events: SharedFlow<ZennonexEvent> = mutableEvents.asSharedFlow()

    private var zennonex: Zennonex? = null
    /**
     * Stays null until the first onConsentUpdated, then always holds true or false.
     */
    private var optOutOfSale: Boolean? = null
    /**
     * Starts null, so the first stored GPP string, even a null one, differs from it unless the
     * stored value is itself null.
     */
    private var lastGppString: String? = null

    private val zennonexListener: Zennonex.Listener = object : Zennonex.Listener {
        override fun onConfigUpdated(config: ZennonexConfig?) {
            println("ZennonexManager D: onConfigUpdated: config = ${Gson().toJson(config)}")

            // Listeners are called on whatever thread the SDK delivers on. The set is not
            // synchronised against initializeZennonexInstance clearing it.
            listeners.forEach { it.onConfigUpdated(config) }
        }

        override fun onConsentUpdated(consent: Consent) {
            println("ZennonexManager D: onConsentUpdated: consent = ${Gson().toJson(consent)}")

            // Update all relevant Zennonex consent values in our data source
            updateZennonexConsent()

            // Read the opt-out purpose from the consent to get the actual opt-out status
            optOutOfSale = consent.purposes?.get("us_opt_out_of_sale_targeted_advertising")?.equals(false) == true

            // Save the raw opt-out status
            val hasOptedOut = if (optOutOfSale == true) 1 else 0
            // The repository is written even when purposes is null or the key is absent; both
            // cases store 0 (not opted out).
            ccpaRepository.saveUserHasOptOutSale(hasOptedOut)

            // Set the correct US Privacy string format based on the opt-out status
            // Format: 1YYY = opted out, 1YNY = not opted out
            val ccpaString = if (hasOptedOut == 1) "1YYY" else "1YNY"
            // Only the fourth character differs: "1YYY" when hasOptedOut is 1, "1YNY" otherwise.
            ccpaRepository.saveCCPAUSPrivacyString(ccpaString)

            println("$LOG_TAG D: Updated CCPA string to $ccpaString based on opt-out status")

            // Listeners are notified only after the repository holds the new opt-out status and US
            // Privacy string.
            listeners.forEach { it.onConsentUpdated(consent) }
        }

        override fun onDismiss(status: HideExperienceStatus) {
            println("ZennonexManager D: onDismiss: status = ${status.name}")

            // Listeners get every dismiss status, including WillNotShow, which the event flow
            // skips.
            listeners.forEach { it.onDismiss(status) }

            // Emit WebViewDismissed event using the generalized event system
            // Skipped when the experience will not be shown
            if (status != HideExperienceStatus.WillNotShow) {
                // The event is emitted on a coroutine because emit suspends until collectors take
                // it. With no collectors, it completes without delivery, since the flow has no
                // replay.
                launch {
                    try {
                        println("ZennonexManager D: Attempting to emit WebViewDismissed event")
                        mutableEvents.emit(ZennonexEvent.WebViewDismissed)
                        println("ZennonexManager D: Successfully emitted WebViewDismissed event")
                    } catch (e: Exception) {
                        println("ZennonexManager E: Failed to emit WebViewDismissed event")
                        e.printStackTrace()
                    }
                }
            }
        }

        override fun onEnvironmentUpdated(environment: String?) {
            println("ZennonexManager D: onEnvironmentUpdated: environment = $environment")

            listeners.forEach { it.onEnvironmentUpdated(environment) }
        }

        override fun onError(errMsg: String?) {
            println("ZennonexManager E: onError: errMsg = $errMsg")

            listeners.forEach { it.onError(errMsg) }
        }

        // Stored values are refreshed before the change check, because the check reads from the
        // repository.
        override fun onGPPUpdated(values: Map<String, Any>) {
            println("ZennonexManager D: onGPPUpdated: $values")

            // Update all relevant Zennonex consent values in our data source
            updateZennonexConsent()

            // Emit ConsentValuesUpdated event to trigger an OpenWrap GPP update
            notifyConsentValuesUpdated()

            listeners.forEach { it.onGPPUpdated(values) }
        }

        override fun onHasShownExperience() {
            println("ZennonexManager D: onHasShownExperience")

            listeners.forEach { it.onHasShownExperience() }
        }

        override fun onIdentitiesUpdated(identities: String?) {
            println("ZennonexManager D: onIdentitiesUpdated: identities = $identities")

            listeners.forEach { it.onIdentitiesUpdated(identities) }
        }

        override fun onJurisdictionUpdated(jurisdiction: String?) {
            println("ZennonexManager D: onJurisdictionUpdated: jurisdiction = $jurisdiction")

            listeners.forEach { it.onJurisdictionUpdated(jurisdiction) }
        }

        override fun onRegionInfoUpdated(regionInfo: String?) {
            println("ZennonexManager D: onRegionInfoUpdated: regionInfo = $regionInfo")

            listeners.forEach { it.onRegionInfoUpdated(regionInfo) }
        }

        override fun onShow() {
            println("ZennonexManager D: onShow")

            listeners.forEach { it.onShow() }
        }

        override fun onTCFUpdated(values: Map<String, Any>) {
            println("ZennonexManager D: onTCFUpdated: $values")

            listeners.forEach { it.onTCFUpdated(values) }
        }

        override fun onUSPrivacyUpdated(values: Map<String, Any>) {
            println("ZennonexManager D: onUSPrivacyUpdated: $values")

            listeners.forEach { it.onUSPrivacyUpdated(values) }
        }

        override fun onWillShowExperience(type: WillShowExperienceType) {
            println("ZennonexManager D: onWillShowExperience: type = ${type.name}")

            listeners.forEach { it.onWillShowExperience(type) }
        }
    }

    /**
     * Emits ConsentValuesUpdated when the stored GPP string differs from the last one seen
     */
    private fun notifyConsentValuesUpdated() {
        // This runs on the io dispatcher, so lastGppString is read and written under a lock to
        // emit once per change.
        launch {
            try {
                // This reads the string that updateZennonexConsent has just stored. Callers must save
                // it first, as onGPPUpdated does, or the comparison sees the old value.
                val currentGppString = ccpaRepository.IABGppHDRGppString

                // Update the tracking variable
                val previousGppString = synchronized(this@ZennonexManager) {
                    lastGppString.also { lastGppString = currentGppString }
                }

                // Check if GPP string has actually changed before notifying SDK
                if (currentGppString != previousGppString) {
                    println("ZennonexManager D: GPP string changed from '$previousGppString' to '$currentGppString'")
                    println("ZennonexManager D: Emitting ConsentValuesUpdated event to trigger OpenWrap GPP update")

                    // lastGppString is set before the emit, so a failed emit still counts this
                    // string as seen. The same value will not trigger another
                    // ConsentValuesUpdated.
                    mutableEvents.emit(ZennonexEvent.ConsentValuesUpdated)
                }
            } catch (e: Exception) {
                println("ZennonexManager E: Failed to emit ConsentValuesUpdated event")
                e.printStackTrace()
            }
        }
    }

    fun initializeZennonexInstance(
        fragmentManager: FragmentManager,
        context: Context,
    ) {
        // Clear existing listeners and reset state when reinitializing
        println("ZennonexManager D: Clearing all Zennonex listeners")
        // Clearing here drops every listener registered before this call. Any consumer must
        // register again after each reinitialisation.
        listeners.clear()
        // The previous instance is dropped before the new one is built, so showConsent and
        // showPreferences do nothing until create returns.
        zennonex = null

        println("ZennonexManager D: Creating new Zennonex instance")

        val organizationCode = "elnefen_tv"
        // A station with no entry in the map gets an empty property code rather than failing here.
        val propertyCode = ZennonexConstants.STATION_TO_PROPERTY_CODE_MAP[stationCode] ?: ""
        val environment = null // Uses default environment

        // Use the unique identifier for Zennonex identities
        val zennonexUniqueId = ccpaRepository.getOrCreateZennonexUniqueId()
        println("ZennonexManager D: Using Zennonex unique ID: $zennonexUniqueId")

        // zennonexListener is passed at creation, so SDK callbacks can reach this manager as soon as
        // create returns.
        zennonex = ZennonexSdk.create(
            context,
            fragmentManager,
            organizationCode,
            propertyCode,
            environment,
            zennonexListener,
            null,
            logLevel
        ).also {
            // Set the jurisdiction to "default"
            it.setJurisdiction("default")

            // Register the unique identifier as a Zennonex identity
            it.setIdentities(mapOf("zennonex_android_uuid" to zennonexUniqueId))

            // Loading happens last, after jurisdiction and identities are set, so the first load
            // already carries them.
            it.load(true)
        }
    }

    fun showConsent() {
        zennonex?.showConsent()
    }

    fun showPreferences() {
        // With no instance created yet, this and showConsent silently do nothing.
        zennonex?.showPreferencesTab(
            listOf(Zennonex.PreferencesTab.RIGHTS, Zennonex.PreferencesTab.SUBSCRIPTIONS),
            Zennonex.PreferencesTab.RIGHTS,
            false,
            false,
            40,
        )
    }

    /**
     * Updates all relevant Zennonex consent values in our data source
     */
    fun updateZennonexConsent() {
        // Any exception is logged and swallowed, so a failed read or save leaves earlier stored
        // values in place without telling the caller.
        try {
            println("ZennonexManager D: Update consent values in CCPALocalDataSource. Saved strings are:")

            // Get all relevant values from Zennonex
            val version = zennonex?.getSavedString("IABGPP_HDR_Version")
            val sections = zennonex?.getSavedString("IABGPP_HDR_Sections")
            val gppStringHDR = zennonex?.getSavedString("IABGPP_HDR_GppString")
            val inAppGppSID = zennonex?.getSavedString("IABGPP_GppSID")
            val inAppGppUsnatSID = zennonex?.getSavedString("IABGPP_usnat_GppSID")

            // Print the values with visible logging
            println("ZennonexManager D: IABGPP_HDR_Version: $version")
            println("ZennonexManager D: IABGPP_HDR_Sections: $sections")
            println("ZennonexManager D: IABGPP_HDR_GppString: $gppStringHDR")
            println("ZennonexManager D: IABGPP_GppSID: $inAppGppSID")
            println("ZennonexManager D: IABGPP_usnat_GppSID: $inAppGppUsnatSID")

            // Save all values to repository
            ccpaRepository.saveIABGppHdrVersion(version)
            ccpaRepository.saveIABGppHdrSections(sections)
            // onGPPUpdated relies on this save to detect a change in notifyConsentValuesUpdated.
            ccpaRepository.saveIABGppHDRGppString(gppStringHDR)
            ccpaRepository.saveIABGppSID(inAppGppSID)
            ccpaRepository.saveIABGppUsnatGppSID(inAppGppUsnatSID)
        } catch (e: Exception) {
            println("ZennonexManager E: Error updating consent values")
            e.printStackTrace()
        }
    }
}
