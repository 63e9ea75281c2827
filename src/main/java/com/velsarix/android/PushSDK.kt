/*
 * Holds the single SDK object and the static entry points that apps call. setConfiguration builds
 * the instance, and its init block checks for Firebase and Google Play services before it starts
 * the session timer and fetches the app config. When that fetch succeeds,
 * handleSDKAppConfigInitialLoadCompleted sets up prompts, app messages and the enabled state, then
 * runPostConfigActions drains the queue of work that was deferred through executeWhenConfigured.
 * Several paths can turn isEnabled off and report the exit to the registered lifecycle callback,
 * including a failed load, a denied or dismissed subscriber, or UDR. The application foreground
 * and background handlers pause and resume timers and decide when a new session starts.
 */
package com.velsarix.android

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.annotation.DrawableRes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.Firebase
import com.google.firebase.initialize
import com.google.firebase.messaging.RemoteMessage
import com.velsarix.android.appmessages.AppMessageController
import com.velsarix.android.badge.PNBadge
import com.velsarix.android.callbacks.PNAppMessageLifecycleCallbacks
import com.velsarix.android.callbacks.PNNotificationLifecycleCallbacks
import com.velsarix.android.callbacks.PNPermissionLifecycleCallbacks
import com.velsarix.android.callbacks.PNPlatformCallback
import com.velsarix.android.callbacks.PNPushSDKLifecycleCallbacks
import com.velsarix.android.enums.PNExitReason
import com.velsarix.android.enums.PNLogLevel
import com.velsarix.android.enums.PNPermissionResponse
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.enums.PNSubscriberStatus
import com.velsarix.android.enums.PNTrackedEventAction
import com.velsarix.android.enums.RelativeDateDisplayMetric
import com.velsarix.android.extensions.elapsedSince
import com.velsarix.android.extensions.toElapsedTimeString
import com.velsarix.android.http.HttpClient
import com.velsarix.android.http.PNConfig
import com.velsarix.android.liveactivities.LiveActivityController
import com.velsarix.android.liveactivities.LiveActivityManager
import com.velsarix.android.models.PNApplicationConfig
import com.velsarix.android.models.PNEventSourceApplication
import com.velsarix.android.models.PNNotificationChannel
import com.velsarix.android.models.PNTrackedEventApplication
import com.velsarix.android.models.PNTrackedEventSdk
import com.velsarix.android.networking.NetworkMonitor
import com.velsarix.android.providers.AppConfigProvider
import com.velsarix.android.services.PNPermissionPoller
import com.velsarix.android.session.PNSessionManager
import com.velsarix.android.session.PreferenceKeys
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements the permission callbacks itself, so that it can react to permission events before it
 * hands each one on to the callback object the app registered, if any.
 */
class PushSDK private constructor(private val initConfig: AppConfig) : PNPermissionLifecycleCallbacks {
    /**
     * Starts as true in init and is switched off by every exit path. Only the dismissal
     * re-evaluation and the re-enable branch set it back to true.
     */
    internal var isEnabled: Boolean = false
    /**
     * Becomes true once, inside the queue lock in runPostConfigActions, and is never reset.
     * executeWhenConfigured reads it to decide whether to run an action now or queue it.
     */
    internal var isLoaded: Boolean = false
    /**
     * These getters read the companion slots on each access, so a callback registered before or
     * after setConfiguration is still used.
     */
    internal val appMessageLifecycleCallbacks: PNAppMessageLifecycleCallbacks?
        get() = pnPushSDKAppMessageLifecycleCallbacks
    internal val sdkLifecycleCallbacks: PNPushSDKLifecycleCallbacks?
        get() = pnPushSDKLifecycleCallbacks
    internal val clientPermissionLifecycleCallbacks: PNPermissionLifecycleCallbacks?
        get() = pnPushSDKPermissionLifecycleCallbacks
    internal val notificationLifecycleCallbacks: PNNotificationLifecycleCallbacks?
        get() = pnPushSDKNotificationLifecycleCallbacks
    internal val platformCallbacks: PNPlatformCallback?
        get() = pnPushSDKPlatformCallback
    internal var appMessageController: AppMessageController? = null
    internal var promptsController: PermissionRequester? = null
    /**
     * Set only by the subscriber status, UDR and config failure paths.
     * handleExitWithReason(String) never sets it, so handleExit falls back to "Unknown" when it is
     * null.
     */
    internal var disabledReason: PNExitReason? = null
    /**
     * Created lazily by restartSessionTimer. Stopped on background and started again on
     * foreground.
     */
    private var sessionTimer: IntervalTimer? = null
    internal val applicationContext: Context
    internal val settings: PNSettingsManager
    internal val httpClient: HttpClient
    internal val eventManager: PNEventTracker
    internal val sessionManager: PNSessionManager
    internal val applicationConfigProvider: AppConfigProvider
    internal val liveActivityController: LiveActivityController
    /**
     * Always this instance; the permission overrides below forward to
     * clientPermissionLifecycleCallbacks.
     */
    internal val internalPermissionLifecycleCallbacks: PNPermissionLifecycleCallbacks

    companion object {
        private val TAG = "PushSDK"
        internal var instance: PushSDK? = null
        internal var pnPushSDKAppMessageLifecycleCallbacks: PNAppMessageLifecycleCallbacks? = null
        internal var pnPushSDKLifecycleCallbacks: PNPushSDKLifecycleCallbacks? = null
        internal var pnPushSDKNotificationLifecycleCallbacks: PNNotificationLifecycleCallbacks? = null
        internal var pnPushSDKPermissionLifecycleCallbacks: PNPermissionLifecycleCallbacks? = null
        internal var pnPushSDKPlatformCallback: PNPlatformCallback? = null
        @JvmField
        val PushNotifications: PushNotifications = InstanceHolder.instance
        @JvmField
        val AppMessages: AppMessages = ActivityInstanceHolder.instance
        @JvmField
        val UserProfile: UserProfile = UserProfileHolder.instance
        @JvmField
        val EComm: EComm = ECommTrackerHolder.instance
        @JvmField
        val LiveActivities: LiveActivities = LiveActivitiesConstants.instance
        /**
         * Actions queued before the first successful config load. runPostConfigActions drains it
         * once, on the thread that delivers the config.
         */
        private val postConfigActionsQueue = ConcurrentLinkedQueue<(PushSDK) -> Unit>()

        @JvmStatic
        internal fun getInstanceOrNull() = instance

        /**
         * Runs the action at once on the caller's thread when the instance exists and is loaded.
         * Otherwise it queues the action, including when setConfiguration has not run yet.
         */
        internal fun executeWhenConfigured(runnable: (PushSDK) -> Unit) {
            // The check and the enqueue share the lock that runPostConfigActions takes while it
            // flips isLoaded and copies the queue. Without the lock, an action could be added just
            // after the copy and never run.
            val loaded = synchronized(postConfigActionsQueue) {
                instance?.takeIf { it.isLoaded } ?: run {
                    postConfigActionsQueue.add(runnable)
                    null
                }
            }
            // Called outside the lock, so a slow or re-entrant action cannot block other callers
            // or the drain.
            loaded?.let { runnable(it) }
        }

        /**
         * Checks isEnabled only when the action finally runs, not when it is queued. An SDK that
         * is disabled by then skips the action silently.
         */
        internal fun executeWhenConfiguredIfEnabled(runnable: (PushSDK) -> Unit) {
            executeWhenConfigured {
                if (it.isEnabled) {
                    runnable(it)
                }
            }
        }

        /**
         * Fetches the app config for each queued call. On a fetch error the action is dropped and
         * only an error is logged.
         */
        internal fun executeWhenConfiguredIfEnabledWithConfig(runnable: (PushSDK, PNApplicationConfig) -> Unit) {
            executeWhenConfiguredIfEnabled {
                it.applicationConfigProvider.fetchConfig({ config ->
                    runnable(it, config)
                }, { error ->
                    PushLogHolder.logger.error("Error while fetching app config: ${error.message}")
                })
            }
        }

        /**
         * Only the first call creates the instance. Later calls log an error and keep the existing
         * instance, whatever app key they pass.
         */
        @JvmStatic
        fun setConfiguration(appKey: String, context: Context) {
            synchronized(this) {
                if (instance != null) {
                    PushLogHolder.logger.error("SDK is already initialized.")
                } else {
                    // The context must be the Application object itself; an Activity or other
                    // Context makes this cast throw.
                    val initConfig = AppConfig(appKey, context as Application)
                    instance = PushSDK(initConfig)
                    Firebase.initialize(context)
                }
            }
        }

        /**
         * Passes either the config or the fetch error to completion, never both.
         * executeWhenConfigured only hands over a loaded SDK, so the fetch runs once loading has
         * finished.
         */
        @JvmStatic
        fun getConfiguration(completion: (PNApplicationConfig?, Throwable?) -> Unit) {
            executeWhenConfigured { sdk ->
                if (!sdk.isLoaded) {
                    // Retry once the app messages have finished loading
                    sdk.eventManager.addEventHandler("pn_iev_app_messages_loaded") {
                        getConfiguration(completion)
                    }
                    return@executeWhenConfigured
                }
                sdk.applicationConfigProvider.fetchConfig(
                    {
                        completion(it, null)
                    },
                    {
                      completion(null, it)
                    }
                )
            }
        }

        @JvmStatic
        var logLevel: PNLogLevel
            get() = PushLogHolder.logger.logLevel
            set(level) {
                // A remotely forced debug log setting overrides any local choice, so the new level
                // is not applied. Before setConfiguration there are no settings, so the level only
                // changes in memory and is not saved.
                val sdk = instance
                val settings = sdk?.settings
                if (settings != null) {
                    val config = settings.appConfig
                    if (config?.forceDebugLogsEnabled == true) {
                        PushLogHolder.logger.debug("Attempt to set logLevel ignored due to remote enforced debug logs")
                        return
                    }
                }
                PushLogHolder.logger.logLevel = level
                // Saved by enum name, which the settings store can read back on a later launch.
                settings?.store?.put(PNSettingsKey.LOG_LEVEL.key, level.name)
            }

        /**
         * Each register method fills one static slot; registering again replaces the earlier
         * callback.
         */
        @JvmStatic
        fun registerPushSDKLifecycleCallbacks(callback: PNPushSDKLifecycleCallbacks) {
            pnPushSDKLifecycleCallbacks = callback
        }

        @JvmStatic
        fun registerPermissionLifecycleCallbacks(callback: PNPermissionLifecycleCallbacks) {
            pnPushSDKPermissionLifecycleCallbacks = callback
        }

        @JvmStatic
        fun registerPushSDKPlatformCallback(callback: PNPlatformCallback) {
            pnPushSDKPlatformCallback = callback
        }

        @JvmStatic
        fun registerAppMessageLifecycleCallbacks(callback: PNAppMessageLifecycleCallbacks) {
            pnPushSDKAppMessageLifecycleCallbacks = callback
        }

        @JvmStatic
        fun registerNotificationLifecycleCallbacks(callback: PNNotificationLifecycleCallbacks) {
            pnPushSDKNotificationLifecycleCallbacks = callback
        }

        @JvmStatic
        fun handleOnNewToken(token: String) {
            PNMessagingService.DEFAULT_VALUE
            PNMessageHandler.handleTokenRefresh(token)
        }

        @JvmStatic
        fun handleOnMessageReceived(message: RemoteMessage) {
            PNMessagingService.DEFAULT_VALUE
            PNMessageHandler.handleRemoteMessage(message)
        }

        @JvmStatic
        fun setSmallIconResourceId(@DrawableRes icon: Int) {
            PushLogHolder.logger.debug("[$TAG] Setting small icon resource")
            getInstanceOrNull()?.let {
                it.settings.store.put(PNSettingsKey.NOTIFICATION_ICON_RESOURCE.key, icon)
            }
        }

        @JvmStatic
        fun setEventSourceApplication(application: PNEventSourceApplication) {
            PNTrackedEventSdk.applicationName = application.name
            PNTrackedEventSdk.applicationVersion = application.version
        }

        @JvmStatic
        @JvmOverloads
        fun showNativeNotificationPermissionPrompt(completion: (Boolean?, PNPermissionResponse?, Throwable?) -> Unit) {
            executeWhenConfigured { sdk ->
                sdk.promptsController?.let { promptController ->
                    if (!sdk.isEnabled && sdk.disabledReason == PNExitReason.APP_CONFIG_LOAD_FAILURE) {
                        sdk.handleExit()
                        completion(null, null, IllegalStateException("SDK is disabled"))
                        return@executeWhenConfigured
                    }

                    // A stored status of 0 reports a grant and -1 reports a denial straight away,
                    // without showing a system prompt. Any other value, including none, goes on to
                    // request permission.
                    val authStatus = sdk.settings.store.getInt(PNSettingsKey.AUTHORIZATION_STATUS.key)
                    if (authStatus == 0) {
                        completion(true, PNPermissionResponse.GRANTED, null)
                        return@executeWhenConfigured
                    } else if (sdk.settings.store.getInt(PNSettingsKey.AUTHORIZATION_STATUS.key) == -1) {
                        completion(false, PNPermissionResponse.DENIED, null)
                        return@executeWhenConfigured
                    }
                    // The request result decides whether the SDK exits or restarts its heartbeat,
                    // and completion receives the result unchanged in both cases.
                    promptController.requestPermission { granted, response ->
                        if (granted == false) {
                            sdk.handleExitWithReason(PNExitReason.PERMISSIONS_DENIED)
                        } else {
                            // After a grant, the heartbeat restarts with the refreshed config; the
                            // second argument is passed as true. A fetch error is ignored here.
                            sdk.applicationConfigProvider.fetchConfig({ updatedConfig ->
                                sdk.sessionManager.startHeartbeat(updatedConfig.subscriberSessionTrackingOnly, true)
                            }, {

                            })
                        }
                        completion(granted, response, null)
                    }
                } ?: run {
                    // promptsController is created in handleSDKAppConfigInitialLoadCompleted only
                    // while the SDK is enabled, so this branch covers SDKs that were disabled
                    // before then.
                    PushLogHolder.logger.critical("PNPromptController not available")
                    completion(null, null, IllegalStateException("PNPromptController not available"))
                }
            }
        }
    }

    /**
     * Marks the SDK enabled first, so that any exit handled later in this block can switch it off.
     */
    init {
        isEnabled = true
        // Installs the security provider if needed and builds a TLSv1.2 context. Any exception is
        // logged, and initialization carries on.
        try {
            val applicationContext = initConfig.application.applicationContext
            ProviderInstaller.installIfNeeded(applicationContext)
            val ssl = SSLContext.getInstance("TLSv1.2")
            ssl.init(null, null, null)
            ssl.createSSLEngine()
        } catch (e: Exception) {
            PushLogHolder.logger.error(e.stackTraceToString())
        }
        // The order matters: settings must exist before the HTTP client reads BASE_URL from them,
        // and the event tracker and config provider both depend on settings and the HTTP client.
        applicationContext = initConfig.application.applicationContext
        settings = PNSettingsManager.getInstance(applicationContext)
        settings.store.put(PNSettingsKey.APP_ID.key, initConfig.appKey)
        httpClient = HttpClient(PNConfig(baseUrl = settings.store.getString(PNSettingsKey.BASE_URL.key)))
        eventManager = PNEventTracker(settings, httpClient, applicationContext)
        PNAppLifecycleTracker.TAG
        ActivityRunner.registerActivityCallbacks(this)
        applicationConfigProvider = AppConfigProvider(settings, httpClient, applicationContext)
        // The callback shows any pending app message when a session starts or resumes. It goes
        // through appMessageController, which is still null until app messages have loaded.
        sessionManager =
            PNSessionManager(applicationContext, settings, applicationConfigProvider, eventManager, { isNewSession ->
                appMessageController?.showPendingMessage(isNewSession)
            })
        liveActivityController = LiveActivityManager(applicationContext, eventManager, settings)
        internalPermissionLifecycleCallbacks = this@PushSDK
        PNPermissionPoller(applicationContext)

        // Failing to read the package info only loses the app version and identifier on tracked
        // events; startup continues.
        try {
            val packageInfo = applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
            PNTrackedEventApplication.version = packageInfo.versionName
            PNTrackedEventApplication.identifier = packageInfo.packageName
        } catch (e: Exception) {
            e.localizedMessage?.let { PushLogHolder.logger.error(it) }
        }
        // Stops startup early when the Firebase feature is missing. Nothing after this point runs,
        // so the config is never fetched and isLoaded stays false.
        if (!PNHelpers.isFeatureEnabled) {
            handleExitWithReason(PNExitReason.FIREBASE_LIBRARY_MISSING)
        } else {
            val googlePlayStatus = GoogleApiAvailabilityLight.getInstance()
                .isGooglePlayServicesAvailable(applicationContext)

            // A Play services update being required or in progress still counts as usable. Any
            // other status exits with GOOGLE_PLAY_SERVICES_MISSING.
            when (googlePlayStatus) {
                ConnectionResult.SUCCESS, ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED, ConnectionResult.SERVICE_UPDATING -> {
                    val logger = PushLogHolder.logger
                    logger.info("Initializing Key: ${initConfig.appKey}")
                    logger.info("Anonymous ID: ${settings.anonymousId}")
                    settings.store.getString(PNSettingsKey.EXTERNAL_ID.key)?.let {
                        logger.info("External ID: $it")
                    }
                    val lifetime = sessionManager.lifetimeStore.preferences.get<Double>("runtime", null)
                    logger.debug("SDK lifetime age: $lifetime")
                    val runtime = sessionManager.transientStore.preferences.get<Double>("runtime", null)
                    logger.debug("Current session age: $runtime")

                    val appConfig = settings.appConfig
                    // Uses the config cached from an earlier launch. On a first launch there is
                    // none, so the badge is left alone.
                    if (appConfig != null && !appConfig.disableBadgeClearing) {
                        PNBadge.setBadge(applicationContext, 0)
                    }
                    // Starts the timer that re-evaluates dismissed subscribers, before the network
                    // fetch returns.
                    restartSessionTimer()

                    // The result of this fetch drives the rest of startup: success goes to
                    // handleSDKAppConfigInitialLoadCompleted, and failure disables the SDK with
                    // APP_CONFIG_LOAD_FAILURE.
                    applicationConfigProvider.fetchConfig({
                        handleSDKAppConfigInitialLoadCompleted(it)
                    }, {
                        handleSDKLoadFailureWithError(it)
                    })
                    // These registrations happen right after the fetch is started and do not wait
                    // for its result.
                    SdkLifecycleHelper.registerHelpers(this)
                    NetworkMonitor.registerNetworkCallback(applicationContext)
                    NetworkMonitor.debouncer.addListener(eventManager)
                }

                else -> {
                    handleExitWithReason(PNExitReason.GOOGLE_PLAY_SERVICES_MISSING)
                }
            }
        }
    }

    /**
     * Converts the enum to its description. It does not store the reason in disabledReason.
     */
    internal fun handleExitWithReason(reason: PNExitReason) {
        handleExitWithReason(reason.description)
    }

    /**
     * Turns the SDK off and reports the current subscriber status and the UDR flag to the app's
     * lifecycle callback. The reason string is only logged.
     */
    internal fun handleExitWithReason(reason: String) {
        PushLogHolder.logger.warn("SDK Exited Reason: $reason")
        isEnabled = false
        val subscriberStatus = settings.subscriberStatus
        val udrStatus = settings.isUdrEnabled
        sdkLifecycleCallbacks?.onPushSDKDidExitWithSubscriberStatus(subscriberStatus, udrStatus)
    }

    /**
     * Reports the exit using the reason stored earlier by a status, UDR or config-failure path.
     */
    private fun handleExit() {
        handleExitWithReason(disabledReason?.description ?: "Unknown")
    }

    /**
     * On the first call this only builds the timer, with the re-evaluation method as its tick
     * handler. On later calls it starts the existing timer again.
     */
    private fun restartSessionTimer() {
        sessionTimer?.let {
            it.start()
            return
        }?: synchronized(this) {
            sessionTimer = IntervalTimer({ timer -> subscriberStateEvaluationTimerDidAdvance(timer) }, 0)
        }
    }

    // Re-evaluates a dismissed subscriber and re-enables the SDK once the dismissal no longer applies
    internal fun subscriberStateEvaluationTimerDidAdvance(timer: IntervalTimer) {
        // Nothing to do while the SDK is enabled or the subscriber is not DISMISSED, so a normal
        // tick returns here.
        if (isEnabled || settings.subscriberStatus != PNSubscriberStatus.DISMISSED) return

        val lifetime = sessionManager.lifetimeStore
        // Stored as "<dismissed at millis>||<allowed interval seconds>"
        val lastDismissed = lifetime.preferences.getString("sub_last_dismissed")
        var expiredDismissal: Date? = null
        if (lastDismissed != null) {
            val parts = lastDismissed.split("||")
            if (parts.size == 2) {
                val timestamp = parts[0].toLongOrNull()
                if (timestamp != null) {
                    val date = Date(timestamp)
                    val interval = parts[1].toDoubleOrNull()
                    // An example: a value of "<millis from two days ago>||86400" gives an elapsed
                    // time of about 172800 s, which is more than 86400, so the dismissal counts as
                    // expired. A malformed value leaves expiredDismissal null.
                    if (interval != null && abs(date.elapsedSince(TimeUnit.SECONDS)).toDouble() > interval) {
                        expiredDismissal = date
                    }
                }
            }
        }

        // The stored dismissal record is only examined while the lifetime settings still flag the
        // subscriber as dismissed.
        if (lifetime.settings.store.getBoolean(PNSettingsKey.IS_DISMISSED.key)) {
            val authStatus = lifetime.settings.store.getInt(PNSettingsKey.AUTHORIZATION_STATUS.key)
            val denied = authStatus == -1
            val granted = authStatus == 0
            // A reset happens only when no authorization status is stored and an expired dismissal
            // was found.
            val shouldReset = authStatus == null && expiredDismissal != null
            // A stored grant or denial also clears the dismissal record, but it leaves the enabled
            // state unchanged.
            if (denied || granted || shouldReset) {
                lifetime.preferences.remove("sub_last_dismissed")
                if (shouldReset) {
                    lifetime.settings.setDismissed(false)
                    // The status is read again after the flag is cleared. A status that is still
                    // DENIED or DISMISSED keeps the SDK off and records why.
                    when (settings.subscriberStatus) {
                        PNSubscriberStatus.DENIED -> {
                            isEnabled = false
                            disabledReason = PNExitReason.PERMISSIONS_DENIED
                        }

                        PNSubscriberStatus.DISMISSED -> {
                            isEnabled = false
                            disabledReason = PNExitReason.PERMISSIONS_DISMISSED
                        }

                        else -> {
                            // Any other status re-enables the SDK and runs the initial-load
                            // handler again. runPostConfigActions ignores that second run, because
                            // isLoaded is already true.
                            isEnabled = true
                            settings.setDismissed(false)
                            applicationConfigProvider.fetchConfig({
                                handleSDKAppConfigInitialLoadCompleted(it)
                            }, {
                                handleSDKLoadFailureWithError(it)
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the app message controller asynchronously and hands it back through completion.
     */
    private fun createAppMessageController(completion: (AppMessageController) -> Unit) {
        // Returns without calling completion when disabled or already built, so work that waits on
        // completion does not run in those cases.
        if (!isEnabled || appMessageController != null) return

        AppMessageController(
            sdk = this,
            completion = { controller, error ->
                error?.let { PushLogHolder.logger.error(it.toString()) }
                completion(controller)
            }
        )
    }

    /**
     * Only the first call does anything. Later config loads neither rerun queued actions nor fire
     * the finish-loading callback again.
     */
    private fun runPostConfigActions(config: PNApplicationConfig) {
        if (!isLoaded) {
            // The queue is copied and then cleared under the queue lock. Actions added after that
            // see isLoaded as true and run at once instead.
            val actions = synchronized(postConfigActionsQueue) {
                // Set inside the lock, so that executeWhenConfigured sees either the old state
                // with the queue still open, or the new state with direct execution.
                isLoaded = true
                val copy = ArrayList(postConfigActionsQueue)
                postConfigActionsQueue.clear()
                copy
            }
            // Queued actions run in the order they were added, on this thread and outside the
            // lock.
            actions.forEach { it(this) }
            if (isEnabled) {
                PushLogHolder.logger.debug("SDK Load Completed")
            }
            // Fired even when the SDK is now disabled, so the app always learns the final
            // subscriber status once loading ends.
            sdkLifecycleCallbacks?.onPushSDKDidFinishLoading(
                config, settings.subscriberStatus
            )
        }
    }

    /**
     * Called on the app's return to the foreground. It may start a new session, restarts the
     * timers and heartbeat, and reports any locale or time zone change.
     */
    internal fun handleApplicationDidBecomeActive() {
        // Tells the session manager that the next session event is a resume.
        sessionManager.sessionResumePending = true
        restartSessionTimer()
        (sessionManager.lifetimeStore.preferences
            .get(PreferenceKeys.LAST_BACKGROUND_TIME, -1L).takeIf { it != -1L }
            ?.let { Date(it) })?.let {
            // -1 means no background time was recorded, so the idle check is skipped. An example:
            // backgrounded 1800 s ago with a timeout of 900 gives exceeded = true, so the
            // transient session resets.
            val idleAge = abs(it.elapsedSince(TimeUnit.SECONDS).toDouble())
            val exceeded = idleAge > sessionManager.transientStore.timeoutInterval
            PushLogHolder.logger.verbose("Application idle age: ${idleAge.toElapsedTimeString()}")
            if (exceeded) {
                PushLogHolder.logger.verbose("Idle time has exceeded allowance. Starting new session")
                sessionManager.transientStore.reset()
            }
        }
        // Restarts the heartbeat with current subscription state. A fetch error is ignored, and
        // then no heartbeat starts.
        applicationConfigProvider.fetchConfig({
            sessionManager.startHeartbeat(
                it.subscriberSessionTrackingOnly, settings.isSubscribed
            )
        }, { })
        // These timers were stopped in handleApplicationDidEnterBackground.
        sessionManager.lifetimeStore.timer.start()
        sessionManager.transientStore.timer.start()
        val lastLocale = settings.store.getString(PNSettingsKey.SUBSCRIBER_LOCALE.key)
        val currentLocale = PNHelpers.localeTag(applicationContext)
        // The first launch stores the value without logging, because the last value is null, but
        // it still sends a PROFILE event. Later changes are both logged and tracked.
        if (currentLocale != lastLocale) {
            if (lastLocale?.isNotBlank() == true) {
                PushLogHolder.logger.verbose("Updating locale to $currentLocale")
            }
            settings.store.put(PNSettingsKey.SUBSCRIBER_LOCALE.key, currentLocale)
            eventManager.trackEvent(
                PNTrackedEventAction.PROFILE, hashMapOf("language" to currentLocale)
            )
        }
        val lastTimeZoneId = settings.store.getString(PNSettingsKey.SUBSCRIBER_TZ.key)
        val currentTimeZoneId = TimeZone.getDefault().id
        // Handles the time zone the same way as the locale: it stores the new ID and tracks a
        // PROFILE event only when the ID differs.
        if (currentTimeZoneId != lastTimeZoneId) {
            if (lastTimeZoneId?.isNotBlank() == true) {
                PushLogHolder.logger.verbose("Updating time zone to $currentTimeZoneId")
            }
            settings.store.put(PNSettingsKey.SUBSCRIBER_TZ.key, currentTimeZoneId)
            eventManager.trackEvent(
                PNTrackedEventAction.PROFILE, hashMapOf("time_zone" to currentTimeZoneId)
            )
        }
        // Restarts the app message retry timer only for subscribers, and only when it is not
        // already running.
        appMessageController?.let {
            if (it.settingsManager.isSubscribed) {
                it.retryTimer.takeUnless { t -> t.running }?.start()
            }
        }
    }

    /**
     * Pauses every timer and records when the app left the foreground.
     */
    internal fun handleApplicationDidEnterBackground() {
        sessionTimer?.stop()
        sessionManager.heartbeatTimer?.stop()
        // This timestamp is read on the next foreground to decide whether the idle time exceeded
        // the session timeout.
        sessionManager.lifetimeStore.preferences.put(PreferenceKeys.LAST_BACKGROUND_TIME, Date().time)
        sessionManager.lifetimeStore.timer.stop()
        sessionManager.transientStore.timer.stop()
        appMessageController?.onEnterBackground()
    }

    /**
     * Applies a freshly fetched config: it logs, sets up channels, prompts and app messages,
     * decides whether the SDK stays enabled, then drains queued actions and reports any exit.
     */
    internal fun handleSDKAppConfigInitialLoadCompleted(appConfig: PNApplicationConfig) {
        // Converts a seconds value into the unit the cap is displayed in. For example, 7200 with
        // HOURS gives 2.0, and any other metric keeps plain seconds.
        fun calculateTimeInterval(
            value: Double, metric: RelativeDateDisplayMetric
        ): Double {
            return when (metric) {
                RelativeDateDisplayMetric.MINUTES -> value / 60
                RelativeDateDisplayMetric.HOURS -> value / 3600
                RelativeDateDisplayMetric.DAYS -> value / 86400
                else -> value
            }
        }

        // A remote override that also makes the logLevel setter ignore later local changes.
        if (appConfig.forceDebugLogsEnabled) {
            PushLogHolder.logger.logLevel = PNLogLevel.VERBOSE
            PushLogHolder.logger.debug("Remote enforced debug logs have been enabled")
        }
        val logger = PushLogHolder.logger
        // UDR takes precedence in the log text, whatever the subscriber status is.
        val textStatus = if (settings.isUdrEnabled) "Deleted" else settings.subscriberStatus.name
        logger.info("Current subscription status: $textStatus")
        val subscribed = settings.isSubscribed
        if (subscribed) {
            logger.info("Subscription token: ${settings.notificationToken}")
        }
        val prompts = appConfig.frequencyCaps?.prompts
        if (prompts != null) {
            // A cap with a zero interval is not logged at all, while a missing cap is logged as
            // None.
            if (prompts.intervalSeconds > 0.0) {
                val pluralS = if (prompts.occurrences == 1) "time" else "times"
                val time = calculateTimeInterval(prompts.intervalSeconds, prompts.displayMetric)
                val metric = prompts.displayMetric.name.lowercase().let {
                    // Drops the final letter for an amount of exactly 1. For example, 3600 s with
                    // HOURS prints "1.0 hour", and 7200 s prints "2.0 hours".
                    if (time == 1.0) it.dropLast(1) else it
                }
                // An example result: "3 times over 2.0 hours".
                val globalPromptsFrequency = "${prompts.occurrences} $pluralS over $time $metric"
                logger.debug("Global Pre-Permission Prompt Frequency Cap: $globalPromptsFrequency")
            }
        } else {
            logger.debug("Global Pre-Permission Prompt Frequency Cap: None")
        }

        logger.debug("Current locale: ${settings.store.getString(PNSettingsKey.SUBSCRIBER_LOCALE.key) ?: "unknown"}")
        logger.debug("Current time zone: ${settings.store.getString(PNSettingsKey.SUBSCRIBER_TZ.key) ?: "unknown"}")
        // When the config names a default channel, that channel is created and the SDK's built-in
        // default channel is deleted if it exists, so only one default shows up.
        appConfig.defaultNotificationChannel
            ?.toNotificationChannel(applicationContext)
            ?.also { channel ->
                val manager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                logger.verbose("Creating client configured default channel $channel")
                manager.createNotificationChannel(channel)
                val defaultChannel = PNNotificationChannel.DEFAULT_CHANNEL
                val channels = manager.notificationChannels
                if (channels.any { it.id == defaultChannel.identifier }) {
                    PushLogHolder.logger.verbose("Removing SDK default channel $defaultChannel")
                    manager.deleteNotificationChannel(defaultChannel.identifier)
                }
            }
        // Created once, and only while enabled; showNativeNotificationPermissionPrompt depends on
        // it.
        if (isEnabled && promptsController == null) {
            promptsController = PermissionRequester(this)
        }
        if (appConfig.appMessagesEnabled) {
            // The IAM_SUBSCRIBE flag makes this block run once per install. It is written with
            // commit before the tracked event and the delayed init on the IO dispatcher.
            if (settings.store.getBoolean(PNSettingsKey.IAM_SUBSCRIBE.key).not()) {
                settings.store.putWithCommit(PNSettingsKey.IAM_SUBSCRIBE.key, true)
                eventManager.trackEvent(PNTrackedEventAction.IAM_SUBSCRIBE, null)

                CoroutineScope(Dispatchers.IO).launch {
                    delayedAppMessageInit(this@PushSDK)
                }
            }
            // With app messages on, queued actions wait until the controller exists. A subscribed
            // user also gets the retry timer started.
            createAppMessageController { controller ->
                appMessageController = controller
                runPostConfigActions(appConfig)
                if (subscribed) {
                    appMessageController?.let {
                        val timer = it.retryTimer
                        if (!timer.running) timer.start()
                    }
                }
            }
        }
        // UDR takes precedence over subscriber status. DENIED and DISMISSED also disable the SDK
        // before the post-config actions run and report the exit, while any other status leaves
        // the SDK enabled.
        var exitPending = true
        // isEnabled is set here after the app message controller was requested above. A controller
        // callback that arrives after this point can therefore find the SDK already disabled.
        if(settings.isUdrEnabled) {
            isEnabled = false
            disabledReason = PNExitReason.UDR
        } else {
            when (settings.subscriberStatus) {
                PNSubscriberStatus.DENIED -> {
                    isEnabled = false
                    disabledReason = PNExitReason.PERMISSIONS_DENIED
                }

                PNSubscriberStatus.DISMISSED -> {
                    isEnabled = false
                    disabledReason = PNExitReason.PERMISSIONS_DISMISSED
                }

                else -> exitPending = false
            }
        }
        // With app messages the actions run once the controller has loaded, unless the SDK is
        // disabled by now.
        if (!appConfig.appMessagesEnabled || !isEnabled) {
            // Covers the cases where the controller completion will not run queued actions: app
            // messages are off, or the SDK is disabled.
            runPostConfigActions(appConfig)
        }
        // Reports the exit after the queued actions, so the finish-loading callback arrives before
        // the exit callback.
        if (exitPending) {
            handleExit()
        }
    }

    /**
     * Logs the error and sends it to the event tracker before disabling the SDK.
     */
    internal fun handleSDKLoadFailureWithError(error: Throwable) {
        PushLogHolder.logger.error("handleSDKLoadFailureWithError: $error")
        eventManager.trackError(error, null)
        // This stored reason is what makes showNativeNotificationPermissionPrompt refuse to prompt
        // later.
        disabledReason = PNExitReason.APP_CONFIG_LOAD_FAILURE
        handleExitWithReason(disabledReason?.description ?: "Unknown")
    }

    /**
     * Passes the failure on to the app's permission callback, if one is registered.
     */
    override fun onPushSDKDidFailToRegisterForRemoteNotificationsWithError(error: Throwable) {
        clientPermissionLifecycleCallbacks?.onPushSDKDidFailToRegisterForRemoteNotificationsWithError(error)
    }

    /**
     * Logs the response and passes it on unchanged.
     */
    override fun onPushSDKDidReceivePermissionResponse(response: PNPermissionResponse) {
        PushLogHolder.logger.verbose("[$TAG] Permission response: ${response.name}")
        clientPermissionLifecycleCallbacks?.onPushSDKDidReceivePermissionResponse(response)
    }

    /**
     * A grant restarts the app message retry timer when it is idle, before the app callback is
     * notified.
     */
    override fun onPushSDKDidReceivePermissionStatusChange(permissions: PNPermissionResponse) {
        if (permissions == PNPermissionResponse.GRANTED) {
            appMessageController?.let {
                val timer = it.retryTimer
                if (!timer.running) timer.start()
            }
        }
        clientPermissionLifecycleCallbacks?.onPushSDKDidReceivePermissionStatusChange(permissions)
    }

    /**
     * Passes the device token on to the app's permission callback, if one is registered.
     */
    override fun onPushSDKDidRegisterForRemoteNotificationsWithDeviceToken(token: String) {
        clientPermissionLifecycleCallbacks?.onPushSDKDidRegisterForRemoteNotificationsWithDeviceToken(token)
    }
}
