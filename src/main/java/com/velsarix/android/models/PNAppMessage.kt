/*
 * Models a serializable in-app message and decides whether and where it may be shown. Most
 * behaviour settings read only the first schedule and fall back to defaults when that schedule or
 * its fields are missing. isEligibleToDisplay runs its checks in order: a template must exist,
 * then the frequency cap, then a store for the message's scope from PNSessionManager, then an
 * unexpired schedule, then the stored custom triggers and the time-in-app condition. hasDisplayed
 * is mutable state that the frequency-cap check reads. position chooses a placement from the
 * style, the device size and the theme.
 */
package com.velsarix.android.models

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.velsarix.android.PNSharedPreferences
import com.velsarix.android.PushLogHolder
import com.velsarix.android.enums.PNAppMessagePosition
import com.velsarix.android.enums.PNAppMessageStyle
import com.velsarix.android.enums.PNDeviceIdiom
import com.velsarix.android.enums.PNSessionScope
import com.velsarix.android.enums.RelativeDateDisplayMetric
import com.velsarix.android.extensions.ContextHelper
import com.velsarix.android.extensions.elapsedSince
import com.velsarix.android.session.AppMessageStore
import com.velsarix.android.session.PNSessionManager
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs

@Serializable
data class PNAppMessage(
  @SerialName("id") val id: Int,
  @SerialName("name") val name: String? = null,
  @SerialName("priority") val priority: Int = 0,
  @SerialName("style") val style: PNAppMessageStyle = PNAppMessageStyle.UNKNOWN,
  @SerialName("schedules") val schedules: List<PNSchedule>,
  @SerialName("template_html") var templateHTML: String? = null,
  @SerialName("template_url") var templateUrl: String? = null,
  @SerialName("theme") val theme: PNAppMessageTheme? = null
) {
  /**
   * Declared outside the primary constructor, so data-class equality and copy() ignore it. A copy
   * starts again at false.
   */
  internal var hasDisplayed: Boolean = false
  /**
   * Slide dismissal applies only to modals and banners. When the first schedule gives no onSlide
   * setting, it defaults to true.
   */
  internal val canDismissOnSlide: Boolean
    get() =
        if (isModal || isBanner) {
          schedules.firstOrNull()?.behavior?.dismissGestures?.onSlide ?: true
        } else {
          false
        }
  /**
   * Only modals can be dismissed by a tap outside. The flag defaults to true when the schedule
   * leaves it unset.
   */
  internal val canDismissOnTapOutside: Boolean
    get() =
        if (isModal) {
          schedules.firstOrNull()?.behavior?.dismissGestures?.onTapOutside ?: true
        } else {
          false
        }
  /**
   * Computed once at construction, unlike the getters around it. A null theme or a null flag both
   * mean hidden.
   */
  internal val closeButtonVisible = theme?.showCloseAction == true
  internal val conditionKeys: Set<String>
    get() = conditions?.triggerKeys ?: setOf()
  internal val conditions: PNAppMessageConditions?
    get() = schedules.firstOrNull()?.conditions
  /**
   * With no configured value, this is zero seconds.
   */
  internal val maxDisplayTime: RelativeDate
    get() =
        schedules.firstOrNull()?.behavior?.maxDisplayTime
            ?: RelativeDate(0.0, RelativeDateDisplayMetric.SECONDS)
  internal val redisplayEnabled: Boolean
    get() = schedules.firstOrNull()?.behavior?.redisplay?.enabled ?: false
  internal val redisplayFcap: Double
    get() = schedules.firstOrNull()?.behavior?.redisplay?.fcap?.intervalSeconds ?: 0.0
  /**
   * Messages without conditions default to SESSION_START scope.
   */
  internal val scope: PNSessionScope
    get() = schedules.firstOrNull()?.conditions?.type ?: PNSessionScope.SESSION_START
  internal val isBanner: Boolean
    get() = style == PNAppMessageStyle.BANNER
  internal val isFullscreen: Boolean
    get() = style == PNAppMessageStyle.FULLSCREEN
  internal val isModal: Boolean
    get() = style == PNAppMessageStyle.MODAL

  internal fun isBottomBanner(context: Context): Boolean =
    style == PNAppMessageStyle.BANNER && position(context) == PNAppMessagePosition.BOTTOM

  internal fun isTopBanner(context: Context): Boolean =
    style == PNAppMessageStyle.BANNER && position(context) == PNAppMessagePosition.TOP

  /**
   * This only checks whether triggerKeys contains the key. Null conditions or null trigger keys
   * give false.
   */
  internal fun hasConditionKey(key: String): Boolean {
    val result: Boolean? = if (conditions?.triggerKeys != null) {
      conditions?.triggerKeys?.contains(key) == true
    } else {
      null
    }
    return result ?: false
  }

  internal fun hasMetSessionFrequencyCap(sessionManager: PNSessionManager): Boolean {
    // Once shown with redisplay turned off, the message stays capped for the life of this
    // instance.
    if (hasDisplayed && !redisplayEnabled) return true

    // With no fcap configured, nothing caps the message beyond the check above.
    val fcap =
        schedules.firstOrNull()?.behavior?.redisplay?.fcap ?: return false

    // If no last-seen time is recorded in the lifetime store, the message is treated as not
    // capped.
    val lastSeen =
        AppMessageStore.getLastSeen(sessionManager.lifetimeStore, id) ?: return false
    val elapsedDuration = lastSeen.elapsedSince(TimeUnit.SECONDS, Date())
    // Taking the absolute value makes the result independent of the sign elapsedSince returns. For
    // example, with a 60s interval, 45s since last seen gives 45 <= 60, so the message is capped;
    // at 90s it is not. The lock applies only after this instance has been displayed.
    val elapsed = abs(elapsedDuration)

    if (hasDisplayed && elapsed <= fcap.intervalSeconds) {
      PushLogHolder.logger.warn("[$TAG] $id locked in dismissed state for $elapsed more seconds")
      return true
    }

    return false
  }

  internal fun hasMetTimeInScopeCondition(sessionManager: PNSessionManager): Boolean {
    // Missing conditions, a scope other than the two time-in-app scopes, no timeInApp interval or
    // no store all count as met.
    val conditions = conditions ?: return true
    if (scope !in
        listOf(PNSessionScope.LIFETIME_IN_APP, PNSessionScope.SESSION_TIME_IN_APP)) return true

    val timeInAppCondition: Double = conditions.timeInApp?.intervalSeconds ?: return true
    val store = sessionManager.storeForScope(conditions.type) ?: return true

    // For example, a tickCount of 30 against a 45s condition fails, and the message stays hidden.
    val satisfied = store.timer.tickCount >= timeInAppCondition
    if (!satisfied) {
      val msg = "[$TAG] $id time-in-scope condition not satisfied: ${timeInAppCondition}s"
      PushLogHolder.logger.verbose(msg)
    }

    return satisfied
  }

  internal fun isEligibleToDisplay(
      sessionManager: PNSessionManager,
      skipConditions: Boolean = false,
      skipFcap: Boolean = false
  ): Boolean {
    // A message with neither inline HTML nor a template URL can never be displayed.
    if (templateHTML == null && templateUrl == null) return false
    if (!skipFcap && hasMetSessionFrequencyCap(sessionManager)) return false

    // The store is required even when skipConditions is set, because this check comes first.
    val store = sessionManager.storeForScope(scope)
    if (store == null) {
      PushLogHolder.logger.error("[$TAG] Unable to retrieve scope: ${scope.name.lowercase()}")
      return false
    }

    val currentDate = Calendar.getInstance()
    // Calendar.time is an absolute instant, so the UTC zone does not change the runEnd comparison.
    currentDate.timeZone = TimeZone.getTimeZone("UTC")

    // A schedule without an end date counts as still running.
    val hasValidRun =
        schedules.any { schedule ->
          schedule.runEnd == null || schedule.runEnd.after(currentDate.time)
        }

    // skipConditions bypasses the run-end check as well as the trigger and time-in-app checks.
    if (skipConditions) return true
    if (!hasValidRun) return false

    // am_triggers holds a JSON object of string keys to string values. If it is absent, the map is
    // empty, and a CUSTOM-scope message then fails meetsConditions.
    val triggersJson = store.preferences.getString("am_triggers")
    val triggers: HashMap<String, String> =
        triggersJson?.let { Json.decodeFromString<HashMap<String, String>>(it) } ?: HashMap()

    return meetsConditions(
        checkConditions = triggers
    ) && hasMetTimeInScopeCondition(sessionManager)
  }

  internal fun meetsConditions(checkConditions: HashMap<String, String>): Boolean {
    // Only CUSTOM scope is gated on triggers. Every other scope passes here.
    if (scope != PNSessionScope.CUSTOM) return true
    val conditions = conditions ?: return true

    val mappedConditions = mutableMapOf<String, String>()
    checkConditions.forEach { (key, value) ->
      if (hasConditionKey(key)) mappedConditions[key] = value
    }

    // For example, triggers {a:1, b:2} with trigger keys {c} map to nothing, so the message fails.
    if (mappedConditions.isEmpty()) return false

    // Every matching condition is checked; a single passing one is enough.
    return mappedConditions.entries
        .map { (key, value) -> conditions.check(key, value) }
        .any { it }
  }

  /**
   * Modals are centred and fullscreen messages fill the screen. Banners and unknown styles take
   * the theme's phone or tablet position, falling back to BOTTOM.
   */
  internal fun position(context: Context): PNAppMessagePosition =
    when (style) {
      PNAppMessageStyle.MODAL -> PNAppMessagePosition.CENTER
      PNAppMessageStyle.FULLSCREEN -> PNAppMessagePosition.FULLSCREEN
      PNAppMessageStyle.BANNER, PNAppMessageStyle.UNKNOWN -> {
        val device =
            if (ContextHelper.isTablet(context)) PNDeviceIdiom.TABLET else PNDeviceIdiom.PHONE
        val positionSet = theme?.position ?: PNAppMessagePositionConfig()
        val position =
            when (device) {
          PNDeviceIdiom.PHONE -> positionSet.mobile
          else -> positionSet.tablet
        }
        position ?: PNAppMessagePosition.BOTTOM
      }
    }

  /**
   * Builds a plain map for export. The style is written as its uppercased enum name, and the
   * schedules and theme are converted through their own toSimpleObject.
   */
  fun toSimpleObject(): Map<String, Any?> {
    return hashMapOf(
        "id" to id,
        "name" to name,
        "style" to style.name.uppercase(),
        "schedules" to schedules.map { it.toSimpleObject() },
        "templateHTML" to templateHTML,
        "templateUrl" to templateUrl,
        "theme" to theme?.toSimpleObject()
    )
  }

  companion object {
    /**
     * Used as the bracketed prefix on every log line from this class.
     */
    @VisibleForTesting val TAG: String = PNAppMessage::class.java.simpleName
  }
}
