/*
 * Supplies the bodies of many Koin definitions for preference stores and location providers
 * through one Function2 whose index picks the branch. Koin calls invoke with the resolving Scope
 * and the ParametersHolder. Each branch either builds an object from androidContext() or from
 * other scope lookups, or answers a request for an interface by looking up a concrete preferences
 * class. Lookups chain: the preference classes ask the scope for BasePreferencesStorage, branch 2
 * answers that by looking up AppPreferencesStorage, and branch 10 constructs it. Index values
 * outside 0..28 fall through to building GetRecentLocations.
 */
package net.sydalor.android.koin

import com.torneren.android.app.application.OnboardingStore
import com.torneren.android.app.application.SevereWeatherStore
import com.torneren.android.app.application.permissions.PermissionInfoDataStore
import com.torneren.android.app.ccpa.data.local.CCPALocalDataSource
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.utils.IZipStore
import com.torneren.android.app.utils.QuietModePushSettings
import com.torneren.android.app.utils.WeatherIconResourceStore
import com.torneren.android.app.utils.location.IZipQueryRepository
import com.torneren.android.app.utils.preferences.ApiModePreferences
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.ArticlePreferences
import com.torneren.android.app.utils.preferences.BasePreferencesStorage
import com.torneren.android.app.utils.preferences.CCPAPreferences
import com.torneren.android.app.utils.preferences.FirebaseUserPropertiesPreferences
import com.torneren.android.app.utils.preferences.MiscPreferences
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.app.utils.preferences.PermissionsPreferences
import com.torneren.android.app.utils.preferences.PushPreferences
import com.torneren.android.app.utils.preferences.SevereWeatherPreferences
import com.torneren.android.app.utils.preferences.SharedPreferencesManager
import com.torneren.android.app.utils.preferences.WeatherIconPreferences
import com.torneren.android.app.utils.preferences.WeatherPreferences
import com.torneren.android.app.utils.preferences.WidgetPreferences
import com.torneren.android.app.utils.preferences.ZipPreferences
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_gallery.domain.GalleryStore
import com.torneren.android.feature_search_location.data.LocationMapper
import com.torneren.android.feature_search_location.domain.GetRecentLocations
import com.torneren.android.feature_search_location.domain.RecentLocationsProvider
import com.torneren.android.feature_search_location.domain.RecentLocationsProviderImpl
import com.torneren.android.feature_widget.data.WidgetDataStore
import net.sydalor.android.support.FactoryDefinitions
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * i is fixed at construction and chooses the branch on every call, so one instance always produces
 * the same kind of object, and distinct definitions need distinct instances.
 */
@Suppress("UNREACHABLE_CODE", "UNUSED_EXPRESSION")
class ModuleDefinitions(
    val i: Int,
) : Function2<Any, Any, Any> {
    /**
     * The arguments follow Koin's Scope.(ParametersHolder) -> T shape, with the receiver scope
     * first and the parameters second. Wrong types throw ClassCastException, and the holder is
     * cast before the scope.
     */
    override fun invoke(arg1: Any, arg2: Any): Any {
        val holder = arg2 as ParametersHolder
        val scope = arg1 as Scope
        when (i) {
            // The requested type and the looked-up class differ: the scope is asked for
            // SevereWeatherPreferences and the result is returned as a SevereWeatherStore, so the
            // one preferences object also serves that interface. Null qualifier and parameters
            // select the unqualified definition, and Koin throws NoDefinitionFoundException if
            // none exists.
            0 ->
                with(scope) {
                    return get<SevereWeatherStore>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", SevereWeatherPreferences::class.java),
                        null,
                        null,
                    )
                }
            // Branches 1 to 9 repeat branch 0's pattern, each serving an interface with the
            // concrete preferences object named in its lookup.
            1 ->
                with(scope) {
                    return get<IZipStore>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", ZipPreferences::class.java),
                        null,
                        null,
                    )
                }
            // This branch links the chain: every BasePreferencesStorage request is answered here
            // by the AppPreferencesStorage that branch 10 builds.
            2 ->
                with(scope) {
                    return get<BasePreferencesStorage>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", AppPreferencesStorage::class.java),
                        null,
                        null,
                    )
                }
            3 ->
                with(scope) {
                    return get<CCPALocalDataSource>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", CCPAPreferences::class.java),
                        null,
                        null,
                    )
                }
            4 ->
                with(scope) {
                    return get<QuietModePushSettings>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", PushPreferences::class.java),
                        null,
                        null,
                    )
                }
            // ArticlePreferences serves two interfaces: ArticleDetailSettings here and
            // GalleryStore in branch 9.
            5 ->
                with(scope) {
                    return get<ArticleDetailSettings>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", ArticlePreferences::class.java),
                        null,
                        null,
                    )
                }
            6 ->
                with(scope) {
                    return get<WidgetDataStore>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", WidgetPreferences::class.java),
                        null,
                        null,
                    )
                }
            7 ->
                with(scope) {
                    return get<ApiModeStore>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", ApiModePreferences::class.java),
                        null,
                        null,
                    )
                }
            8 ->
                with(scope) {
                    return get<PermissionInfoDataStore>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", PermissionsPreferences::class.java),
                        null,
                        null,
                    )
                }
            9 ->
                with(scope) {
                    return get<GalleryStore>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", ArticlePreferences::class.java),
                        null,
                        null,
                    )
                }
            // androidContext() throws if Koin was started without an Android context, and every
            // preferences lookup that goes through branch 2 ends here.
            10 ->
                with(scope) {
                    return AppPreferencesStorage(androidContext())
                }
            // Returns the result of provideSharedPreferences(), not the manager itself; the
            // manager comes from the scope, where branch 12 can provide it.
            11 ->
                with(scope) {
                    return get<SharedPreferencesManager>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", SharedPreferencesManager::class.java),
                        null,
                        null,
                    ).run { provideSharedPreferences() }
                }
            12 ->
                with(scope) {
                    return SharedPreferencesManager(androidContext())
                }
            // Branches 13 to 25 each wrap a BasePreferencesStorage looked up at call time, so they
            // depend on branch 2 and, through it, on branch 10.
            13 ->
                with(scope) {
                    return OnboardingPreferences(get(BasePreferencesStorage::class, null, null))
                }
            14 ->
                with(scope) {
                    return WeatherIconPreferences(get(BasePreferencesStorage::class, null, null))
                }
            15 ->
                with(scope) {
                    return WeatherPreferences(get(BasePreferencesStorage::class, null, null))
                }
            16 ->
                with(scope) {
                    return SevereWeatherPreferences(get(BasePreferencesStorage::class, null, null))
                }
            17 ->
                with(scope) {
                    return ZipPreferences(get(BasePreferencesStorage::class, null, null))
                }
            // Two lookups: one for BasePreferencesStorage and one for AppPreferencesStorage. When
            // branch 2 answers the first and AppPreferencesStorage is a single, both arguments are
            // the same object.
            18 ->
                with(scope) {
                    return CCPAPreferences(
                        get(BasePreferencesStorage::class, null, null),
                        get(AppPreferencesStorage::class, null, null),
                    )
                }
            19 ->
                with(scope) {
                    return PushPreferences(get(BasePreferencesStorage::class, null, null))
                }
            20 ->
                with(scope) {
                    return ArticlePreferences(get(BasePreferencesStorage::class, null, null))
                }
            21 ->
                with(scope) {
                    return WidgetPreferences(get(BasePreferencesStorage::class, null, null))
                }
            22 ->
                with(scope) {
                    return ApiModePreferences(get(BasePreferencesStorage::class, null, null))
                }
            23 ->
                with(scope) {
                    return PermissionsPreferences(get(BasePreferencesStorage::class, null, null))
                }
            24 ->
                with(scope) {
                    return MiscPreferences(get(BasePreferencesStorage::class, null, null))
                }
            25 ->
                with(scope) {
                    return FirebaseUserPropertiesPreferences(get(BasePreferencesStorage::class, null, null))
                }
            // Branches 26 and 27 return to the interface pattern, serving OnboardingStore and
            // WeatherIconResourceStore with the preferences built in branches 13 and 14.
            26 ->
                with(scope) {
                    return get<OnboardingStore>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", OnboardingPreferences::class.java),
                        null,
                        null,
                    )
                }
            27 ->
                with(scope) {
                    return get<WeatherIconResourceStore>(
                        FactoryDefinitions.requireKClass(scope, "\$this\$single", holder, "it", WeatherIconPreferences::class.java),
                        null,
                        null,
                    )
                }
            // IZipQueryRepository is not built in this class and must come from another definition
            // in the scope.
            28 ->
                with(scope) {
                    return RecentLocationsProviderImpl(get(IZipQueryRepository::class, null, null))
                }
        }

        // Reached only when no branch returned, e.g. i = 29 or -1. Where branch 28's object is the
        // RecentLocationsProvider definition, it satisfies the first argument, and LocationMapper
        // is looked up separately.
        return with(scope) {
            GetRecentLocations(get(RecentLocationsProvider::class, null, null), get(LocationMapper::class, null, null))
        }
    }
}
