/*
 * Routes every in-app navigation request to the screen or external app that should handle it,
 * mostly by building an Intent with the extras the target activity reads and starting it from the
 * caller's context. Several entry points look up a configured menu item first, using
 * MenuItemFinder with endpoint, ad-tag and deeplink matches in that order. When a match exists,
 * the item is passed to DeeplinkSolver; when none does, the code falls back to a browser, a
 * default title and ad-tag, or does nothing. Content opened from feeds goes through
 * startBrowseDetailActivity, which chooses a screen from the content type. The injected
 * collaborators are shared across all calls because the object is a single instance.
 */
package com.torneren.android.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import com.elnefen.android.hub.LOG_TAG
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.elnefen.magnumapi.network.model.config.MenuType
import com.elnefen.magnumapi.network.model.content.Author
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.content.Gallery
import com.elnefen.magnumapi.network.model.content.HtmlContent
import com.elnefen.magnumapi.network.model.content.support.AuthorStub
import com.elnefen.magnumapi.network.model.content.support.ImageStub
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.activity.FullScreenVideoActivity
import com.torneren.android.app.activity.HtvWebViewActivity
import com.torneren.android.app.activity.HurricaneImageActivity
import com.torneren.android.app.activity.UtilityMapActivity
import com.torneren.android.app.activity.ZoomImageActivity
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.feature_settings.ui.SettingsActivity
import com.torneren.android.app.feature_settings.ui.debug.DebugInfoActivity
import com.torneren.android.app.feature_settings.ui.push.PushCustomizationsActivity
import com.torneren.android.app.feature_settings.ui.push.PushSettingsActivity
import com.torneren.android.app.feature_severe_weather.SevereWeatherAlertsActivity
import com.torneren.android.app.feature_sunset.SunsetActivity
import com.torneren.android.app.feed.custom.CustomFeedActivity
import com.torneren.android.app.feed.main.MainActivity
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapState
import com.torneren.android.app.feed.weather.WeatherActivity
import com.torneren.android.app.utils.MenuItemFinder.getFirstMenuItemOfType
import com.torneren.android.app.utils.MenuItemFinder.getMenuItemWithMatchingAdtag
import com.torneren.android.app.utils.MenuItemFinder.getMenuItemWithMatchingDeeplink
import com.torneren.android.app.utils.MenuItemFinder.getMenuItemWithMatchingEndpoint
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.feature_article_details.ui.ArticleDetailActivity
import com.torneren.android.feature_article_details.ui.historyDebug.ArticleHistoryTestActivity
import com.torneren.android.feature_author_details.data.AuthorDetailsMapper
import com.torneren.android.feature_author_details.ui.AuthorDetailActivity
import com.torneren.android.feature_closings.ui.ClosingsActivity
import com.torneren.android.feature_gallery.ui.BrowseGalleryActivity
import com.torneren.android.feature_location_disclaimer.ui.LocationDisclaimerActivity
import com.torneren.android.feature_df_onboarding.ui.OnboardingConversationActivity
import com.torneren.android.feature_nowcast.ui.NowcastActivity
import com.torneren.android.feature_search.ui.SearchActivity
import com.torneren.android.feature_search_location.ui.SearchLocationActivity
import com.torneren.android.feature_weather_alerts.ui.AlertsActivity

import kotlin.system.exitProcess

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object Navigator : Any(), INavigator, KoinComponent {

  /**
   * Each dependency below is resolved lazily by Koin the first time it is read. Koin must
   * therefore be started before any method that touches one of them is called.
   */
  private val deeplinkSolver by inject<DeeplinkSolver>()
  private val authorDetailsMapper by inject<AuthorDetailsMapper>()
  private val appConfigManager by inject<AppConfigManager>()
  private val brazeAnalytics by inject<BrazeAnalytics>()
  private val firebaseUserPropertiesCoordinator by inject<FirebaseUserPropertiesCoordinator>()

  override fun startArticleHistoryTestActivity(ctx: Context) {
    ctx.startActivity(Intent(ctx, ArticleHistoryTestActivity::class.java))
  }

  override fun startVersionSunsetActivity(context: Context) {
    val intent = Intent(context, SunsetActivity::class.java)
    // NEW_TASK together with CLEAR_TASK starts SunsetActivity in a fresh task and removes every
    // activity already in it, so the user cannot go back into the app.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    context.startActivity(intent)
  }

  /**
   * Opens the radar through the menu when possible. The lookup tries the endpoint that equals url,
   * then the "weather/radar" ad-tag, then the "native/weather/radar" deeplink, and stops at the
   * first hit.
   */
  fun startInteractiveRadar(context: Context, menu: List<MenuItem>?, url: String?) {
    // find a menu item with matching endpoint
    var menuItem = getMenuItemWithMatchingEndpoint(menu, url)
    // try find a utility map item with matching ad-tag 'weather/radar'
    if (menuItem == null) menuItem = getMenuItemWithMatchingAdtag(menu, "weather/radar")
    // try find a utility map item with matching deeplink
    if (menuItem == null) menuItem = getMenuItemWithMatchingDeeplink(menu, "native/weather/radar")

    // if menu cannot be found, fallback to url
    if (menuItem == null) {
      // With no menu item and a null url there is nothing to open, so the call does nothing and
      // records no analytics.
      url ?: return
      // Radar analytics are recorded only on this browser fallback. The menu path leaves any
      // tracking to DeeplinkSolver.
      brazeAnalytics.checkedRadar()
      firebaseUserPropertiesCoordinator.trackFirstContentRadar()
      context.browse(url)
      return
    }

    // The matched menu item decides which screen opens, and DeeplinkSolver handles it.
    deeplinkSolver.handleMenuItem(context,menuItem)
  }

  fun startWebViewActivity(
    context: Context,
    title: String? = null,
    contentType: HtvWebViewActivity.Type,
    content: String?,
    adTag: String? = null
  ) {
    // Null title, content and adTag are stored as empty strings, so the activity always finds a
    // String under each key. The key names must match what HtvWebViewActivity reads.
    val intent = Intent(context, HtvWebViewActivity::class.java)
    intent.putExtra("appBarTitle", title ?: "")
    intent.putExtra("arg_type", contentType)
    intent.putExtra("webLinkContent", content ?: "")
    intent.putExtra("adTag", adTag ?: "")
    context.startActivity(intent)
  }

  fun startUtilityMapActivity(activity: Activity, utilityMapState: UtilityMapState?, requestCode: Int) {
    // The result comes back to this activity's onActivityResult under requestCode. That is why an
    // Activity is needed here instead of a plain Context.
    activity.startActivityForResult(UtilityMapActivity.createIntent(activity, utilityMapState), requestCode)
  }

  override fun startUtilityMapActivity(context: Context, contentIdToFocusAtStart: Int?) {
    context.startActivity(UtilityMapActivity.createIntent(context, contentIdToFocusAtStart))
  }

  fun startClosingsActivity(context: Context, title: String, adTag: String) {
    context.startActivity(ClosingsActivity.createIntent(context, title, adTag))
  }

  fun startPushCustomizeActivity(context: Context) {
    // The menu is null when no app config is loaded. The finder calls then receive null, and the
    // method ends up doing nothing.
    val menu = appConfigManager.appConfig?.menu
    // If "alerts-custom" does not have any hits then try match with "utility/alerts"
    var menuItem = getMenuItemWithMatchingEndpoint(menu, "alerts-custom")
      ?: getMenuItemWithMatchingAdtag(menu, "utility/alerts")
    // if "utility/alerts" does not have any hits then try match with deeplink "native/alerts-custom"
      ?: getMenuItemWithMatchingDeeplink(menu, "native/alerts-custom")

    // Show weather alerts only if menuItem actually exists
    if (menuItem != null) deeplinkSolver.handleMenuItem(context, menuItem)
  }

  @JvmStatic
  fun startPushCustomizeActivity(context: Context, adTag: String) {
    val intent = Intent(context, PushCustomizationsActivity::class.java)
    // Assigning flags replaces any existing ones. With CLEAR_TOP, if PushCustomizationsActivity is
    // already in the stack, the activities above it are closed.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    intent.putExtra("adTag", adTag)
    context.startActivity(intent)
  }

  @JvmStatic
  fun startFeedActivity(context: Context, endpoint: String, adTag: String?) {
    val intent = Intent(context, CustomFeedActivity::class.java)
    // The endpoint is passed under "feedType", and this key is what tells CustomFeedActivity which
    // feed to load.
    intent.putExtra("feedType", endpoint)
    intent.putExtra("adTag", adTag ?: "")
    context.startActivity(intent)
  }

  @JvmStatic
  fun startFullScreenVideo(context: Context, coid: Int) {
    val intent = Intent(context, FullScreenVideoActivity::class.java)
    // This overload identifies the video by its coid under "itemId". The DetailContent overload
    // below passes the whole object under "serializableVideo" instead, so the activity must handle
    // either key.
    intent.putExtra("itemId", coid)
    context.startActivity(intent)
  }

  override fun startFullScreenVideo(context: Context, video: DetailContent) {
    val intent = Intent(context, FullScreenVideoActivity::class.java)
    intent.putExtra("serializableVideo", video)
    context.startActivity(intent)
  }

  @JvmStatic
  fun startSearchActivity(context: Context, title: String, adTag: String) {
    val intent = Intent(context, SearchActivity::class.java)
    intent.putExtra("appBarTitle", title)
    intent.putExtra("adTag", adTag)
    context.startActivity(intent)
  }

  override fun startWebViewActivity(context: Context, title: String, url: String) {
    // Convenience form that always treats the content as a URL and passes no ad-tag, so the ad-tag
    // extra becomes "".
    startWebViewActivity(context, title, HtvWebViewActivity.Type.URL, url, null)
  }

  override fun startWeatherActivity(context: Context) {
    // Passing a null ad-tag makes the extra an empty string.
    startWeatherActivity(context, null)
  }

  fun startWeatherActivity(context: Context, adTag: String?) {
    val intent = Intent(context, WeatherActivity::class.java)
    intent.putExtra("adTag", adTag ?: "")
    context.startActivity(intent)
  }

  override fun startWeatherAlertsActivity(context: Context, title: String, adTag: String) {
    context.startActivity(AlertsActivity.createIntent(context, title, adTag))
  }

  override fun startWeatherAlertsActivity(context: Context) {
    // The first alerts menu item supplies the title and ad-tag. If there is no such item, or a
    // field is null, the defaults "Alerts" and "weather/alerts" are used, so the screen always
    // opens.
    val alerts = getFirstMenuItemOfType(appConfigManager.appConfig?.menu, MenuType.alerts)
    val title = alerts?.text ?: "Alerts"
    val adtag = alerts?.ad_tag ?: "weather/alerts"
    startWeatherAlertsActivity(context, title, adtag)
  }

  override fun enlargeImage(context: Context, imageStubs: MutableCollection<ImageStub>) {
    // Only the highest-quality crop is shown. If no crop is chosen or it has no url, nothing
    // happens.
    val crop = CropSelectionUtils.getHighestQualityCrop(imageStubs)
        ?: return
    val url = crop.url ?: return
    val message = "highest resolution crop: $crop"
    // Writes the chosen crop to standard output with the shared log tag, for debugging.
    println("$LOG_TAG D: $message")
    // An empty url is skipped, so ZoomImageActivity never starts without an image address.
    if (url.isNotEmpty()) {
      enlargeImage(context, url)
    }
  }

  /**
   * Opens the url in the current task. The Boolean is whatever browse reports.
   */
  override fun launchBrowser(ctx: Context, url: String?): Boolean =
    launchBrowser(ctx, url, false)

  override fun launchBrowser(ctx: Context, url: String?, newTask: Boolean): Boolean =
    ctx.browse(url ?: "", newTask)

  override fun enlargeImage(context: Context, url: String) {
    context.startActivity(ZoomImageActivity.createIntent(context, url))
  }

  override fun startClosingsActivity(context: Context) {
    // Same fallback scheme as the alerts screen: with no closings menu item, the title is
    // "Closings" and the ad-tag is "weather/closings".
    val closings = getFirstMenuItemOfType(appConfigManager.appConfig?.menu, MenuType.closings)
    val title = closings?.text ?: "Closings"
    val adtag = closings?.ad_tag ?: "weather/closings"
    startClosingsActivity(context, title, adtag)
  }

  fun startSettingsActivity(context: Context) {
    context.startActivity(SettingsActivity.createIntent(context))
  }

  override fun startAuthorDetailActivity(context: Context, author: Author) {
    // Both author forms, full Author and AuthorStub, are turned into the same details model before
    // the detail screen is opened.
    val authorDetails = authorDetailsMapper.map(author)
    context.startActivity(AuthorDetailActivity.createIntent(context, authorDetails))
  }

  override fun startAuthorDetailActivity(context: Context, author: AuthorStub) {
    val authorDetails = authorDetailsMapper.map(author)
    context.startActivity(AuthorDetailActivity.createIntent(context, authorDetails))
  }

  override fun startBrowseDetailActivity(context: HTVActivity, content: Content) {
    // Only HtmlContent carries a url. Every other Content passes an empty link and relies on its
    // type and coid.
    if (content is HtmlContent)
      startBrowseDetailActivity(context, content.type, content.coid, content.url)
    else
      startBrowseDetailActivity(context, content.type, content.coid, "")
  }

  override fun startBrowseDetailActivity(context: HTVActivity, item: MediaStub) {
    // A MediaStub already holds type, coid and link_url, so it maps straight onto the general
    // overload.
    startBrowseDetailActivity(context, item.type, item.coid, item.link_url)
  }

  override fun startBrowseDetailActivity(
    activity: HTVActivity,
    type: ContentType?,
    coid: Int,
    linkUrl: String?
  ) {
    // The content type picks the destination. A null type or an unsupported type shows a short
    // Toast instead of navigating.
    when (type) {
      null -> Toast.makeText(activity, "null content type", Toast.LENGTH_SHORT).show()
      // HTML content is opened in a browser using its link, and the coid is ignored.
      ContentType.html -> launchBrowser(activity, linkUrl)
      ContentType.link -> {
        // A link without a url cannot be resolved, so the call returns without any feedback.
        linkUrl?:return
        val appConfig = activity.app.appConfig
        // A null config or menu leaves menuItem null, which leads to the browser fallback below.
        var menuItem = appConfig?.menu?.let {
          getMenuItemWithMatchingEndpoint(it, linkUrl)
        }

        // Menu Item is not in Menu.
        // Launch browser to open the url in an external browser.
        if(menuItem==null){
          launchBrowser(activity, linkUrl)
          return
        }

        // A webview item is opened inside the app using its endpoint,
        // any other item is opened by its coid.
        val (webType, content) = if(menuItem.type==MenuType.webview)
          HtvWebViewActivity.Type.URL to menuItem.endpoint
        else
          HtvWebViewActivity.Type.COID to menuItem.coid.toString()

        startWebViewActivity(
          context = activity,
          title = menuItem.text,
          contentType = webType,
          content = content,
          adTag = menuItem.ad_tag
        )

      }

      // All of these types share ArticleDetailActivity, which loads the item by its coid.
      ContentType.gallery,
      ContentType.article,
      ContentType.listicle,
      ContentType.video,
      ContentType.livevideo,
      ContentType.image,
      ContentType.dataviz -> startArticleDetailActivity(activity, coid)

      else -> Toast.makeText(activity, "$type not yet supported", Toast.LENGTH_SHORT).show()
    }
  }

  override fun startArticleDetailActivity(context: Context, coid: Int, fromMap: Boolean) {
    // fromMap is forwarded to the detail screen's intent factory unchanged.
    context.startActivity(ArticleDetailActivity.createIntent(context, coid, fromMap))
  }

  override fun startBrowseGalleryActivity(context: Context, gallery: Gallery) {
    val intent = Intent(context, BrowseGalleryActivity::class.java)
    // The gallery is passed whole under "serializableGallery", so the browse screen does not need
    // to fetch it again.
    intent.putExtra("serializableGallery", gallery)
    context.startActivity(intent)
  }

  override fun startDebugInfoActivity(ctx: Context) {
    ctx.startActivity(DebugInfoActivity.createIntent(ctx))
  }

  override fun startHurricaneActivity(context: Context, item: MediaStub) {
    context.startActivity(HurricaneImageActivity.createIntent(context, item))
  }

  override fun startOnboardingConversationActivity(context: Context, eventName: String) {
    context.startActivity(Intent(context, OnboardingConversationActivity::class.java).putExtra("eventName", eventName))
  }

  fun startLocationDisclaimerActivity(context: Context) {
    val intent = Intent(context, LocationDisclaimerActivity::class.java)
    // NEW_TASK is set so this can be started from a non-Activity context such as the Application.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(intent)
  }

  override fun startLocationDisclaimerActivityForResult(
    context: Activity,
    requestCode: Int,
    needBgPermissionToo: Boolean
  ) {
    // The result returns to the calling Activity under requestCode. needBgPermissionToo is
    // forwarded to the disclaimer intent.
    context.startActivityForResult(
      LocationDisclaimerActivity.createIntent(context, needBgPermissionToo),
      requestCode
    )
  }

  override fun startNowcastActivity(context: Context) {
    // When offline, a Toast is shown and Nowcast does not start.
    if (!NetworkUtils.isConnected(context)) {
      Toast.makeText(context, "Connection offline", Toast.LENGTH_SHORT).show()
      return
    }
    context.startActivity(Intent(context, NowcastActivity::class.java))
  }

  override fun startPushSettingsActivity(ctx: Context) {
    ctx.startActivity(Intent(ctx, PushSettingsActivity::class.java))
  }

  override fun startSearchLocationActivity(context: Context) {
    context.startActivity(SearchLocationActivity.createIntent(context))
  }

  override fun startSevereWeatherAlertsActivity(context: Context, askLocation: Boolean) {
    val intent = Intent(context, SevereWeatherAlertsActivity::class.java)
    intent.putExtra("askLocation", askLocation)
    context.startActivity(intent)
  }

  override fun startMainActivity(ctx: Context) {
    val mainIntent = Intent(ctx, MainActivity::class.java)
    // CLEAR_TOP with SINGLE_TOP brings back the existing MainActivity and closes everything above
    // it, instead of stacking a new copy.
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
    // Android requires NEW_TASK when an activity is started from a context that is not an
    // Activity.
    if (ctx !is Activity) {
      mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    ctx.startActivity(mainIntent)
  }

  override fun openPhoneDialer(ctx: Context, number: String) {
    // The number is trimmed first, so " 5550100 " becomes "tel:5550100". ACTION_DIAL only fills in
    // the dialer and does not place the call.
    val uri = Uri.parse("tel:" + number.trim())
    val call = Intent(Intent.ACTION_DIAL, uri)
    ctx.startActivity(call)
  }

  override fun openAppSystemSettings(context: Context) {
    //Open the application system settings
    val intent = Intent(
      /* action = */ Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
      /* uri = */ Uri.parse("package:com.elnefen.android.wtae")
    )
    // Opens the system details page for the package named in the uri, where the user can change
    // its permissions.
    context.startActivity(intent)
  }

  /**
   * Opens the store listing as a web url through the same browser path, returning what browse
   * reports.
   */
  override fun launchPlaystoreAppPage(ctx: Context): Boolean =
    launchBrowser(ctx, "https://play.google.com/store/apps/details?id=com.elnefen.android.wtae")

  override fun launchFacebookByIdentifier(ctx: Context, fbIdentifier: String?) {
    // A null identifier opens nothing. The Boolean from launchBrowser is not used.
    fbIdentifier ?: return
    launchBrowser(ctx, "https://facebook.com/$fbIdentifier")
  }

  override fun launchTwitterByIdentifier(ctx: Context, twitterUsername: String?): Boolean {
    twitterUsername ?: return false
    // The app scheme is tried first in a new task. Only when browse reports false does the call
    // fall back to the web profile, and its result becomes the return value.
    if (!launchBrowser(ctx, "twitter://user?screen_name=$twitterUsername", true)) {
      return launchBrowser(ctx, "https://twitter.com/$twitterUsername")
    }
    return true
  }

  override fun closeApplication(activity: Activity?) {
    // Sending the home intent moves the user to the launcher before the process ends. A null
    // activity skips this step and the finish.
    val homeIntent = Intent(Intent.ACTION_MAIN)
    homeIntent.addCategory(Intent.CATEGORY_HOME)
    homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    activity?.startActivity(homeIntent)
    activity?.finish()
    // Ends the process even when activity is null, so nothing after this call runs.
    exitProcess(0)
  }
}
