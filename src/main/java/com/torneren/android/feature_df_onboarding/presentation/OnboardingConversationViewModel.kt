/*
 * Runs an onboarding chat against Dialogflow. User answers to alert checkboxes, multiple-choice
 * questions, an email entry and a location permission prompt are shown as one text but sent as a
 * different hidden response text, with side effects such as saving alert subscriptions, enabling
 * weather alerts and updating Braze. initializeChat must be called first, because chatManager is
 * lateinit and chatMessages reads through it. Interactive messages are disabled before a send and
 * re-enabled when the send returns Either.Left. Weather-alert checkbox states are kept so that a
 * later permission grant or email entry can still subscribe to them.
 */
package com.torneren.android.feature_df_onboarding.presentation

import androidx.lifecycle.LiveData
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.LOG_TAG
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG as miscLogTag
import com.elnefen.dialogflow.domain.model.DetectIntentResponse
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.application.OnboardingStore
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.push.UserPushSubscriptionsManager
import com.torneren.android.app.utils.AndroidDispatchers
import com.torneren.android.app.utils.BackgroundJobsController
import com.torneren.android.app.utils.DataUtils
import com.torneren.android.app.utils.SingleLiveEvent
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.app.domain.WeatherAlertsEnabler
import kotlinx.coroutines.launch
import timber.log.Timber

class OnboardingConversationViewModel(
    private val appConfigManager: AppConfigManager,
    private val locationDisclaimerManager: ILocationDisclaimerManager,
    private val zipTracker: IActiveZipTracker,
    private val onboardingStore: OnboardingStore,
    private val weatherAlertsEnabler: WeatherAlertsEnabler,
    private val backgroundJobsController: BackgroundJobsController,
    private val chatManagerProvider: ChatManagerProvider,
    private val brazeAnalytics: BrazeAnalytics,
    private val userPushSubscriptions: UserPushSubscriptionsManager
) : HTVViewModel(AndroidDispatchers) {

    /**
     * Accessing this before initializeChat throws UninitializedPropertyAccessException, and so
     * does reading chatMessages.
     */
    private lateinit var chatManager: ChatManager

    val chatMessages: LiveData<List<ChatMessage>>
        get() = chatManager.displayedMessages
    val finishOnboardingEvent = SingleLiveEvent<Unit>()

    /**
     * Stays empty until onWxAlertsObjectAnswered runs; while it is empty, subscribeToWeatherAlerts
     * returns without doing anything.
     */
    private var weatherAlertsStates = listOf<ChatMessage.AlertsObject.AlertCheckboxState>()

    fun initializeChat(firstEventToSend: String) {
        // Reuses the provider's current manager when there is one, so a recreated view model
        // continues the same chat instead of starting a new one.
        chatManager = chatManagerProvider.getCurrentChatManager() ?: chatManagerProvider.initializeNewChatManager()
        launch {
            // Both calls run in one coroutine, so the first event is sent only after startChat has
            // returned.
            chatManager.startChat()
            chatManager.sendEvent(firstEventToSend)
        }
    }

    fun onCloseClicked() {
        onUserCompletedOnboarding()
    }

    private fun onUserCompletedOnboarding() {
        onboardingStore.skipWalkthrough = true
        // Releasing the manager makes the next initializeChat build a fresh one rather than resume
        // this chat.
        chatManagerProvider.releaseCurrentChatManager()
        finishOnboardingEvent.postValue(Unit)
    }

    /**
     * Used for non-weather alerts: no permission checks apply, so any checked box sends the
     * authorized response.
     */
    fun onAlertsObjectAnswered(alertsObject: ChatMessage.AlertsObject) {
        val checkboxStates =
            alertsObject.checkboxStates.filterIsInstance<ChatMessage.AlertsObject.AlertCheckboxState>()

        updateAlertStatesOnBrazeAndLocalStorage(checkboxStates)

        if (checkboxStates.none { it.isChecked }) {
            answerAlertsObject(alertsObject, alertsObject.didNotSubscribeResponse)
            return
        }

        answerAlertsObject(alertsObject, alertsObject.didSubscribeResponseSet.authorized)
    }

    fun onWxAlertsObjectAnswered(
        alertsObject: ChatMessage.AlertsObject,
        hasLocationPermission: Boolean,
        canStillAskLocationPermission: Boolean,
        hasBackgroundLocationPermission: Boolean,
        canStillAskBackgroundLocationPermission: Boolean,
        wasEverAskedLocationPermission: Boolean
    ) {
        // Stored for later use by subscribeToWeatherAlerts, which may run after a permission grant
        // or an email entry.
        weatherAlertsStates = alertsObject.checkboxStates.filterIsInstance<ChatMessage.AlertsObject.AlertCheckboxState>()

        val checkedAlertsStates = weatherAlertsStates.filter { it.isChecked }

        val checkedAlertsStateTypes = checkedAlertsStates.map { it.alert.type }
        println("$LOG_TAG D: onWxAlertsObjectAnswered: $checkedAlertsStateTypes")
        println("$LOG_TAG D: hasLocationPermission: $hasLocationPermission; hasBackgroundLocationPermission: $hasBackgroundLocationPermission")

        // Subscription happens now only with both foreground and background location; otherwise
        // onLocationPermissionRequestFinished or setAttributesAgain can subscribe later from the
        // stored states.
        if (hasLocationPermission && hasBackgroundLocationPermission) {
            launch { subscribeToWeatherAlerts() }
        } else {
            Timber.tag(miscLogTag)
            Timber.w("Location permissions not granted. Not subscribing to weather alerts.")
        }

        // The subscription above is launched even when nothing is checked; in that case it enables
        // no alert types and only updates the Braze zip and schedules jobs.
        if (weatherAlertsStates.none { it.isChecked }) {
            answerAlertsObject(alertsObject, alertsObject.didNotSubscribeResponse)
            return
        }

        // Branches are checked in order. For example, location granted, background missing and no
        // longer askable, and wasEverAsked true gives denied; location missing but still askable
        // gives notDetermined.
        val textToSend: String = if (hasLocationPermission && hasBackgroundLocationPermission) {
            alertsObject.didSubscribeResponseSet.authorized
        } else if (!hasLocationPermission && canStillAskLocationPermission) {
            alertsObject.didSubscribeResponseSet.notDetermined
        } else if (!hasBackgroundLocationPermission && canStillAskBackgroundLocationPermission) {
            alertsObject.didSubscribeResponseSet.notDetermined
        } else if (!wasEverAskedLocationPermission) {
            alertsObject.didSubscribeResponseSet.notDetermined
        } else {
            alertsObject.didSubscribeResponseSet.denied
        }

        answerAlertsObject(alertsObject, textToSend)
    }

    /**
     * The message is locked before sending so it can't be answered twice, and it is unlocked again
     * only if Dialogflow returns Either.Left.
     */
    private fun answerAlertsObject(alertsObject: ChatMessage.AlertsObject, textToSend: String) {
        launch {
            // Labels are built from every checked checkbox state, joined by newlines, and shown as
            // the user's message in place of textToSend.
            val checkedAlertStatesLabels = getCheckedAlertsNames(alertsObject.checkboxStates)
            chatManager.replaceMessage(alertsObject.id, alertsObject.copy(shouldAllowInteraction = false))
            val response = sendTextToDialogFlowButDisplayAnother(textToSend, checkedAlertStatesLabels)
            if (response is Either.Left) {
                chatManager.replaceMessage(alertsObject.id, alertsObject.copy(shouldAllowInteraction = true))
            }
        }
    }

    /**
     * Picks authorized, denied or notDetermined from the permission flags; a user who was never
     * asked gets notDetermined.
     */
    fun onQuestionAnswered(
        questionAnswer: ChatMessage.QuestionAnswer,
        answer: ChatMessage.QuestionAnswer.Answer,
        hasLocationPermissions: Boolean,
        wasEverAskedLocationPermission: Boolean
    ) {
        launch {
            chatManager.replaceMessage(questionAnswer.id, questionAnswer.copy(shouldAllowInteraction = false))
            val textToSend = if (hasLocationPermissions) {
                answer.responseSet.authorized
            } else if (wasEverAskedLocationPermission) {
                answer.responseSet.denied
            } else {
                answer.responseSet.notDetermined
            }
            val response = sendTextToDialogFlowButDisplayAnother(textToSend, answer.text)
            if (response is Either.Left) {
                // On failure the original questionAnswer is restored, which brings back whatever
                // interaction flag it carried.
                chatManager.replaceMessage(questionAnswer.id, questionAnswer)
            }
        }
    }

    fun onKeyboardEntrySubmitted(text: String, hasLocationPermissions: Boolean, hasBackgroundLocationPermission: Boolean) {
        println("$LOG_TAG D: onKeyboardEntrySubmitted: $text")
        // Acts only while an EmailEntry message is among the displayed messages, and only on the
        // first one; otherwise the submission is ignored.
        chatMessages.value?.filterIsInstance<ChatMessage.EmailEntry>()?.firstOrNull()?.let { emailEntry ->
            launch {
                chatManager.eraseMessage(emailEntry)
                // The typed text is displayed and grantedResponse is sent whether or not the text
                // is a valid email; only the Braze steps below depend on validity.
                sendTextToDialogFlowButDisplayAnother(emailEntry.grantedResponse, text)
                if (DataUtils.isEmailValid(text)) {
                    println("$LOG_TAG D: $text is a valid email")
                    val appConfig = appConfigManager.appConfig
                    brazeAnalytics.setUserEmail(text)

                    // appConfig may be null, in which case a null group id is passed.
                    brazeAnalytics.sendAddedToSubscriptionGroupEvent(appConfig?.dialogflow_subscription_group_id)

                    // After the Braze user is switched to the email, push attributes are set again
                    // so the new user carries them.
                    brazeAnalytics.changeUser(text)
                    setAttributesAgain(hasLocationPermissions, hasBackgroundLocationPermission)
                }
            }
        }
    }

    /**
     * Re-subscribes to the stored weather alerts only when both location permissions are held.
     */
    private suspend fun setAttributesAgain(hasLocationPermissions: Boolean, hasBackgroundLocationPermission: Boolean) {
        userPushSubscriptions.setPushAlertsAttributesAgain()
        if (hasLocationPermissions && hasBackgroundLocationPermission) {
            launch { subscribeToWeatherAlerts() }
        }
    }

    fun onLocationPermissionRequestFinished(hasLocationPermissions: Boolean, hasBackgroundLocationPermission: Boolean) {
        // Acts only when an OSLocationPermission message is displayed.
        chatMessages.value?.filterIsInstance<ChatMessage.OSLocationPermission>()?.firstOrNull()?.let { locationRequestMessage ->
            if (hasLocationPermissions) {
                // Falls back to -1 when no app config is loaded.
                val locationDisclaimerVersion = appConfigManager.appConfig?.location_disclaimer_version ?: -1
                locationDisclaimerManager.onUserAcceptedLocationDisclaimer(locationDisclaimerVersion)
                zipTracker.updateCurrentUserLocation()
            }

            launch {
                chatManager.eraseMessage(locationRequestMessage)
                // Either permission missing leads to the denied response, and no alerts are
                // subscribed.
                if (!hasLocationPermissions || !hasBackgroundLocationPermission) {
                    chatManager.sendText(locationRequestMessage.deniedResponse, false)
                } else {
                    chatManager.sendText(locationRequestMessage.grantedResponse, false)
                    subscribeToWeatherAlerts()
                }
            }
        }
    }

    /**
     * Maps each checked type to its enabler toggle; types other than the three listed are skipped.
     * The zip update and job scheduling run even when no type matched.
     */
    private suspend fun subscribeToWeatherAlerts() {
        if (weatherAlertsStates.isEmpty()) return
        val checkedAlertsStates = weatherAlertsStates.filter { it.isChecked }
        val checkedAlertsStateTypes = checkedAlertsStates.map { it.alert.type }
        println("$LOG_TAG D: subscribeToWeatherAlerts: ${checkedAlertsStateTypes.joinToString()}")
        checkedAlertsStateTypes.forEach { alertType ->
            when (alertType) {
                "weather" -> { weatherAlertsEnabler.toggleSevereWeatherAlerts(true, false) }
                "lightning" -> { weatherAlertsEnabler.toggleLightningNearbyAlerts(true, false, false) }
                "precipitation" -> { weatherAlertsEnabler.toggleStormApproachingAlerts(true, false, false) }
            }
        }
        brazeAnalytics.updateBrazeCurrentZip()
        backgroundJobsController.scheduleJobs()
    }

    /**
     * The displayed text is added locally before sending, so it stays visible even if the send
     * fails; the Either from sendText is returned so callers can restore interaction.
     */
    private suspend fun sendTextToDialogFlowButDisplayAnother(textToSend: String, textToDisplayAsSent: String): Either<Throwable, DetectIntentResponse> {
        chatManager.displayMessages(listOf(ChatMessage.Text(isReceived = false, text = textToDisplayAsSent)))
        return chatManager.sendText(textToSend, false)
    }

    private fun updateAlertStatesOnBrazeAndLocalStorage(alerts: List<ChatMessage.AlertsObject.AlertCheckboxState>) {
        // If two states share the same alert, the later one wins in the map.
        val pushAlertStates = alerts.associate { it.alert to it.isChecked }
        userPushSubscriptions.updateAlertSubscriptions(pushAlertStates)
    }

    private fun getCheckedAlertsNames(alertCheckboxStates: List<ChatMessage.AlertsObject.CheckboxState>) =
        alertCheckboxStates
            .filter { it.isChecked }
            .joinToString("\n") { it.text }
}
