/*
 * Backs the settings screen by turning UI callbacks into rendered state, stored settings changes
 * and one-off events for the screen to act on. onScreenWentToForeground must run before anything
 * else, since it loads the config that updateViewState and the phone, link and CCPA handlers read.
 * Labels flow out through viewState, while navigation, email, dial, browser and toast requests
 * flow out through events. Eight taps on the version label cycle the API mode held in
 * ApiModeStore. Switching to feature mode waits until the user enters a domain in a dialog.
 * applyApiMode then stores the mode, refreshes the view state and toasts if the mode changed.
 */
package com.torneren.android.app.feature_settings.presentation

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.application.GetAppInformation
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.consent.ZennonexManager
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.domain.SetApiMode
import com.torneren.android.app.feature_settings.domain.GetBugReportEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSendTipsEmailInfo
import com.torneren.android.app.feature_settings.domain.GetSettingsScreenConfig
import com.torneren.android.app.feature_settings.domain.models.SettingsScreenConfig
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.SingleLiveEvent
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos
import kotlinx.coroutines.launch
import timber.log.Timber

class SettingsViewModel internal constructor(
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val apiModeStore: ApiModeStore,
    private val setApiMode: SetApiMode,
    private val getSettingsScreenConfig: GetSettingsScreenConfig,
    private val getBugReportEmailInfo: GetBugReportEmailInfo,
    private val getSendTipsEmailInfo: GetSendTipsEmailInfo,
    private val setAutoplayVideos: SetAutoplayVideos,
    private val getAppInformation: GetAppInformation,
    private val zennonexManager: ZennonexManager,
): HTVViewModel(coroutineDispatcherProvider) {

    /**
     * Set in onScreenWentToForeground; reading it before then throws
     * UninitializedPropertyAccessException, so every handler that uses it relies on the screen
     * having come to the foreground at least once.
     */
    private lateinit var settingsScreenConfig: SettingsScreenConfig

    private val _viewState = MutableLiveData<SettingsViewState>()
    val viewState: LiveData<SettingsViewState>
        get() = _viewState
    val events = SingleLiveEvent<SettingsScreenEvent>()

    /**
     * Counts version-label taps toward a mode switch; it is reset on each return to the foreground
     * and after every eighth tap, so taps never carry over between visits.
     */
    private var appVersionTapCount: Int = 0

    fun onScreenWentToForeground() {
        appVersionTapCount = 0

        // Reloaded on every foreground, so the view state built next always uses the config
        // current at that moment.
        settingsScreenConfig = getSettingsScreenConfig.execute()
        updateViewState()
    }

    fun onVideoAutoplayToggled(enabled: Boolean) {
        setAutoplayVideos.execute(enabled)
    }

    fun debugInfoButtonClicked() {
        events.postValue(SettingsScreenEvent.OpenDebugInfoScreen)
    }

    fun pushConfigsButtonClicked() {
        events.postValue(SettingsScreenEvent.OpenPushConfigScreen)
    }

    /**
     * Re-editing the stored domain is offered only while already in feature mode; in any other
     * mode the long click does nothing.
     */
    fun onServerLabelLongClicked() {
        val currentApiMode = apiModeStore.apiMode
        if (currentApiMode == "feature") {
            events.postValue(
                SettingsScreenEvent.OpenFeatureEnvInputDialog(
                    featureDomain = apiModeStore.featureDomain
                )
            )
        }
    }

    fun onAppVersionLabelClicked() {
        // Taps one through seven only count; the eighth resets the counter and advances the mode,
        // so each further switch needs eight new taps.
        appVersionTapCount ++

        if(appVersionTapCount < 8) {
            return
        }
        appVersionTapCount = 0

        val currentApiMode = apiModeStore.apiMode

        // cycles prod -> stage -> qa -> feature -> prod
        val newApiMode = when (currentApiMode) {
            "prod" -> "stage"
            "stage" -> "qa"
            "qa" -> "feature"
            "feature" -> "prod"
            else -> {
                // An unrecognized stored mode is logged as a warning with an exception carrying
                // the bad value, and the cycle restarts at prod.
                val e = Exception("Invalid API mode: $currentApiMode")
                Timber.tag(LOG_TAG).w(e, "error getting api mode")
                "prod"
            }
        }

        // Entering feature mode is deferred to onInputtedFeatureUrlInDialog; from qa, eight taps
        // open the dialog and the mode stays qa until a domain is submitted.
        if (newApiMode == "feature") {
            events.postValue(
                SettingsScreenEvent.OpenFeatureEnvInputDialog(
                    featureDomain = apiModeStore.featureDomain
                )
            )
            return
        }

        applyApiMode(newApiMode)
    }

    fun onInputtedFeatureUrlInDialog(serverUrl: String) {
        // Saved before applyApiMode runs, so the domain is already stored when the mode switches
        // to feature.
        apiModeStore.featureDomain = serverUrl
        launch(dispatchers.ui) {
            applyApiMode("feature")
        }
    }

    fun onArticleHistoryButtonClicked() {
        events.postValue(SettingsScreenEvent.OpenArticleHistoryTestScreen)
    }

    fun callStationClicked() {
        events.postValue(SettingsScreenEvent.DialNumber(phoneNumber = settingsScreenConfig.stationPhoneNumber))
    }

    fun privacyPolicyButtonClicked() {
        events.postValue(SettingsScreenEvent.LaunchExternalBrowser(settingsScreenConfig.privacyPolicyUrl))
    }

    fun ccpaButtonClicked(activityContext: Context? = null) {
        if (activityContext != null) {
            zennonexManager.showPreferences()
        } else {
            events.postValue(SettingsScreenEvent.LaunchExternalBrowser(settingsScreenConfig.ccpaUrl))
        }
    }

    fun termsAndConditionsButtonClicked() {
        events.postValue(SettingsScreenEvent.LaunchExternalBrowser(settingsScreenConfig.termsAndConditionsUrl))
    }

    fun sendTipsButtonClicked() {
        events.postValue(SettingsScreenEvent.SendTipEmail(emailDraft = getSendTipsEmailInfo.execute()))
    }

    fun reportBugsClicked() {
        events.postValue(SettingsScreenEvent.SendBugReportEmail(emailDraft = getBugReportEmailInfo.execute()))
    }

    internal fun applyApiMode(mode: String) {
        // Captured before setApiMode so the toast check compares old and new; applying qa while
        // already in qa refreshes the view but posts no toast.
        val currentMode = apiModeStore.apiMode

        setApiMode.execute(mode)
        updateViewState()

        // only toast when the mode actually changed
        if (currentMode != mode) {
            events.postValue(SettingsScreenEvent.ShowToast("Enabled ${mode} mode."))
        }
    }

    private fun updateViewState() {
        val phoneNumber = settingsScreenConfig.stationPhoneNumber
        val apiMode: String = apiModeStore.apiMode
        val isBuildConfig = apiModeStore.isBuildConfigured
        // Examples: stage from a build-configured store gives "stage (build config)", plain stage
        // gives "stage", and prod without build config gives an empty label.
        var apiModeNameString: String = when (apiMode) {
            "prod" -> if (isBuildConfig) "prod (build config)" else ""
            else -> if (isBuildConfig) "$apiMode (build config)" else apiMode
        }

        val appVersionNameString: String =
            getAppInformation.execute().appVersionName
        val ccpaString: String = settingsScreenConfig.ccpaText
        // Shown in every mode except prod, including modes reached through the tap cycle.
        val isDebugInfoButtonEnabled =
            apiModeStore.apiMode != "prod"

        // LiveData.postValue hands the value to the main thread, so this may run on any
        // dispatcher; if it is called twice before delivery, observers see only the last state.
        _viewState.postValue(
            SettingsViewState(
                stationPhoneNumber = phoneNumber,
                serverLabelText = apiModeNameString,
                versionLabelText = appVersionNameString,
                ccpaText = ccpaString,
                isDebugButtonVisible = isDebugInfoButtonEnabled,
            )
        )
    }
}
