/*
 * Boots the app process and then reacts to app-wide events. onCreate starts Koin first, because
 * every injected field is resolved lazily from it. It then configures the date library, logging,
 * screen metrics, the API layer, Braze, images, ads, analytics and the push SDK, starts the
 * monitors, and finally registers on the event bus and launches the config and foreground
 * observers. Foreground and background transitions, location-permission events and AppConfig
 * updates adjust background jobs, severe-weather flags, Braze attributes and preferences. The
 * locationInitialized flag makes the Braze location request happen at most once per process, and
 * push-token sync makes at most two attempts.
 */
package com.torneren.android.app.application

import android.content.Context
import android.location.Location
import android.util.DisplayMetrics
import android.util.LruCache

import androidx.lifecycle.ProcessLifecycleOwner

import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.MRAIDPolicy
import com.braze.Braze
import com.braze.ui.BrazeDeeplinkHandler
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.elnefen.android.hub.androidutils.permissions.hasLocationAndBackgroundLocationPermissions
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.elnefen.magnumapi.network.ApiService
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.AdLoaderManager
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.ComscoreWrapper
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.ParselyWrapper
import com.torneren.android.app.ads_analytics.WelredorManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.deeplink.HTVBrazeDeeplinkHandler
import com.torneren.android.app.application.permissions.PermissionRequestInterceptor
import com.torneren.android.app.braze.domain.CheckAndUpdateSharedEmail
import com.torneren.android.app.data.GetApiState
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.data.local.ContentCache
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.push.HTVBrazeReceiver
import com.torneren.android.app.push.HTVInAppMessageManagerListener
import com.torneren.android.app.push.ResyncBrazePushSubscriptions
import com.torneren.android.app.push.UserPushSubscriptionsManager
import com.torneren.android.app.push.velsarix.VelsarixNotificationOpenHandler
import com.torneren.android.app.support.DataContext
import com.torneren.android.app.support.IDynamicResourcesManager
import com.torneren.android.app.support.events.ApiConfigEvent
import com.torneren.android.app.support.events.AppStateEvent
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.support.events.UserGrantedLocationPermissionEvent
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.utils.BackgroundJobsController
import com.torneren.android.app.utils.CrashReportingTree
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.StoreRatingsPopupVerifier
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.app.utils.location.ZipQueriesFactory
import com.torneren.android.app.utils.notification.NotificationChannelsHelper
import com.torneren.android.app.utils.notification.isPushEnabled
import com.torneren.android.app.utils.preferences.ApiModePreferences
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.app.utils.preferences.PushPreferences
import com.torneren.android.app.utils.preferences.WeatherPreferences
import com.torneren.android.app.videoplayer.openwrap.GetOpenWrapConfig
import com.torneren.android.feature_app_update.platform.AppUpdateHelper
import com.torneren.android.geohash.GeoHash
import com.jakewharton.threetenabp.AndroidThreeTen
import com.velsarix.android.PushSDK
import com.velsarix.android.enums.PNLogLevel

import torneren.android.feature_common.R as CommonR

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject
import org.koin.core.context.startKoin
import net.sydalor.android.appstartup.AppInitLambda
import net.sydalor.android.appstartup.fetchOpenWrapConfig
import net.sydalor.android.appstartup.initializeFirebaseUserProperties
import net.sydalor.android.appstartup.observeAppConfig
import net.sydalor.android.appstartup.observeForegroundEvents
import net.sydalor.android.appstartup.sharedEmailAndUpdate
import net.sydalor.android.appstartup.unregisterLightningAlert
import net.sydalor.android.appstartup.unregisterStormAlert
import net.sydalor.android.appstartup.waitForActivityWithTimeout

import timber.log.Timber

/**
 * Every inject property is a lazy delegate, so a dependency is fetched from Koin only on first
 * access; touching any of them before initDependencyInjection runs in onCreate fails because no
 * Koin context exists yet.
 */
open class Application: HTVApplication(), BrazeGeoHashSetter {

    companion object {
        /** The running application, set first thing in onCreate. */
        @JvmStatic
        lateinit var INSTANCE: Application
    }

    /**
     * Resolved on first read: startTime is written in onCreate after Koin has started.
     */
    private val analyticsService by inject<IAnalyticsService>()
    val deeplinkSolver by inject<DeeplinkSolver>()
    private val permissionRequestInterceptor by inject<PermissionRequestInterceptor>()
    private val headerLoader by inject<IHeaderLoader>()
    private val locationDisclaimerManager by inject<ILocationDisclaimerManager>()
    private val dynamicResourcesManager by inject<IDynamicResourcesManager<String>>()
    private val brazeAnalytics by inject<BrazeAnalytics>()
    private val getApiState by inject<GetApiState>()
    private val apiModePreferences by inject<ApiModePreferences>()
    private val comscoreWrapper by inject<ComscoreWrapper>()
    private val backgroundJobsController by inject<BackgroundJobsController>()
    private val userPushSubscriptionsManager by inject<UserPushSubscriptionsManager>()
    internal val twcAlertManager by inject<TwcAlertManager>()
    private val severeWeatherStore by inject<SevereWeatherStore>()
    internal val getOpenWrapConfig: GetOpenWrapConfig by inject<GetOpenWrapConfig>()
    private val brazeDeeplinkHandler by inject<HTVBrazeDeeplinkHandler>()
    internal val velsarixNotificationOpenHandler by inject<VelsarixNotificationOpenHandler>()
    private val resyncBrazePushSubscriptions by inject<ResyncBrazePushSubscriptions>()
    private val onboardingPreferences by inject<OnboardingPreferences>()
    private val weatherPreferences by inject<WeatherPreferences>()
    private val pushPreferences by inject<PushPreferences>()
    private val activeZipTracker by inject<IActiveZipTracker>()
    internal val firebaseUserPropertiesCoordinator by inject<FirebaseUserPropertiesCoordinator>()
    internal val checkAndUpdateSharedEmail by inject<CheckAndUpdateSharedEmail>()
    internal val appUpdateHelper by inject<AppUpdateHelper>()
    internal val foreground by inject<IForeground>()

    /**
     * Starts false and is only ever set to true, so later permission changes never trigger a
     * second Braze location request in the same process.
     */
    private var locationInitialized = false
    /**
     * Assigned to applicationContext in onCreate; requestBrazeLocationInitialization and the
     * startup steps read it, so they must not run earlier.
     */
    lateinit var context: Context

    /**
     * Braze is treated as available only when the API key resource is not blank; a blank key skips
     * the Braze setup in onCreate and the Braze location request.
     */
    override fun hasBrazeSupport(): Boolean = applicationContext.getString(R.string.com_braze_api_key).isNotBlank()

    /**
     * Open so a subclass can replace how Koin is started; onCreate calls it before any injected
     * field is read.
     */
    open fun initDependencyInjection() {
        startKoin { AppInitLambda(this@Application, 0).invoke(this) }
    }

    /**
     * Delivered only after registerToEventBus at the end of onCreate. Background jobs need both
     * foreground and background location permission; with only foreground permission they are
     * cancelled. The Braze location request is then attempted, which again checks both permissions
     * and the one-shot flag.
     */
    @Subscribe
    fun onUserGrantedLocationPermission(event: UserGrantedLocationPermissionEvent) {
        logEventReceived(event)
        if (this.hasLocationAndBackgroundLocationPermissions()) {
            backgroundJobsController.scheduleJobs()
        }else{
            backgroundJobsController.cancelJob()
        }
        requestBrazeLocationInitialization()
    }

    /**
     * Three outcomes: with permission and a location, the geohash is set; with permission but a
     * null location, nothing changes in Braze; without permission, the stored geohash is removed.
     * Any exception is logged and swallowed, so callers never see a failure.
     */
    override fun setBrazeUserGeoHash(location: Location?) {
        try {
            if (hasLocationPermissions()) {
                if (location != null) {
                    val hash = GeoHash(location, 9)
                    brazeAnalytics.setUserGeoHash(hash.toString())
                    Timber.tag(LOG_TAG).d("set geoHash in Braze to: $hash")
                } else {
                    Timber.tag(LOG_TAG).d("location null: no geoHash to set in Braze")
                }
            } else {
                brazeAnalytics.unSetUserGeoHash()
                Timber.tag(LOG_TAG).d("unset geoHash in Braze")
            }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e("error in setBrazeUserGeoHash: ${e.message}")
        }
    }

    /**
     * The order matters: Koin starts before any injected field is used, foreground.init is the
     * first such use, and event-bus registration and the observers come last so that everything
     * they touch is already configured.
     */
    override fun onCreate() {
        super.onCreate()
        // Assigned right after super.onCreate so that code reached later in startup can use
        // INSTANCE.
        INSTANCE = this
        context = applicationContext

        initDependencyInjection()

        //use org.threeten.bp instead of java.time
        //must be initialized before it is used
        AndroidThreeTen.init(this)

        // This is the first read of an injected field, which is why it follows
        // initDependencyInjection.
        foreground.init(this)

        // Until a tree is planted, Timber log calls are discarded, so nothing logged earlier in
        // onCreate reaches crash reporting.
        Timber.plant(CrashReportingTree())

        analyticsService.startTime = System.currentTimeMillis()
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)

        // isInitialized becomes true only if all three metrics were read; on an exception it keeps
        // its earlier value and the error is only logged.
        try {
            val metrics: DisplayMetrics = context.resources.displayMetrics
            DataContext.screenDensity = metrics.density
            DataContext.screenWidth = metrics.widthPixels
            DataContext.screenHeight = metrics.heightPixels
            DataContext.isInitialized = true
        } catch (ex: Exception) {
            Timber.tag(LOG_TAG).e(ex, "error setting screen dimensions: ")
        }

        // The general notification channel exists before Braze or the push SDK are configured to
        // post notifications.
        NotificationChannelsHelper.createGeneralNotificationChannel(context)

        /**
         * CONFIGURE AND INIT ALL SINGLETON DEPENDENCIES IN HERE
         */
        // Load the API service from koinScope
        val apiService: ApiService = getKoinScope().get<ApiService>()
        // Initialize the API mode preferences from the build config
        apiModePreferences.initializeWithBuildConfig()
        // Determine current API params
        val apiConfigEvent: ApiConfigEvent = getApiState.execute()
        // The cache is built with these fixed values; Api.init then receives the three config
        // values by destructuring position, so their order follows the declaration order in
        // ApiConfigEvent.
        val contentCache = ContentCache(120000L, LruCache(20))
        // Init and configure API service
        Api.init(
            apiService,
            contentCache,
            apiConfigEvent.component1(),
            apiConfigEvent.component2(),
            apiConfigEvent.component3()
        )

        // The whole Braze setup, including the custom notification factory, the in-app message
        // listener, the deeplink handler and push-token sync, is skipped when hasBrazeSupport is
        // false.
        if (hasBrazeSupport()) {
            // A null token means no push token is registered yet; this is only logged, and the
            // sync launched below fetches a fresh one from Firebase.
            val regToken = Braze.getInstance(context).registeredPushToken
            Timber.tag(LOG_TAG).d("Configuring Braze. Push token registered: ${regToken != null}")
            Braze.customBrazeNotificationFactory = HTVBrazeReceiver()
            val inAppMessageManager = BrazeInAppMessageManager.getInstance()
            val inAppMessageManagerListener = HTVInAppMessageManagerListener(deeplinkSolver, firebaseUserPropertiesCoordinator, foreground, dispatchers)
            inAppMessageManager.setCustomInAppMessageManagerListener(inAppMessageManagerListener)
            inAppMessageManager.ensureSubscribedToInAppMessageEvents(applicationContext)
            BrazeDeeplinkHandler.setBrazeDeeplinkHandler(brazeDeeplinkHandler)
            // Passing true allows exactly one delayed retry if the first token fetch fails.
            launch { syncPushToken(true) }
        }


        // These two run after Api.init, so the API layer is configured before location and config
        // management start.
        appInstanceFusedLocationHelper.init()
        appConfigManager.initialize()

        comscoreWrapper.initComscore(this.applicationContext)

        // Fresco
        val pipelineConfig = ImagePipelineConfig.newBuilder(context).setDownsampleEnabled(true).build()
        // Downsampling is enabled in the pipeline config passed to Fresco.
        Fresco.initialize(context, pipelineConfig)

        // The ad SDK is registered with the app id resource, then geolocation is enabled and MRAID
        // 1.0, 2.0 and 3.0 are declared under the custom policy.
        AdRegistration.getInstance(context.getString(R.string.amazon_app_id), context)
        AdRegistration.useGeoLocation(true)
        AdRegistration.setMRAIDSupportedVersions(arrayOf("1.0", "2.0", "3.0"))
        AdRegistration.setMRAIDPolicy(MRAIDPolicy.CUSTOM)

        //Parsely
        ParselyWrapper.initialize(
            context,
            context.getString(CommonR.string.parsely_url) +
                context.getString(R.string.parsely_apikey) +
                context.getString(CommonR.string.parsely_domain)
        )

        AdLoaderManager.getInstance().setOpenWrapLogLevel(false)

        // The push SDK receives its API key before its notification lifecycle callbacks are
        // registered, and only then is the AppConfig observer launched.
        PushSDK.logLevel = PNLogLevel.INFO
        val api_key = context.getString(R.string.velsarix_apikey)
        PushSDK.setConfiguration(api_key, context)

        PushSDK.registerNotificationLifecycleCallbacks(ApplicationInitVelsarixClosure(this))
        launch { observeAppConfig() }

        //===========Welredor=============
        try {
            // A failure here is caught and logged, so the remaining monitors and observers still
            // start.
            Timber.tag(LOG_TAG).d("Application: Initializing Welredor SDK...")
            val welredorManager = getKoinScope().get<WelredorManager>()
            welredorManager.initialize()
            Timber.tag(LOG_TAG).d("Application: Welredor SDK initialization called")
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "Application: Error initializing Welredor")
        }
        // These monitors start only after the API, Braze and ad SDKs are configured.
        permissionRequestInterceptor.initialize()
        locationDisclaimerManager.startMonitoring()
        getKoinScope().get<OnboardingPendingLaunchManager>().startMonitoring()
        StoreRatingsPopupVerifier.getInstance(this).startMonitoring()
        headerLoader.initialize()

        // Once an update is downloaded the active screen prompts for it and its OK completes it;
        // observing with the process lifecycle keeps this for the life of the app.
        appUpdateHelper.updateReady.observe(ProcessLifecycleOwner.get()) {
            // Observing with ProcessLifecycleOwner keeps the observer active for the whole
            // process, so it is never removed.
            AppInitLambda(this, 1).invoke(it)
        }
        launch { initializeFirebaseUserProperties() }
        // Until this call, UserGrantedLocationPermissionEvent is not delivered to
        // onUserGrantedLocationPermission.
        registerToEventBus()
        launch { observeForegroundEvents() }
    }

    /**
     * After the first move to the background, isAppFirstLaunch is false for every later check.
     */
    internal fun handleAppBackgrounded() {
        Timber.tag(LOG_TAG).d("App transitioned to background")
        postEvent(AppStateEvent.OnAppBackgroundedEvent())
        onboardingPreferences.isAppFirstLaunch = false
    }

    /**
     * Each time the app comes to the foreground, this refreshes the crash user id, cleans invalid
     * dynamic resources, reschedules or cancels background jobs, reconciles the severe-weather
     * settings with the current permissions, and updates the Firebase permission properties.
     */
    internal fun handleAppForegrounded() {
        Timber.tag(LOG_TAG).d("App transitioned to foreground, performing foreground tasks")
        val deviceId = Braze.getInstance(this).deviceId
        // The Crashlytics user id is set only when the Braze device id is not blank.
        if (deviceId.isNotBlank()) {
            FirebaseCrashlytics.getInstance().setUserId(deviceId)
        }
        dynamicResourcesManager.clearAllInvalidResources()
        if (hasLocationAndBackgroundLocationPermissions()) {
            backgroundJobsController.scheduleJobs()
        } else {
            backgroundJobsController.cancelJob()
        }
        // Severe-weather features need both location permission and the general push channel; if
        // either is missing, all three features are turned off. Example: location granted, push
        // disabled, storm approaching on, lightning off. All flags are reset, only the storm
        // unregistration is launched, and the notification branch logs before the modal is shown.
        if (hasLocationPermissions() && isPushEnabled("new_notif_chan_general")) {
            Timber.tag(LOG_TAG).d("Can still execute Follow Me weather and display the notifications.")
        } else {
            // The three flags are read before they are reset below; otherwise hadWeatherServices
            // would always be false.
            val followMeEnabled = severeWeatherStore.isFollowMeEnabled
            val stormApproachingEnabled = severeWeatherStore.isStormApproachingEnabled
            val lightningNearbyEnabled = severeWeatherStore.isLightningNearbyEnabled
            val hadWeatherServices = followMeEnabled || stormApproachingEnabled || lightningNearbyEnabled
            severeWeatherStore.isFollowMeEnabled = false
            severeWeatherStore.isStormApproachingEnabled = false
            severeWeatherStore.isLightningNearbyEnabled = false
            brazeAnalytics.setStormApproachingOn(false)
            brazeAnalytics.setLightningNearbyOn(false)
            brazeAnalytics.setFollowMeWeatherOn(false)
            // The Braze attributes and severe-weather zips are refreshed even when no feature was
            // on before.
            brazeAnalytics.refreshUserSevereWeatherZips()
            if (hadWeatherServices) {
                if (stormApproachingEnabled) {
                    launch { unregisterStormAlert(this@Application) }
                }
                if (lightningNearbyEnabled) {
                    launch { unregisterLightningAlert(this@Application) }
                }
                // Both branches launch the same modal; only the log message differs.
                if (!hasLocationPermissions()) {
                    Timber.tag(LOG_TAG).w("Had weather services before but turned location permissions off.")
                    launch { showPermissionsRevokedModal() }
                } else {
                    Timber.tag(LOG_TAG).w("Had weather services before but turned notification off in OS settings")
                    launch { showPermissionsRevokedModal() }
                }
            }
        }
        requestBrazeLocationInitialization()
        // Recomputed after the reconciliation above, so the Firebase properties reflect the
        // current permission state.
        val pushEnabled = isPushEnabled("new_notif_chan_general")
        val hasLocationPermissions = hasLocationPermissions()
        firebaseUserPropertiesCoordinator.updatePermissionProperties(pushEnabled, hasLocationPermissions)
        launch { sharedEmailAndUpdate(this@Application) }
    }

    /**
     * pushHomeCoid is overwritten on every update. The default zip is taken from config only while
     * the stored default is empty; a null config value becomes an empty string and is still added
     * and stored. A null alerts list skips the subscription update, and null entries are dropped
     * before it.
     */
    internal fun onAppConfigUpdated(config: AppConfig) {
        Timber.tag(LOG_TAG).d("Processing AppConfig updates...")
        pushPreferences.pushHomeCoid = config.push_homescreen_coid
        if (weatherPreferences.defaultZipString.isEmpty()) {
            val defaultZip = config.default_zipcode ?: ""
            Timber.tag(LOG_TAG).d("Default weather zip is empty, setting it to the one from config: $defaultZip")
            ZipQueriesFactory.getInstance().add(defaultZip, "")
            activeZipTracker.defaultZip = defaultZip
        }
        config.alerts_standard?.filterNotNull()?.let { alerts ->
            userPushSubscriptionsManager.updateAndSubscribeToNewItems(alerts, isPushEnabled("new_notif_chan_general"))
        }
        brazeAnalytics.updateBrazeCurrentZip()
        AdLoaderManager.getInstance().updateOpenWrapConfigurationValues()
        fetchOpenWrapConfig()
    }

    /**
     * All of the work is waitForActivityWithTimeout, run on the main dispatcher; the caller
     * suspends until it returns.
     */
    internal suspend fun showPermissionsRevokedModal() {
        withContext(Dispatchers.Main) {
            waitForActivityWithTimeout()
        }
    }

    /**
     * Fetches the Firebase push token and resyncs the Braze push subscriptions.
     * On failure, retries once after a delay when [retryOnFailure] is set.
     */
    suspend fun syncPushToken(retryOnFailure: Boolean) {
        // Only whether a token arrived matters: the token itself is not passed on, and a non-null
        // token triggers the Braze subscription resync. Example: a call with true fails, waits
        // 5000 ms and calls again with false; if that also fails, it logs and stops, giving at
        // most two attempts.
        try {
            val token: String? = FirebaseMessaging.getInstance().token.await()
            if (token != null) {
                Timber.tag(LOG_TAG).d("Token received")
                resyncBrazePushSubscriptions.execute()
            } else {
                Timber.tag(LOG_TAG).e("Token is null")
                retryPushTokenSync(retryOnFailure)
            }
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).w(e, "Token generation failed")
            retryPushTokenSync(retryOnFailure)
        }
    }

    /**
     * With false it returns at once; with true it waits 5000 ms via delay and makes one final
     * attempt that cannot retry again.
     */
    suspend fun retryPushTokenSync(retryOnFailure: Boolean) {
        if (!retryOnFailure) return
        delay(5000L)
        syncPushToken(false)
    }

    /**
     * Sends the Braze location request at most once per process, and only when Braze is available
     * and both foreground and background location permission are granted.
     */
    fun requestBrazeLocationInitialization() {
        if (hasBrazeSupport() && hasLocationAndBackgroundLocationPermissions() && !locationInitialized) {
            Braze.getInstance(context).requestLocationInitialization()
            locationInitialized = true
        }
    }

    /**
     * Android calls onTerminate only in emulated process environments, so appUpdateHelper.cleanUp
     * cannot be relied on to run on real devices.
     */
    override fun onTerminate() {
        appUpdateHelper.cleanUp()
        super.onTerminate()
    }

}
