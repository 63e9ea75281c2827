/*
 * Opens the onboarding conversation screen once, for a pending event type saved in
 * OnboardingStore. startMonitoring must run first, because it registers for activity lifecycle
 * callbacks and bus events. On the first eligible resume, the stored type is read and cleared. A
 * new chat is then started on the UI dispatcher, and navigation follows after a delay. A
 * background event arms the check again.
 */
package com.torneren.android.app.application

import android.app.Activity
import android.app.Application
import com.torneren.android.app.support.events.AppStateEvent
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.DefaultActivityLifecycleCallbacks
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.feature_df_onboarding.presentation.ChatManagerProvider
import com.torneren.android.feature_df_onboarding.ui.OnboardingConversationActivity
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity
import com.torneren.android.feature_splash.SplashActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber

class OnboardingPendingLaunchManager(
    private val dispatchers: CoroutineDispatcherProvider,
    private val onboardingStore: OnboardingStore,
    private val navigator: INavigator,
    private val chatManagerProvider: ChatManagerProvider,
    private val app: Application
) : CoroutineScope,
    Application.ActivityLifecycleCallbacks by DefaultActivityLifecycleCallbacks() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's later launches.
     */
    override val coroutineContext: CoroutineContext by lazy { dispatchers.bg + SupervisorJob() + CoroutineName(LOG_TAG) }

    /**
     * Allows one check per foreground session. It is cleared when a check runs and set again on
     * each background event.
     */
    private var shouldKeepChecking = true

    fun startMonitoring() {
        app.registerActivityLifecycleCallbacks(this)
        registerToEventBus()
    }

    override fun onActivityPreResumed(activity: Activity) {
        // Splash, location disclaimer and the onboarding screen itself never trigger the check.
        if (shouldKeepChecking && activity is HTVActivity &&
            activity !is SplashActivity &&
            activity !is LocationDisclaimerActivity &&
            activity !is OnboardingConversationActivity
        ) {
            checkIfHasPendingConversationEventToLaunch(activity)
        }
    }

    @Subscribe
    fun onAppBackground(event: AppStateEvent.OnAppBackgroundedEvent) {
        shouldKeepChecking = true
    }

    private fun checkIfHasPendingConversationEventToLaunch(activity: HTVActivity) {
        Timber.tag(LOG_TAG).i("checking if there's a pending DialogFlow event received previously in a silent push that we should launch.")
        // The flag is cleared before the store is read, so an empty store also ends checking until
        // the next background event.
        shouldKeepChecking = false

        val pendingOnboardEventType = onboardingStore.pendingOnboardEventType

        if (pendingOnboardEventType.isBlank()) {
            return
        } else {
            // Clearing the stored type means a saved event launches at most once, even after the
            // check is armed again.
            onboardingStore.pendingOnboardEventType = ""
        }

        Timber.tag(LOG_TAG).i("preparing to show Onboarding screen")

        launch(dispatchers.ui) {
            val manager = chatManagerProvider.initializeNewChatManager()
            manager.startChat()
            // The 500 ms pause follows startChat, and the activity captured at resume is the one
            // navigated from.
            delay(500)
            navigator.startOnboardingConversationActivity(activity, pendingOnboardEventType)
        }
    }
}
