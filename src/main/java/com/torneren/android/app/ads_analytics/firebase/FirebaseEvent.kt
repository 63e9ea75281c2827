/*
 * Defines a closed set of analytics events, where each subclass fixes the event name string and,
 * optionally, a Bundle of parameters, and a consumer reads both through name and params. The
 * Tapthrough and Header Nav events build their own Bundle holding an event category and an action.
 * Most other events take their Bundle from the caller, and the two location-onboarding events
 * carry none. Because the class is sealed, a when over FirebaseEvent can cover every subclass
 * without an else branch, and any new subclass forces such exhaustive whens to be updated.
 */
package com.torneren.android.app.ads_analytics.firebase

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Event classes, used to tell the analytics manager which event (and optionally related parameters)
 * we want to fire off.
 */
sealed class FirebaseEvent(
  val name: String,
  val params: Bundle? = null
) {

  /**
   * Category and action keys are the name of each FirebaseAnalyticsDimension member, so renaming
   * those members changes the keys that are sent. bundleOf runs on each construction, so every
   * instance gets its own Bundle.
   */
  class UserClickedHomeWeatherCell : FirebaseEvent(
    "home_weather_cell",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
      FirebaseAnalyticsDimension.EventAction.name to "Weather Cell"
    )
  )

  class UserClickedWeatherStoryCell : FirebaseEvent(
    "weather_story_cell",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
      FirebaseAnalyticsDimension.EventAction.name to "Story Cell Weather"
    )
  )

  class UserClickedWeatherListCell : FirebaseEvent(
    "weather_list_cell",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
      FirebaseAnalyticsDimension.EventAction.name to "List Cell Weather"
    )
  )

  class UserClickedHomeFilmStripCell : FirebaseEvent(
    "home_filmstrip_cell",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
      FirebaseAnalyticsDimension.EventAction.name to "Film Strip Cell"
    )
  )

  class UserClickedHomeTopStoryCell : FirebaseEvent(
    "home_topstory_cell",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
      FirebaseAnalyticsDimension.EventAction.name to "Top Story Cell"
    )
  )

  class UserClickedHomeStoryCell : FirebaseEvent(
    "home_story_cell",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
      FirebaseAnalyticsDimension.EventAction.name to "Story Cell Home"
    )
  )

  class UserClickedHomeListCell : FirebaseEvent(
    "home_list_cell",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
      FirebaseAnalyticsDimension.EventAction.name to "List Cell Home"
    )
  )

  class UserClickedVL1BoxCell : FirebaseEvent(
    "vl1box_cell",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
      FirebaseAnalyticsDimension.EventAction.name to "VL Box Cell"
    )
  )

  class UserClickedHomeOnAirPromoCell : FirebaseEvent(
    "home_onairpromo_cell",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
      FirebaseAnalyticsDimension.EventAction.name to "On Air Promo Cell"
    )
  )

  class UserClickedAlertBar : FirebaseEvent(
    "alert_bar",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Tapthrough",
      FirebaseAnalyticsDimension.EventAction.name to "Alert Bar"
    )
  )

  /**
   * No Bundle is passed, so params keeps its default of null, and the same holds for
   * UserBypassedLocationServicesOnboarding on the next line.
   */
  class UserEnabledLocationServicesOnboarding : FirebaseEvent("locserv_true")

  class UserBypassedLocationServicesOnboarding : FirebaseEvent("locserv_false")

  /**
   * Header Nav events have the same shape as the Tapthrough events above and differ only in the
   * category value.
   */
  class UserInteractedWithStationLogo : FirebaseEvent(
    "station_icon",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Header Nav",
      FirebaseAnalyticsDimension.EventAction.name to "Station Icon"
    )
  )

  class UserInteractedWithHamburgerMenu : FirebaseEvent(
    "hamburger_icon",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Header Nav",
      FirebaseAnalyticsDimension.EventAction.name to "Hamburger Icon"
    )
  )

  class UserInteractedWithWeatherIcon : FirebaseEvent(
    "weather_icon",
    bundleOf(
      FirebaseAnalyticsDimension.EventCategory.name to "Header Nav",
      FirebaseAnalyticsDimension.EventAction.name to "Weather Icon"
    )
  )

  /**
   * From here on, most events take the Bundle from the caller and accept null, so only the event
   * name is fixed.
   */
  class UserInteractedWithAlertIcon(params: Bundle?) : FirebaseEvent("alert_icon", params)

  /**
   * The position goes into the event name, so position 3 yields "article_scroll_3" and every
   * position becomes a separate event name. params stays null.
   */
  class UserScrolledToNewArticleViaEndlessScroll(val position: Int) : FirebaseEvent("article_scroll_${position}")

  class UserTappedRelatedEmbedInArticle(params: Bundle?) : FirebaseEvent("article_open", params)

  class UserInteractedWithPlayerStartButton(params: Bundle?) : FirebaseEvent("video_play", params)

  class VideoClicked(params: Bundle?) : FirebaseEvent("video_view", params)

  class VideoPlayerPaused(params: Bundle?) : FirebaseEvent("video_pause", params)

  class VideoContentPlayedFirstQuarter(params: Bundle?) : FirebaseEvent("video_play_q1", params)

  class VideoContentPlayedSecondQuarter(params: Bundle?) : FirebaseEvent("video_play_q2", params)

  class VideoContentPlayedThirdQuarter(params: Bundle?) : FirebaseEvent("video_play_q3", params)

  /**
   * Completion is sent under the fourth-quarter name "video_play_q4", which continues the q1–q3
   * sequence above rather than using a separate completion name.
   */
  class VideoContentCompleted(params: Bundle?) : FirebaseEvent("video_play_q4", params)

  class VideoContentBegins(params: Bundle?) : FirebaseEvent("video_play_start", params)

  class UserScrubsVideoPlayerForward(params: Bundle?) : FirebaseEvent("video_ff", params)

  class UserScrubsVideoPlayerBackward(params: Bundle?) : FirebaseEvent("video_rw", params)

  /**
   * ScreenView, AppOpen, BannerRefresh and CampaignDetails require a non-null Bundle, so the
   * compiler rejects null for them, unlike the nullable events around them.
   */
  class ScreenView(params: Bundle) : FirebaseEvent("screen_view", params)

  class AppOpen(params: Bundle) : FirebaseEvent("app_open", params)

  class BannerRefresh(params: Bundle) : FirebaseEvent("banner_refresh", params)

  class UserScrolledNearMeCarousel(params: Bundle?) : FirebaseEvent("nearme_carousel_scroll", params)

  class UserTappedNearMeCarousel(params: Bundle?) : FirebaseEvent("nearme_carousel_tap", params)

  class UserTappedNearMePin(params: Bundle?) : FirebaseEvent("nearme_pin_tap", params)

  /**
   * The string is what gets sent, not the class name: this scroll event is sent as "nearme_map",
   * and the next event as "nearme_map_return".
   */
  class UserScrolledNearMeIntoView(params: Bundle?) : FirebaseEvent("nearme_map", params)

  class UserTappedNearMeMapInArticle(params: Bundle?) : FirebaseEvent("nearme_map_return", params)

  /** A content was shared; params say where (content_type) and which content (item_id). */
  class ContentShared(params: Bundle?) : FirebaseEvent("share", params)

  class CampaignDetails(params: Bundle) : FirebaseEvent("campaign_details", params)

}
