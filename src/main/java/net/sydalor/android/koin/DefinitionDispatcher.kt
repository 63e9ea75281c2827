/*
 * Supplies Koin definition bodies through one callable class: each instance holds an index, and
 * invoking it with a Scope and a ParametersHolder builds or looks up the object for that index.
 * Most branches construct a class by resolving its constructor arguments from the scope with
 * get(), with the types inferred from the constructor's parameters. Some branches pass the Android
 * context from androidContext() instead. The ParametersHolder is never read, so parameters
 * supplied at injection time reach no branch.
 */
package net.sydalor.android.koin

import android.content.Context
import com.braze.Braze
import com.elnefen.android.hub.twcapi.TwcService
import com.elnefen.magnumapi.network.gson.AppGson
import com.torneren.android.app.ads_analytics.BrazeAnalyticsImpl
import com.torneren.android.app.ads_analytics.ComscoreWrapper
import com.torneren.android.app.application.GetAppInformationImpl
import com.torneren.android.app.application.HeaderLoader
import com.torneren.android.app.braze.domain.CheckAndUpdateSharedEmail
import com.torneren.android.app.consent.ZennonexManager
import com.torneren.android.app.customview.appbar.AnimationSettingsCheckerImpl
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.domain.SetApiMode
import com.torneren.android.app.feature_severe_weather.twc.LightningAlertManager
import com.torneren.android.app.feature_severe_weather.twc.StormAlertManager
import com.torneren.android.app.feature_severe_weather.twc.TwcAlertManagerImpl
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.app.push.FirebaseUserPropertiesCoordinatorImpl
import com.torneren.android.app.push.ResyncBrazePushSubscriptions
import com.torneren.android.app.push.UserPushSubscriptions
import com.torneren.android.app.push.UserPushSubscriptionsStoreImpl
import com.torneren.android.app.utils.BackgroundJobsControllerImpl
import com.torneren.android.app.utils.BrazeFollowMeWeatherUtils
import com.torneren.android.app.utils.Foreground
import com.torneren.android.app.utils.HTVMapsInitializer
import com.torneren.android.app.utils.ResourceProviderImpl
import com.torneren.android.app.utils.ShareContentImpl
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.TwcAlertManager
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.utils.location.LocationDisclaimerManager
import com.torneren.android.app.videoplayer.openwrap.GetOpenWrapConfig
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** Koin definition bodies, selected by [index]. */
class DefinitionDispatcher(val index: Int) : Function2<Scope, ParametersHolder, Any> {
    /**
     * p1.run makes the scope the receiver, so the bare get() and androidContext() calls in every
     * branch resolve against p1; the result is returned as Any and left for the caller to cast.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Any {
        when(index) {
            0 -> return p1.run { Foreground(get()) }
            1 -> return p1.run { ShareContentImpl(get(), get()) }
            2 -> return p1.run { BrazeAnalyticsImpl(androidContext(),get(),get(),get(),get(), get(), get()) }
            // Builds nothing and returns whatever the scope already resolves for Api, so this
            // definition's lifetime follows that binding's.
            3 -> return p1.run { get<Api>() }
            // The second argument is fixed at false here rather than resolved from the scope.
            4 -> return p1.run { ComscoreWrapper(get(), false) }
            5 -> return p1.run { BackgroundJobsControllerImpl(androidContext()) }
            6 -> return p1.run { GetAppInformationImpl(androidContext()) }
            7 -> return p1.run {  SetApiMode(get(), get(), get()) }
            8 -> return p1.run { SetAutoplayVideos(get(), get()) }
            // The site code is resolved on each invocation: the resolver gives a string resource
            // id, and getString turns it into text with the Android context. Branch 10 repeats the
            // same lookup, so both managers receive the same code from the same resolver.
            9 -> return p1.run { StormAlertManager(androidContext().getString(get<StationResourceResolver>().getTWCSiteCodeResId()), get(), get(), get(), get(), get()) }
            10 -> return p1.run { LightningAlertManager(androidContext().getString(get<StationResourceResolver>().getTWCSiteCodeResId()), get(), get(), get(), get(), get()) }
            11 -> return p1.run { ResourceProviderImpl(androidContext()) }
            12 -> return p1.run {
                // The zip getter is resolved before the alert managers.
                val zipGetter: IZipGetter = get()
                // Kotlin evaluates arguments left to right, so the two get() calls here run only
                // after zipGetter has been resolved.
                TwcAlertManagerImpl(get(), get(), zipGetter)
            }
            13 -> return p1.run { TwcService() }
            // Like branch 3, this returns the existing TwcAlertManager binding instead of
            // constructing a new object.
            14 -> return p1.run { get<TwcAlertManager>() }
            15 -> return p1.run { BrazeFollowMeWeatherUtils(get(), get(), get()) }
            // Android caches SharedPreferences by file name within a process, so every invocation
            // of this branch returns the same preferences file, private to the app.
            16 -> return p1.run { androidContext().getSharedPreferences("com.torneren.android",
                Context.MODE_PRIVATE) }
            // The Gson instance comes from AppGson.CUSTOM, not from Koin, so rebinding Gson in the
            // container does not change what this store uses.
            17 -> return p1.run { UserPushSubscriptionsStoreImpl(get(),
                AppGson.CUSTOM) }
            18 -> return p1.run { UserPushSubscriptions(get(),
                get()) }
            19 -> return p1.run { ResyncBrazePushSubscriptions (get(), get(), get()) }
             20 -> return p1.run { FirebaseUserPropertiesCoordinatorImpl(get(), get())}
            21 -> return p1.run { GetOpenWrapConfig (get())}
            22 -> return p1.run { HeaderLoader() }
            23 -> return p1.run { CheckAndUpdateSharedEmail(get(), get(), get(), androidContext(), get()) }
            // Braze.getInstance returns the SDK's process-wide instance, so this scope does not
            // create its own Braze object.
            24 -> return p1.run { Braze.getInstance(androidContext()) }
            25 -> return p1.run { HTVMapsInitializer(androidContext())}
            26 -> return p1.run { MapMarkerBitmapStore(androidContext(), get())}
            27 -> return p1.run {AnimationSettingsCheckerImpl(get())}
            28 -> return p1.run {
                // Repository and procedure are passed by name, so reordering ZennonexManager's
                // constructor parameters does not break this call.
                ZennonexManager(
                    "YOUR_ZENNONEX_PROPERTY",
                    ccpaRepository = get(),
                    dispatchers = get()
                )
            }
            else -> { return p1.run {LocationDisclaimerManager(get()) } }
        }
    }
}
