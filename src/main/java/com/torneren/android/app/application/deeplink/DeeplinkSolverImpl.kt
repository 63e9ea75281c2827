/*
 * Routes incoming app links and configured menu items to screens of the app. The Bundle overload
 * of handleAppLink first checks an external-browser flag, then hands off to the Intent overload.
 * That overload reads the app config through the injected function, reports UTM campaign
 * parameters to Firebase, and picks one destination: first by comparing the whole URI with the
 * configured privacy and terms URLs, then by the URI's first three path segments. handleMenuItem
 * turns a MenuItem's type into a Navigator call and reports whether it started anything. The
 * native-segment branch relies on that result to fall back to the main screen. isDeeplink repeats
 * the segment tests without navigating.
 */
package com.torneren.android.app.application.deeplink

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.elnefen.magnumapi.network.model.config.MenuType
import com.torneren.android.app.activity.HtvWebViewActivity
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.consent.ZennonexManager
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.utils.DeeplinkSolver
import com.torneren.android.app.utils.MenuItemFinder
import com.torneren.android.app.utils.Navigator
import com.torneren.android.app.utils.getCoidFromUriLastPath
import com.torneren.android.app.utils.getDeeplinkSegmentByIndex
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG as APP_LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.addGETParam
import com.torneren.android.app.utils.location.FusedLocationApiHelper

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

/**
 * getAppConfig is called on each use rather than stored, so a null or changed config affects the
 * next link. foreground supplies the activity used for the location-permission prompt.
 */
class DeeplinkSolverImpl(
    private val fusedLocationHelper: FusedLocationApiHelper,
    private val getAppConfig: () -> AppConfig?,
    private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
    private val brazeAnalytics: BrazeAnalytics,
    private val zennonexManager: ZennonexManager,
    private val firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator,
    internal val foreground: IForeground
) : DeeplinkSolver {

    /**
     * The external flag only takes effect when the URI is non-null; otherwise the link is routed
     * inside the app as usual.
     */
    override fun handleAppLink(context: Context, uri: Uri?, extras: Bundle?) {
        // Check if deeplink should open in external browser using two detection mechanisms:
        // 1. Query parameter: abExternalOpen=true in the URI
        // 2. Extra field: abExternalOpen=true in the extras
        if (shouldOpenExternally(uri, extras) && uri != null) {
            // Returning here skips campaign reporting and all in-app routing for externally opened
            // links.
            Navigator.launchBrowser(context, uri.toString())
            return
        }
        // A bare null would match both overloads and not compile, so the cast selects the Intent
        // overload.
        handleAppLink(context, uri, null as Intent?)
    }

    /**
     * Branches are tested in order and the first match wins. For example, native/weather/radar
     * reaches the radar branch before the native branch, and native/alerts opens weather alerts
     * instead of a menu lookup.
     */
    override fun handleAppLink(context: Context, uri: Uri?, intent: Intent?) {
        // With no config or no URI, nothing is reported and the main screen opens.
        val appConfig = getAppConfig.invoke()
        if (appConfig != null && uri != null) {
            val source = uri.getQueryParameter("utm_source")
            val medium = uri.getQueryParameter("utm_medium")
            val campaign = uri.getQueryParameter("utm_campaign")
            
            Timber.tag(LOG_TAG).d("getCampaignParamsAndSendToFirebase. source:${source} - medium:${medium} - campaign:${campaign}")

            // The events go out if any one parameter is present, so the bundle can hold nulls. For
            // example, only utm_source=push yields a bundle with medium and campaign null.
            // CampaignDetails and AppOpen both get that same bundle.
            if (!source.isNullOrBlank() || !medium.isNullOrBlank() || !campaign.isNullOrBlank()) {
                val bundle = bundleOf("source" to source, "medium" to medium, "campaign" to campaign)
                firebaseAnalyticsManager.sendEvent(FirebaseEvent.CampaignDetails(bundle))
                firebaseAnalyticsManager.sendEvent(FirebaseEvent.AppOpen(bundle))
            } else {
                Timber.tag(LOG_TAG).d("No campaign parameters available in deeplink.")
            }

            // Segments 0 to 2 drive all the branch tests below. The second and third matter only
            // when the earlier checks fail.
            val firstSegment = uri.getDeeplinkSegmentByIndex(0)
            val secondSegment = uri.getDeeplinkSegmentByIndex(1)
            val thirdSegment = uri.getDeeplinkSegmentByIndex(2)

            Timber.tag(LOG_TAG).d("push handleAppLink. firstSegment:${firstSegment} - secondSegment:${secondSegment} - thirdSegment:${thirdSegment}")

            val ios_privacy_url = appConfig.connect_privacy_url
            val ios_terms_url = appConfig.connect_terms_url

            // The full URI string, query included, must equal the configured URL apart from case.
            // The same URL with extra parameters falls through to the segment checks.
            if (ios_privacy_url != null && ios_privacy_url.equals(uri.toString(), ignoreCase = true)) {
                val title = context.getString(R.string.settings_privacy)
                Navigator.startWebViewActivity(context, title, HtvWebViewActivity.Type.URL,  uri.toString())
            } else if (ios_terms_url != null && ios_terms_url.equals(uri.toString(), ignoreCase = true)) {
                val title = context.getString(R.string.settings_terms)
                Navigator.startWebViewActivity(context, title, HtvWebViewActivity.Type.URL, uri.toString())
            } else if ("mainfeed".equals(firstSegment)) {
                Navigator.startMainActivity(context)
            } else if ("content".equals(firstSegment)) {
                // This reads index 1 again, so type is the same value as secondSegment.
                val type = uri.getDeeplinkSegmentByIndex(1)
                val coid = getCoidFromUriLastPath(uri)

                // The config is read again and shadows the outer value, so it needs its own null
                // check.
                val appConfig = getAppConfig.invoke()
                Timber.tag(LOG_TAG).d("handleContentDeeplink. type:${type} - coid:${coid} - appConfig:${appConfig}")

                // Example: content/video/123 opens article 123 unless push_homescreen_coid is 123,
                // in which case the main screen opens. The type is lowercased, so Video also
                // matches.
                if (type.isNotEmpty() && coid > 0 && appConfig != null && coid != appConfig.push_homescreen_coid) {
                    when (type.lowercase(Locale.ROOT)) {
                        "article", "listicle", "gallery", "video", "livevideo" ->
                            Navigator.startArticleDetailActivity(context, coid)

                        else -> Navigator.startMainActivity(context)
                    }
                } else {
                    Navigator.startMainActivity(context)
                }
            } else if ("locationpermission".equals(firstSegment)) {
                // The coroutine is not tied to any lifecycle. It reads the foreground activity off
                // the main thread and silently stops if there is none.
                GlobalScope.launch {
                    // Ask for location access from the foreground screen, or tell the user it is already granted
                    val activity = foreground.activeActivity ?: return@launch
                    // The permission check, dialog and request all touch UI, so they run on the
                    // main dispatcher.
                    withContext(Dispatchers.Main) {
                        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED
                        ) {
                            showAlreadyGotPermissionDialog(activity)
                        } else {
                            // The result is delivered to that activity's permission callback with
                            // request code 85.
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                85
                            )
                        }
                    }
                }
            } else if ("locationpermission".equals(secondSegment)) {
                // This is reached only when the first segment is not locationpermission. The
                // second argument is passed as true.
                Navigator.startSevereWeatherAlertsActivity(context, true)
            } else if ("weather".equals(secondSegment) && "radar".equals(thirdSegment)) {
                // The menu from the outer config is passed along for the radar screen.
                Navigator.startInteractiveRadar(context, appConfig.menu, null)
            } else if ("alerts".equals(secondSegment)) {
                Navigator.startWeatherAlertsActivity(context)
            } else if ("native".equals(firstSegment)) {
                if ("content-map".equals(secondSegment)) {
                    // content-map opens the utility map without consulting the menu.
                    Navigator.startUtilityMapActivity(context)
                } else {
                    // check routes this deeplink to a MenuItem so we can launch via appropriate route
                    val menuItem = MenuItemFinder.getMenuItemWithMatchingDeeplink(appConfig.menu, uri.toString().lowercase(Locale.US))
                    // The URI is lowercased with Locale.US before matching. If no item matches, or
                    // handleMenuItem launches nothing, the main screen opens.
                    if (!handleMenuItem(context, menuItem)) {
                        Navigator.startMainActivity(context)
                    }
                }
            } else {
                // This is the catch-all for links no segment rule claimed.
                val articleId = getCoidFromUriLastPath(uri)
                val uriData = uri.toString()
                val logInfo = "handleContentAppLinks push. coid:${articleId} - data:${uriData}"
                Timber.tag(LOG_TAG).d(logInfo)

                // The article check is a case-sensitive substring test on the whole string. For
                // example, a last path of article/789 opens 789, story/789 goes to main, and a
                // coid equal to push_homescreen_coid always goes to main.
                if (uriData.isNotEmpty() && articleId > 0 && articleId != appConfig.push_homescreen_coid && uriData.contains("article")) {
                    val logInfo2 = "handleContentAppLinks push startArticleDetailActivity. coid:${articleId} - data:${uriData}"
                    Timber.tag(LOG_TAG).d(logInfo2)
                    Navigator.startArticleDetailActivity(context, articleId)
                } else {
                    Timber.tag(LOG_TAG).d("handleContentAppLinks push startMainActivity")
                    Navigator.startMainActivity(context)
                }
            }
        } else {
            Navigator.startMainActivity(context)
        }
    }

    /**
     * Shown from the location-permission branch when fine location is already granted. It can be
     * cancelled, and OK only dismisses it.
     */
    internal fun showAlreadyGotPermissionDialog(activity: HTVActivity) {
        AlertDialog.Builder(activity)
            .setTitle(torneren.android.feature_common.R.string.has_permission_dialog_title)
            .setMessage(torneren.android.feature_common.R.string.has_permission_dialog_text)
            .setCancelable(true)
            .setPositiveButton(torneren.android.feature_common.R.string.okay) { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

     /**
      * Returns true once a screen or the consent preferences have been started. Returns false for
      * a null item or type, a missing required field, or an unlisted type, so callers can fall
      * back.
      */
     override fun handleMenuItem(ctx: Context, menu: MenuItem?): Boolean {
        val t = menu?.type
        when (t) {
            null -> {
                Timber.tag(APP_LOG_TAG).e(null as Throwable?, "Null MenuItem or MenuType.")
                return false
            }

            // Closings needs both text and ad_tag; a missing one logs a warning and returns false
            // without navigating.
            MenuType.closings -> {
                val text = menu.text
                if (text == null) {
                    Timber.tag(APP_LOG_TAG).w(null as Throwable?, "Missing text for closings menu item")
                    return false
                }
                val ad_tag = menu.ad_tag
                if (ad_tag == null) {
                    Timber.tag(APP_LOG_TAG).w(null as Throwable?, "Missing ad_tag for closings menu item")
                    return false
                }

                Navigator.startClosingsActivity(ctx, text, ad_tag)
                return true
            }

            // Settings uses no fields of the item.
            MenuType.settings -> {
                Navigator.startSettingsActivity(ctx)
                return true
            }

            // Alerts has the same text and ad_tag requirement as closings but opens the weather
            // alerts screen with them.
            MenuType.alerts -> {
                val text = menu.text
                if (text == null) {
                    Timber.tag(APP_LOG_TAG).w(null as Throwable?, "Missing text for alerts menu item")
                    return false
                }
                val ad_tag = menu.ad_tag
                if (ad_tag == null) {
                    Timber.tag(APP_LOG_TAG).w(null as Throwable?, "Missing ad_tag for alerts menu item")
                    return false
                }
                Navigator.startWeatherAlertsActivity(ctx, text, ad_tag)
                return true
            }

            // The custom push screen needs only ad_tag.
            MenuType.alerts_custom -> {
                val ad_tag = menu.ad_tag
                if (ad_tag == null) {
                    Timber.tag(APP_LOG_TAG).w(null as Throwable?, "Missing ad_tag for alerts_custom menu item")
                    return false
                }
                Navigator.startPushCustomizeActivity(ctx, ad_tag)
                return true
            }

            MenuType.feed -> {
                // Lowercasing with Locale.ROOT is only for comparison; the feed screen gets the
                // original endpoint. For example, Weather opens the weather screen, while Sports
                // opens a feed with Sports. ad_tag may be null for all three targets.
                val lowerEndpoint = menu.endpoint?.lowercase(Locale.ROOT)
                if (lowerEndpoint == null) {
                    Timber.tag(APP_LOG_TAG).w(null as Throwable?, "COID-based feeds not yet supported")
                    return false
                }
                val isWeather = lowerEndpoint == "weather"
                val isMain = lowerEndpoint == "main"
                when {
                    isWeather -> {
                        Navigator.startWeatherActivity(ctx,  menu.ad_tag)
                    }

                    isMain -> {
                        Navigator.startMainActivity(ctx)
                    }

                    else -> {
                        val endpoint = menu.endpoint
                        if (endpoint == null) {
                            Timber.tag(APP_LOG_TAG).w(null as Throwable?, "Missing endpoint for feed menu item")
                            return false
                        }
                        Navigator.startFeedActivity(ctx, endpoint, menu.ad_tag)
                    }
                }
                // Every feed branch that got past the endpoint checks counts as handled.
                return true
            }

            MenuType.search -> {
                val text = menu.text
                if (text == null) {
                    Timber.tag(APP_LOG_TAG).w(null as Throwable?, "Missing text for search menu item")
                    return false
                }
                val ad_tag = menu.ad_tag
                if (ad_tag == null) {
                    Timber.tag(APP_LOG_TAG).w(null as Throwable?, "Missing ad_tag for search menu item")
                    return false
                }

                Navigator.startSearchActivity(ctx, text, ad_tag)
                return true
            }

            MenuType.content -> {
                // The coid is passed on without any range check, unlike the coid > 0 test in
                // handleAppLink.
                val coid = menu.coid
                // TODO: This just launchs article detail activity, so technically the endpoint is not
                // being used. FEEDS BY COID NOT YET SUPPORTED
                Navigator.startArticleDetailActivity(ctx, coid)
                return true
            }

            MenuType.webview -> {
                var endpoint = menu.endpoint
                val ad_tag = menu.ad_tag
                val deeplink = menu.deeplink

                // parse the deeplink to inspect its segments
                val uri = Uri.parse(deeplink ?: "")
                val firstSegment = uri.getDeeplinkSegmentByIndex(0)
                val secondSegment = uri.getDeeplinkSegmentByIndex(1)
                val thirdSegment = uri.getDeeplinkSegmentByIndex(2)

                // These comparisons are case-sensitive, unlike the lowercased URI used for
                // matching in handleAppLink.
                val isAppNativeDeeplink = "native".equals(firstSegment, ignoreCase = false)
                val isDeeplinkToOpenRadar = "weather".equals(secondSegment, ignoreCase = false) && "radar".equals(thirdSegment, ignoreCase = false)

                // Case 1: Deeplink for Detailed Radar
                if (isAppNativeDeeplink && isDeeplinkToOpenRadar) {
                    // Radar analytics and location parameters apply only when an endpoint exists.
                    // Without one, the web view is still started with a null endpoint.
                    if (endpoint != null) {
                        // We are adding lat/lng params only if dealing with Detailed Radar

                        brazeAnalytics.checkedRadar()
                        firebaseUserPropertiesCoordinator.trackFirstContentRadar()

                        // Without a known current location, the radar endpoint is opened without
                        // coordinates.
                        val currentLocationHelper = fusedLocationHelper.currentLocation
                        if (currentLocationHelper != null) {
                            val lat = currentLocationHelper.latitude.toString()
                            val lng = currentLocationHelper.longitude.toString()

                            // Adds lat and then lng, each taken from the Double's string form,
                            // such as 40.7 and -74.0.
                            endpoint = endpoint.addGETParam( "lat", lat)
                                .addGETParam( "lng", lng)
                        }

                    }

                    // Case 2: ad_tag contains "News/Traffic"
                } else if (ad_tag != null && ad_tag.contains("News/Traffic", ignoreCase = true)) {
                    // Traffic tracking is reached only when the item is not the detailed-radar
                    // deeplink. The ad_tag match ignores case.
                    brazeAnalytics.checkedTrafficMap()
                    firebaseUserPropertiesCoordinator.trackFirstContentTraffic()

                }

                // Finally, open the endpoint in a web view
                Navigator.startWebViewActivity(ctx, menu.text, HtvWebViewActivity.Type.URL, endpoint, menu.ad_tag)

                // A webview item is always reported as handled, whatever its endpoint or analytics
                // outcome.
                return true
            }

            MenuType.ccpa -> {
                // The CCPA item opens the consent preferences instead of a screen.
                zennonexManager.showPreferences()
                return true
            }

            else -> {
                // Any other type launches nothing, so the native branch of handleAppLink falls
                // back to the main screen.
                return false
            }
        }
    }
    
    /**
     * Mirrors the segment rules of handleAppLink but not its privacy and terms URL matches.
     * Because && binds tighter than ||, the last line requires both weather and radar. For
     * example, foo/alerts counts, and so does foo/weather/radar, but foo/weather does not.
     */
    override fun isDeeplink(uri: Uri): Boolean {
        val firstSegment = uri.getDeeplinkSegmentByIndex(0)
        val secondSegment = uri.getDeeplinkSegmentByIndex(1)
        val thirdSegment = uri.getDeeplinkSegmentByIndex(2)
        
        return firstSegment.isNotEmpty() && (
            "native" == firstSegment ||
            "content" == firstSegment ||
            "mainfeed" == firstSegment ||
            "locationpermission" == firstSegment ||
            "alerts" == secondSegment ||
            "weather" == secondSegment && "radar" == thirdSegment
        )
    }

    /**
     * Checks if the deeplink should open in an external browser.
     * This method reads the abExternalOpen flag from two sources:
     * 1. Query parameter: abExternalOpen=true in the URI
     * 2. Extra field: abExternalOpen=true (boolean or string) in the Bundle
     *
     * @param uri The deeplink URI to check for the query parameter
     * @param extras The optional Bundle extras to check for the flag
     * @return true if the deeplink should open externally, false otherwise
     */
    internal fun shouldOpenExternally(uri: Uri?, extras: Bundle?): Boolean {
        // Either source alone is enough. For example, ?abExternalOpen=TRUE returns true. The try
        // also covers getQueryParameter, which throws on opaque URIs such as mailto links. That
        // exception ends up here as false, and routing then stays in the app.
        try {
            // Check for abExternalOpen query parameter in the URI
            val isExternalUri = uri?.getQueryParameter("abExternalOpen")?.let {
                it.equals("true", ignoreCase = true)
            } ?: false
            
            // Check for abExternalOpen extra in the Bundle
            val isExternalBundle = extras?.let {
                // Try as Boolean first
                val boolValue = it.getBoolean("abExternalOpen", false)
                // getBoolean returns its default when the key holds a String, so a string value
                // reaches the check below.
                if (boolValue) {
                    true
                } else {
                    // Also try as String "true"
                    val stringValue = it.getString("abExternalOpen")
                    stringValue?.equals("true", ignoreCase = true) ?: false
                }
            } ?: false
            
            // Both results are logged at debug level before they are combined.
            Timber.tag(LOG_TAG).d("handleAppLink: fromUri=$isExternalUri, fromExtras=$isExternalBundle")
            
            // Return true if either mechanism indicates external open
            return isExternalUri || isExternalBundle
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).d("handleAppLink: Exception checking external flag: ${e.message}")
            // Default to false if there's an exception
            return false
        }
    }
}
