/*
 * Drives in-app messages for the SDK. Construction fetches the subscriber's message list over
 * HTTP, and each successful response replaces appMessages and rebuilds the session-start list.
 * selectNextMessage filters by redisplay timer and eligibility, sorts, and applies a global
 * frequency cap; showMessageById, onConditionSet and showPendingMessage then call presentMessage,
 * which sets lastPresentedMessage before recordDisplay reads it. recordDisplay writes view history
 * to the session stores, arms timers and builds the presenter on the main thread. displayedMessage
 * and presenter together block new presentations until dismissCurrentMessage clears them, and
 * backgrounding moves the shown message into storedMessage for a later forced re-presentation.
 */
package com.velsarix.android.appmessages

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import com.velsarix.android.ActivityLifecycleObserver
import com.velsarix.android.IntervalTimer
import com.velsarix.android.PNEventTracker
import com.velsarix.android.PNHelpers
import com.velsarix.android.PNListener
import com.velsarix.android.PushLogHolder
import com.velsarix.android.PNSettingsManager
import com.velsarix.android.PushSDK
import com.velsarix.android.enums.DeviceOrientation
import com.velsarix.android.enums.PNSessionScope
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.enums.PNTrackedEventAction
import com.velsarix.android.exceptions.PNSubscriberConflict
import com.velsarix.android.util.JsonConfig
import com.velsarix.android.http.HttpMethod
import com.velsarix.android.http.Request
import com.velsarix.android.http.HttpClient
import com.velsarix.android.http.RequestBuilder
import com.velsarix.android.models.PNAppMessage
import com.velsarix.android.models.PNAppMessageInteraction
import com.velsarix.android.models.PNAppMessageInteractionType
import com.velsarix.android.models.PNApplicationConfig
import com.velsarix.android.models.PNTrackedEvent
import com.velsarix.android.models.ResponseWrapper
import com.velsarix.android.session.AppMessageStore
import com.velsarix.android.session.PNSessionManager
import com.velsarix.android.session.PreferenceKeys
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.Date

/**
 * Registered in the lifecycle registry under a fixed key during init so orientation changes reach
 * onOrientationChanged; completion receives this controller and either null or the failure from
 * the first fetch.
 */
internal class AppMessageController(
    val sdk: PushSDK,
    completion: (AppMessageController, Throwable?) -> Unit
) : PNListener {
    // Timers
    var displayTimer: IntervalTimer? = null
    /**
     * Fires after a dismissal or when no candidate qualified; it presents the best session-start
     * candidate, which showMessageById rejects if a message is already displayed.
     */
    val nextMessageTimer = IntervalTimer({
        selectNextMessage(sessionStartMessages)?.let { next ->
            showMessageById(next)
        }
    }, 0L)
    /**
     * Reloads the list only when nothing is displayed and no presenter exists, so a refresh never
     * replaces state under a visible message; it is started only from showPendingMessage for
     * subscribed users.
     */
    val retryTimer = IntervalTimer({
        if (displayedMessage == null && presenter == null) {
            loadAppMessages(null)
        }
    }, 10L)

    // Services
    val sessionManager: PNSessionManager = sdk.sessionManager
    val eventTracker: PNEventTracker = sdk.eventManager
    val context: Context = sdk.applicationContext
    val settingsManager: PNSettingsManager = sdk.settings

    // State
    var displayedMessage: PNAppMessage? = null
    /**
     * Set by presentMessage before any event or callback so recordDisplay can read it, and cleared
     * only by dismissCurrentMessage.
     */
    var lastPresentedMessage: PNAppMessage? = null // Tracks message currently being loaded/presented
    /**
     * Guards loadAppMessages against overlapping requests; every exit of a load, including the
     * missing-app-id throw, resets it to false.
     */
    var loading = false
    /**
     * Rebuilt from each successful load with the SESSION_START messages whose scope has a store;
     * it is the only list selectNextMessage is given here.
     */
    val sessionStartMessages = ArrayList<PNAppMessage>()
    /**
     * Holds the message hidden by onEnterBackground; while it is non-null, dismissCurrentMessage
     * returns early and showPendingMessage re-presents it without a new impression.
     */
    var storedMessage: PNAppMessage? = null
    val lock = Any()
    /**
     * Used to delay the orientation refresh on the main looper.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Non-null from createPresenter until dismissCurrentMessage; together with displayedMessage it
     * blocks any new presentation.
     */
    var presenter: AppMessageCallbacks? = null
    /**
     * The full last-loaded list; showMessageById looks messages up here by id and onConditionSet
     * scans all of it.
     */
    var appMessages: List<PNAppMessage> = emptyList()

    /**
     * The fetch starts before listener registration, and if no app id is stored the exception from
     * loadAppMessages propagates out of the constructor.
     */
    init {
        loadAppMessages(completion)

        // Register for configuration (orientation) changes
        ActivityLifecycleObserver.registry["PNAppMessageControllerConfigChangeListener"] = this

        val logger = PushLogHolder.logger
        val observerTag = ActivityLifecycleObserver.TAG
        logger.verbose("[$observerTag] adding config change listener on ${ActivityLifecycleObserver.instance}")
        // An observer instance is attached only when one exists and the platform activity is a
        // ComponentActivity; otherwise no configuration listener is added there.
        ActivityLifecycleObserver.instance?.let { observer ->
            val platformActivity = PushSDK.getInstanceOrNull()?.platformCallbacks?.platformActivity()
            logger.verbose("[$observerTag] adding OnConfigurationChangedListener on platform activity: $platformActivity")
            (platformActivity as? ComponentActivity)?.addOnConfigurationChangedListener(observer)
        }
        logger.verbose("[k] Platform activity: ${PushSDK.getInstanceOrNull()?.platformCallbacks?.platformActivity()}")
    }

    // Lifecycle

    fun onEnterBackground() {
        // Hides the shown message by parking it in storedMessage, and stops the timers so nothing
        // fires while the app is in the background.
        PushLogHolder.logger.verbose("Storing app message - handleApplicationDidEnterBackground ${displayedMessage?.id}")

        // storeDisplayedMessage runs on the main thread because it destroys the presenter; the
        // timer work below runs on the calling thread and may finish first.
        PNHelpers.runOnMainThread {
            storeDisplayedMessage()
        }

        nextMessageTimer.stop()

        // Pause the display timer so it can be rescheduled later
        displayTimer?.let { timer ->
            if (timer.running && !timer.rescheduleNeeded) {
                // The running display timer is cancelled and flagged rescheduleNeeded so
                // recordDisplay resumes it with scheduleAligned; dismissCurrentMessage returns
                // early while storedMessage is set, so this paused timer object is kept rather
                // than cleared.
                timer.timer?.let { running ->
                    running.cancel()
                    timer.rescheduleNeeded = true
                }
                timer.timer = null
            }
        }

        retryTimer.stop()
    }

    /**
     * The delay lets the window settle before re-presenting; each rotation posts its own refresh.
     */
    override fun onOrientationChanged(newOrientation: DeviceOrientation) {
        PushLogHolder.logger.verbose("[k] Getting orientation change handler: ${displayedMessage?.id}")

        // Pause briefly to let window layout stabilize
        mainHandler.postDelayed({
            refreshIfPending()
        }, 100L)
    }

    /**
     * Does nothing when there is neither a shown nor a stashed message. With a message shown and
     * nothing stashed, showPendingMessage only tries the next session-start message, which
     * showMessageById rejects while displayedMessage is set.
     */
    private fun refreshIfPending() {
        if (displayedMessage == null && storedMessage == null) return

        showPendingMessage(false)
    }

    /**
     * Order matters: storedMessage must be set first, because dismissCurrentMessage then returns
     * after destroying the presenter and leaves displayedMessage, the display timer and last-seen
     * records untouched.
     */
    private fun storeDisplayedMessage() {
        storedMessage = displayedMessage
        dismissCurrentMessage(true)
    }

    /** Core Logic */

    fun showPendingMessage(refresh: Boolean) {
        // A stashed message is cleared and presented with forcedShow, so no impression event is
        // sent and recordDisplay treats it as a redisplay without touching view counts.
        storedMessage?.let { stored ->
            PushLogHolder.logger.verbose("Showing stored appmessage ${stored.id}")
            storedMessage = null
            presentMessage(stored, forcedShow = true)
        } ?: run {
            // refresh refetches the list, whose success handler picks the next message itself; the
            // empty completion discards any load error.
            if (refresh) {
                loadAppMessages { _, _ -> }
            } else {
                PushLogHolder.logger.verbose("Not showing stored appmessage")
                // Try to find next message
                selectNextMessage(sessionStartMessages)?.let { next ->
                    showMessageById(next)
                } ?: run {
                    // No candidate is available now, so the timer retries later.
                    nextMessageTimer.start()
                }
            }
        }

        // Runs after either branch above, starting the reload timer once for subscribed users.
        if (settingsManager.isSubscribed && !retryTimer.running) {
            retryTimer.start()
        }
    }

    fun loadAppMessages(completion: ((AppMessageController, Throwable?) -> Unit)?) {
        // A completion passed while a load is in flight is never called, because this returns
        // without invoking it.
        if (loading) return
        loading = true

        PushLogHolder.logger.verbose("[k] Loading prompt app messages")

        // Throws when no app id is stored, which happens before any request; loading is reset
        // first.
        val appId = settingsManager.store.prefs.getString(
            PNSettingsKey.APP_ID.key,
            null
        ) ?: run {
            loading = false
            throw RuntimeException("[k] Unable to load prompt app messages")
        }

        val builder = RequestBuilder().setMethod(HttpMethod.GET, null)
        // The query carries the stored app id and the SDK's anonymous id; the result arrives
        // through one of the two callbacks below, each of which resets loading.
        builder.path =
            "https://dyn.cdn.example/app-messages/subscriber?sdk_key=$appId&piid=${sdk.settings.anonymousId}"
        val request = Request(builder)

        (sdk.httpClient as HttpClient).sendRequest(
            request,
            { response, _, _ ->
                handleLoadResponse(completion, response)
            },
            { error ->
                handleLoadError(completion, error)
            }
        )
    }

    private fun handleLoadResponse(
        completion: ((AppMessageController, Throwable?) -> Unit)?,
        response: String
    ) {
        // A parse failure leaves wrapper null and keeps the exception, which later becomes the
        // completion's error.
        var wrapper: ResponseWrapper<List<PNAppMessage>>?
        var error: Exception?
        try {
            wrapper = JsonConfig.json.decodeFromString(
                ResponseWrapper.serializer(ListSerializer(PNAppMessage.serializer())),
                response
            )
            error = null
        } catch (e: Exception) {
            error = e
            wrapper = null
        }

        // A subscriber_not_found error short-circuits with PNSubscriberConflict and leaves
        // appMessages and the session-start list unchanged.
        if (wrapper?.errorType == "subscriber_not_found") {
            loading = false
            completion?.invoke(this, PNSubscriberConflict())
            return
        }

        val newMessages = wrapper?.data
        if (newMessages != null) {
            // Drop view history outside of the frequency cap window
            sdk.applicationConfigProvider.settingsManager.appConfig?.let { config ->
                val store = sessionManager.lifetimeStore
                // Example: with a 300-second cap interval, windowMs is 300000 and any view older
                // than five minutes is dropped from every message's history.
                val windowMs = config.appMessageFrequencyCap.intervalSeconds * 1000
                val cutoff = Date().time - windowMs.toLong()

                // Filter recent views
                val views = AppMessageStore.loadViewHistory(store)
                // Every message key is kept even when all its timestamps are filtered out, leaving
                // an empty list for it.
                val cleanedViews = views.mapValues { entry ->
                    entry.value.filter { ts -> ts > cutoff }
                }

                // Save cleaned
                val newJson = JsonConfig.json.encodeToString(cleanedViews)
                store.preferences.put(PreferenceKeys.VIEW_HISTORY, newJson)
            }

            // The session start list is rebuilt from each successful response, so an empty data
            // list clears it and appMessages as well.
            sessionStartMessages.clear()
            appMessages = newMessages

            if (newMessages.isNotEmpty()) {
                // Messages whose scope has no store are skipped entirely, so they stay in
                // appMessages but never join the session-start list or add condition keys.
                newMessages.forEach { appMessage ->
                    val store =
                        sessionManager.storeForScope(appMessage.scope)
                            ?: return@forEach

                    // Check history
                    if ((AppMessageStore.getViewCounts(store)[appMessage.id] ?: 0) > 0) {
                        // Any recorded view in the scope's store marks the message as already
                        // displayed.
                        appMessage.hasDisplayed = true
                    }

                    store.conditionKeys.addAll(appMessage.conditionKeys)

                    if (appMessage.scope == PNSessionScope.SESSION_START) {
                        sessionStartMessages.add(appMessage)
                    }
                }

                appMessages = newMessages

                // If idle, try to show next
                if (displayedMessage == null) {
                    // Only when idle: the best candidate is shown, otherwise the next-message
                    // timer is started to retry.
                    selectNextMessage(sessionStartMessages)
                        ?.let { next ->
                            showMessageById(next)
                        }
                        ?: run {
                            nextMessageTimer.start()
                        }
                }
            }

            // The queue is flushed on every successful load, even when the list is empty.
            eventTracker.flushQueue()
            // On success the completion, if any, is called and the method returns here.
            completion?.invoke(this, null)
            loading = false
            return
        }

        // Reached when parsing failed or the wrapper carried no data; the parse exception takes
        // precedence over a RuntimeException built from the server message.
        val errorMessage = wrapper?.errorMessage ?: "Error loading app messages"
        PushLogHolder.logger.critical("[k] PNAppMessage data could not be loaded. $errorMessage")
        completion?.invoke(this, error ?: RuntimeException(errorMessage))
        loading = false
    }

    /**
     * Presents the instance found in appMessages by id, not the argument itself; eligibility is
     * checked with skipConditions = true, unlike onConditionSet and selectNextMessage, which use
     * the default.
     */
    fun showMessageById(nextMessage: PNAppMessage) {
        // Guard: Already showing
        if (displayedMessage != null) return

        val id = nextMessage.id

        // The guard above already returned for a displayed message, so the else branch fires only
        // when a presenter exists.
        if (displayedMessage == null && presenter == null) {
            appMessages.find { it.id == id }?.let { message ->
                if (message.isEligibleToDisplay(sessionManager, skipConditions = true)) {
                    presentMessage(message, forcedShow = false)
                } else {
                    PushLogHolder.logger.verbose("[k] PNAppMessage $id display conditions not satisifed")
                }
            } ?: run {
                PushLogHolder.logger.warn("[k] No matching AppMessage found for $id")
            }
        } else {
            PushLogHolder.logger.warn("[k] AppMessage is already being displayed")
        }
    }

    /**
     * forcedShow marks a re-presentation of a stashed message: it skips the impression event and
     * is passed to recordDisplay as isRedisplay.
     */
    fun presentMessage(appMessage: PNAppMessage, forcedShow: Boolean) {
        lastPresentedMessage = appMessage

        if (!forcedShow) {
            val event = PNTrackedEvent.create(
                context,
                PNTrackedEventAction.IAM_IMPRESSION
            )
            event.applyAppMessageData(appMessage)
            eventTracker.enqueueEvent(event)
        }

        // The will-present callback fires for both fresh and forced presentations, before any
        // display state is recorded.
        sdk.appMessageLifecycleCallbacks?.onPushSDKWillPresentAppMessage(appMessage)

        recordDisplay(forcedShow)
    }

    /** Action Handling */

    fun handleInteraction(interaction: PNAppMessageInteraction) {
        when (interaction.type) {
            PNAppMessageInteractionType.OPEN_URL -> {
                try {
                    interaction.landingURL?.let { url ->
                        val uri = Uri.parse(url)
                        val launchContext = context

                        // NEW_TASK is required because the launch uses the application context
                        // rather than an activity.
                        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                        }

                        try {
                            // The activity is launched only when resolveActivity finds a handler;
                            // the return skips the warning below, which otherwise logs when no
                            // handler exists or the launch threw.
                            if (intent.resolveActivity(launchContext.packageManager) != null) {
                                launchContext.startActivity(intent)
                                return
                            }
                        } catch (e: Exception) {
                            PushLogHolder.logger.error(e.stackTraceToString())
                        }
                        PushLogHolder.logger.warn("ActivityNotFound - AppMessage action $url not found")
                    }
                } catch (e: Exception) {
                    // Failures outside the inner launch block are reported as an ERROR tracked
                    // event as well as logged.
                    eventTracker.trackEvent(
                        PNTrackedEventAction.ERROR, hashMapOf("error_description" to e.toString())
                    )
                    PushLogHolder.logger.error(e.stackTraceToString())
                }
            }

            PNAppMessageInteractionType.PROMPT_NOTIFICATIONS -> {
                // Native Permission Prompt
                PushSDK.showNativeNotificationPermissionPrompt { _, _, _ -> }
            }

            PNAppMessageInteractionType.NONE, PNAppMessageInteractionType.CLOSE -> {
                // Nothing
            }
        }
    }

    /** Frequency & Trigger Logic */

    fun onConditionSet(key: String, value: String) {
        // Store persistent state
        val map = hashMapOf(key.lowercase() to value)
        // The key is lowercased for storage in both stores, while hasConditionKey below receives
        // the key as passed.
        AppMessageStore.saveTriggers(sessionManager.lifetimeStore, map)
        AppMessageStore.saveTriggers(sessionManager.transientStore, map)

        // Check pending messages
        if (appMessages.isNotEmpty()) {
            // Unlike selectNextMessage, this scan covers every loaded message regardless of scope
            // and ignores the redisplay timer.
            val eligible = appMessages
                .filter {
                    it.hasConditionKey(key) &&
                            it.isEligibleToDisplay(sessionManager)
                }.toMutableList()

            if (eligible.isNotEmpty() && displayedMessage == null && presenter == null) {
                // Only the first eligible message is shown, and it bypasses the global frequency
                // cap; nothing is shown while another message is displayed or being presented.
                eligible.firstOrNull()?.let { next ->
                    presentMessage(next, forcedShow = false)
                }
            }
        }
    }

    /**
     * Returns the first message left after filtering and sorting, or null when none qualifies or
     * the global cap is met; in the capped case, with debug events enabled, it may also record and
     * enqueue a not-shown event.
     */
    fun selectNextMessage(messages: ArrayList<PNAppMessage>): PNAppMessage? {
        // Filter valid messages: Redisplay Timer + Eligibility
        val valid = messages.filter { message ->
            val lastSeen = AppMessageStore.getLastSeen(sessionManager.lifetimeStore, message.id)
            // Example: a message last seen at time T with redisplayFcap 3600 passes only once T
            // plus one hour has been reached and only if redisplay is enabled; a message never
            // seen always passes this test.
            val timerDate = if (lastSeen != null) {
                lastSeen.time += message.redisplayFcap.toLong() * 1000
                lastSeen
            } else {
                Date()
            }
            val timerPassed = (message.redisplayEnabled && timerDate <= Date()) || lastSeen == null

            timerPassed && message.isEligibleToDisplay(sessionManager)
        }.toMutableList()

        // Sort: immediate messages first, then by priority, then by last seen
        valid.sortWith { m1, m2 ->
            if (m1.conditions?.type != PNSessionScope.IMMEDIATE && m2.conditions?.type != PNSessionScope.IMMEDIATE) {
                // Among non-immediate messages, a lower priority value sorts first and ties go to
                // the earlier last-seen time, with Date(Long.MIN_VALUE) putting never-seen
                // messages ahead.
                when {
                    m1.priority > m2.priority -> 1
                    m1.priority < m2.priority -> -1
                    else -> {
                        val d1 = AppMessageStore.getLastSeen(sessionManager.lifetimeStore, m1.id)
                            ?: Date(Long.MIN_VALUE)
                        val d2 = AppMessageStore.getLastSeen(sessionManager.lifetimeStore, m2.id)
                            ?: Date(Long.MIN_VALUE)
                        d1.compareTo(d2)
                    }
                }
            } else if (m1.conditions?.type == PNSessionScope.IMMEDIATE && m2.conditions?.type == PNSessionScope.IMMEDIATE) {
                // Two immediate messages compare equal and sortWith is stable, so they keep list
                // order; an immediate message always sorts before a non-immediate one.
                0
            } else if (m1.conditions?.type == PNSessionScope.IMMEDIATE) {
                -1
            } else {
                1
            }
        }

        // The defaults of one occurrence per 300 seconds apply only when the cap is absent, but
        // the cap check below runs only when a config exists.
        val fcapCount = sdk.applicationConfigProvider.settingsManager.appConfig
            ?.appMessageFrequencyCap?.occurrences ?: 1
        val fcapInterval = sdk.applicationConfigProvider.settingsManager.appConfig
            ?.appMessageFrequencyCap?.intervalSeconds ?: 300.0

        val best = valid.firstOrNull() ?: return null

        // Global FCap Check
        val config = sdk.applicationConfigProvider.settingsManager.appConfig
        if (config != null) {
            val history = AppMessageStore.loadViewHistory(sessionManager.lifetimeStore)
            // Example: with a cap of 2 in 300 seconds and views 60 and 200 seconds ago across any
            // messages, count is 2 and null is returned.
            val cutoff = Date().time - (fcapInterval * 1000).toLong()
            val count = history.values.flatten().count { it > cutoff }

            if (count >= fcapCount) {
                if (config.sdkDebugEventsEnabled) {
                    // Report each capped message only once in a row
                    if (sessionManager.lifetimeStore.preferences.prefs
                            .getInt("am_last_not_shown", 0) != best.id
                    ) {
                        PushLogHolder.logger.debug("Global FCap of $fcapCount App Message(s) has been met in the last $fcapInterval seconds")
                        // Storing best.id makes later calls for the same capped message skip the
                        // log and event until a different message is capped.
                        sessionManager.lifetimeStore.preferences
                            .put("am_last_not_shown", best.id)

                        val event = PNTrackedEvent.create(
                            context,
                            PNTrackedEventAction.IAM_NOT_SHOWN
                        )
                        event.applyAppMessageData(best, "APP_MESSAGE_FCAP_MET")
                        eventTracker.enqueueEvent(event)
                    }
                }
                // Null is returned whether or not debug events are enabled.
                return null
            }
        }

        return best
    }

    // Recording & State

    fun recordDisplay(isRedisplay: Boolean) {
        // Reads the message presentMessage just stored; if there is none, nothing is recorded or
        // presented.
        val display = lastPresentedMessage ?: return

        run {
            // Fresh displays only: displayedMessage is set before the store lookup, so a message
            // whose scope has no store still counts as displayed but gets no history, view count
            // or timestamp, while timers and the presenter below still run.
            if (!isRedisplay) run record@{
                displayedMessage = display
                val store = sessionManager.storeForScope(display.scope) ?: return@record
                display.hasDisplayed = true
                // Record in specific store
                AppMessageStore.recordLastSeen(
                    store,
                    display.id
                )
                AppMessageStore.recordLastSeen(
                    store,
                    display.id
                )

                // Record global tracking
                val lifetimeStore = sessionManager.lifetimeStore
                lifetimeStore.preferences.put("am_last_seen_id", display.id)
                AppMessageStore.recordLastSeen(
                    lifetimeStore,
                    display.id
                )

                // Update View Count Map
                val viewMap = AppMessageStore.getViewCounts(lifetimeStore)
                // Example: a count of 2 becomes 3, and a missing entry starts at 0 and becomes 1.
                viewMap[display.id] = (viewMap[display.id] ?: 0) + 1

                val jsonString = Json.encodeToString(viewMap)
                lifetimeStore.preferences.put("am_view_count", jsonString)

                // Record History in Lifetime
                AppMessageStore.appendViewTimestamp(
                    lifetimeStore,
                    display.id
                )
            }

            // Timers
            val timer = displayTimer
            // A display timer paused by onEnterBackground is resumed instead of replaced;
            // otherwise a new one is created only when maxDisplayTime is positive, and its expiry
            // dismisses on the main thread without stashing.
            if (timer != null && timer.rescheduleNeeded) {
                timer.scheduleAligned()
            } else {
                // If display time is set, create timer
                val seconds = display.maxDisplayTime.intervalSeconds
                if (seconds > 0.0) {
                    displayTimer = IntervalTimer({ PNHelpers.runOnMainThread { dismissCurrentMessage(false) } }, seconds.toLong())
                    displayTimer?.start()
                }
            }

            // Paused while this message is up; dismissCurrentMessage restarts it.
            nextMessageTimer.stop()
        }

        // Present UI
        PNHelpers.runOnMainThread {
            // The presenter is built on the main thread, so presenter can still be null briefly
            // after displayedMessage is set; the redisplay flag is passed inverted as the
            // callbacks' last argument.
            createPresenter(this, display, isRedisplay)
        }
    }

    /**
     * dismissing is forwarded to the presenter's destroy; storeDisplayedMessage passes true and
     * the display timer passes false.
     */
    fun dismissCurrentMessage(dismissing: Boolean) {
        presenter?.let { current ->
            ActivityLifecycleObserver.registry.remove(current.toString())

            current.destroy(dismissing)
        }
        presenter = null

        // When a message is stashed, only the presenter is torn down; display state, timers and
        // last-seen records stay for showPendingMessage.
        if (storedMessage != null) return

        displayedMessage?.let { message ->
            // Mark last seen for dismissal logic
            sessionManager.storeForScope(message.scope)?.let { store ->
                AppMessageStore.recordLastSeen(
                    store,
                    message.id
                )
            }

            // If NOT Lifetime in-app, also record in Lifetime
            if (message.scope != PNSessionScope.LIFETIME_IN_APP) {
                // Non-lifetime scopes also get a last-seen record in the lifetime store, which
                // selectNextMessage reads for the redisplay timer and the sort.
                AppMessageStore.recordLastSeen(
                    sessionManager.lifetimeStore,
                    message.id
                )
            }
        }

        displayTimer?.stop()
        displayTimer = null
        lastPresentedMessage = null
        displayedMessage = null
        // Restarting the timer lets the following session-start message appear after this one
        // closes.
        nextMessageTimer.start()
    }

    // Helpers

    fun trackIamCloseEvent(config: PNApplicationConfig, message: PNAppMessage) {
        eventTracker.enqueueEvent(
            PNTrackedEvent.create(context, PNTrackedEventAction.IAM_CLOSE).also { it.applyAppMessageData(message) }
        )
    }

    /**
     * Transport failures go straight to the completion without touching appMessages, so the
     * previous list stays in place.
     */
    private fun handleLoadError(completion: ((AppMessageController, Throwable?) -> Unit)?, error: Throwable) {
        PushLogHolder.logger.critical("[k] PNAppMessage data could not be loaded. $error")
        completion?.invoke(this, error)
        loading = false
    }

    /**
     * The JavaScript handler and dismiss event are wired to the same controller and message before
     * the callbacks become the controller's presenter, so presenter is set only after both are
     * attached.
     */
    private fun createPresenter(controller: AppMessageController, message: PNAppMessage, isRedisplay: Boolean) {
        val callbacks = AppMessageCallbacks(
            controller.context,
            message,
            PushSDK.PushNotifications,
            PushSDK.UserProfile,
            PushSDK.EComm,
            controller.sdk.httpClient,
            controller.sdk.applicationConfigProvider.settingsManager.appConfig,
            !isRedisplay
        )

        callbacks.javascriptHandler = AppMessageJavascriptHandler(callbacks, controller, message)

        callbacks.dismissEvent = AppMessageEvent(controller, message)

        controller.presenter = callbacks
    }
}
