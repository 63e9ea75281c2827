/*
 * Turns live-activity events into ongoing notifications. handleEvent stores each event's payload
 * in settings, records an ActivityState with a random notification id on a START that has a
 * handler, and then passes the event to updateActivity. updateActivity asks the state's handler to
 * render the content and posts or ends the notification. dismiss, reached through the controller
 * interface, cancels the notification, passes the stored payload to the handler and clears the
 * state. activeStates and handlers are concurrent maps shared by these calls, so update and
 * dismiss only act on activities that have already been started.
 */
package com.velsarix.android.liveactivities

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.velsarix.android.PNHelpers
import com.velsarix.android.PNSettingsManager
import com.velsarix.android.PushLogHolder
import com.velsarix.android.PNEventTracker
import com.velsarix.android.enums.PNSettingsKey
import com.velsarix.android.enums.PNTrackedEventAction
import com.velsarix.android.models.ContentState
import com.velsarix.android.models.PNLiveActivity
import com.velsarix.android.models.PNLiveActivityHandler
import com.velsarix.android.models.PNLiveActivityType
import com.velsarix.android.models.PNLiveActivityUpdateResult
import com.velsarix.android.models.PNNotificationChannel
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonElement
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

internal class LiveActivityManager(
  private val context: Context,
  private val eventManager: PNEventTracker,
  private val settings: PNSettingsManager
) : LiveActivityController {
  companion object {
    val DEFAULT_CHANNEL = PNNotificationChannel(
      identifier = "pn_la_default_channel",
      name = "LiveActivity"
    )
  }

  /**
   * Maps an activity id to its state. An entry exists from a START with a handler until dismiss,
   * and update and dismiss do nothing for ids that are not here.
   */
  private val activeStates = ConcurrentHashMap<String, ActivityState>()
  /**
   * Maps a handler id to its handler. It is looked up by the handlerId stored in each
   * ActivityState.
   */
  private val handlers = ConcurrentHashMap<String, PNLiveActivityHandler>()

  init {
    // Ensures a channel exists as soon as the manager is built.
    createChannelIfMissing("pn_la_default_channel")
  }

  fun handleEvent(liveActivity: PNLiveActivity) {
    // UNKNOWN events stop here, before anything is stored or tracked.
    if (liveActivity.event == PNLiveActivityType.UNKNOWN) {
      PushLogHolder.logger.warn("[d] Received unknown event type")
      return
    }

    with(settings) {
      // The payload is saved under the settings key plus the activity id before any branching, so
      // dismiss can rebuild the latest PNLiveActivity. Each event overwrites the previous value.
      store.put(
        key = PNSettingsKey.LAST_LIVE_ACTIVITY_FOR_ID.key + liveActivity.id,
        value = json.encodeToString(
          MapSerializer(
            String.serializer(),
            JsonElement.serializer()
          ),
          liveActivity.data
        )
      )
    }

    createChannelIfMissing(liveActivity.channelId)

    when (liveActivity.event) {
      PNLiveActivityType.START -> {
        if (liveActivity.handler != null) {
          // A repeated START replaces the state with a new random notification id. A notification
          // posted under the old id is then no longer updated or cancelled.
          activeStates[liveActivity.id] = ActivityState(
            handlerId = liveActivity.handler!!,
            notificationId = PNHelpers.random.nextInt()
          )

          registerActivity(liveActivity.id, liveActivity.channelId)
        } else {
          // Without a handler no state is stored, so the updateActivity call below posts nothing.
          eventManager.trackError(
            throwable = RuntimeException("Handler not present in liveActivity: ${liveActivity.id}"),
            attrs = mapOf(
              "context" to mapOf(
                "activity_id" to liveActivity.id,
                "la_event_id" to liveActivity.eventId
              )
            )
          )
        }
      }
      PNLiveActivityType.END -> {
        // END is only tracked here. The timeout that removes the notification is set in
        // updateActivity's Ok branch.
        eventManager.trackEvent(
          action = PNTrackedEventAction.LIVE_ACTIVITY_END,
          data = mapOf("activity_id" to liveActivity.id)
        )
      }
      else -> { }
    }

    // Runs for START, END and every other known type. It does nothing when the id has no state.
    updateActivity(liveActivity.id, liveActivity.contentState, liveActivity.event, liveActivity.dismissalDate)
  }

  /**
   * Only tracks a register event with the activity and channel ids; no local state changes.
   */
  fun registerActivity(activityId: String, channelId: String) {
    eventManager.trackEvent(
      action = PNTrackedEventAction.LIVE_ACTIVITY_REGISTER,
      data = buildMap {
        put("activity_id", activityId)
        put("la_channel_id", channelId)
      }
    )
  }

  override fun dismiss(activityId: String) {
    // From API 33 (TIRAMISU) posting needs the POST_NOTIFICATIONS runtime permission. Without it
    // dismiss returns before cancelling, clearing data or tracking the end.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
        PackageManager.PERMISSION_GRANTED
      ) {
        return
      }
    }

    // Only started activities are cancelled and cleaned up. An unknown id still reaches the end
    // tracking below.
    activeStates[activityId]?.let { state ->
      NotificationManagerCompat.from(context).cancel(state.notificationId)

      with(settings) {
        val data = store.getString(PNSettingsKey.LAST_LIVE_ACTIVITY_FOR_ID.key + activityId)
          ?.let { PNLiveActivity.fromData(data = json.decodeFromString(it)) }

        // The handler is notified and the stored key removed only when a saved payload exists.
        if (data != null) {
          handlers[state.handlerId]?.onDismiss(context, data.contentState)
          store.remove(PNSettingsKey.LAST_LIVE_ACTIVITY_FOR_ID.key + activityId)
        }
      }

      // Removed last, so the state is still readable by the steps above.
      activeStates.remove(activityId)
    }

    // Tracked for every dismiss that passes the permission check, whether or not the id was
    // active.
    eventManager.trackEvent(
      action = PNTrackedEventAction.LIVE_ACTIVITY_END,
      data = mapOf("activity_id" to activityId)
    )
  }

  /**
   * Asks the activity's handler to render contentState and posts the returned builder under the
   * activity's notification id. The result type decides between continuing (Ok) and ending (End).
   */
  fun updateActivity(activityId: String, contentState: ContentState, event: PNLiveActivityType, dismissalDate: Date?) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
        PackageManager.PERMISSION_GRANTED
      ) {
        return
      }
    }

    // Nothing happens if the id has no state or its handler id is not in handlers.
    activeStates[activityId]?.let { state ->
      handlers[state.handlerId]?.let { handler ->
        when (val result = handler.onUpdate(context, contentState)) {
          is PNLiveActivityUpdateResult.End -> {
            // Checked again after onUpdate. Returning here skips both the notify call and the end
            // tracking.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
              if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED
              ) {
                return
              }
            }

            // A null builder posts nothing, but the end is still tracked.
            result.value?.let {
              // The state is read again, so the post is skipped if the entry was removed in the
              // meantime.
              activeStates[activityId]?.let { state ->
                NotificationManagerCompat.from(context)
                  .notify(state.notificationId, it.build())
              }
            }

            eventManager.trackEvent(
              action = PNTrackedEventAction.LIVE_ACTIVITY_END,
              data = mapOf("activity_id" to activityId)
            )
          }
          is PNLiveActivityUpdateResult.Ok -> {
            result.value?.let {
              val builder = it
              when (event) {
                PNLiveActivityType.END -> {
                  // Without a dismissal date the notification times out 12 minutes (720000 ms)
                  // from now.
                  val dismissalDate = dismissalDate ?: Date(System.currentTimeMillis() + 12 * 60 * 1000)
                  // Remaining milliseconds until the dismissal date, clamped at 0 for past dates.
                  // For example, a date 90 s ahead gives 90000.
                  val timeout = maxOf(0L, dismissalDate.time - System.currentTimeMillis())

                  builder.setTimeoutAfter(timeout)
                }
                else -> {}
              }

              // Posting under the same notification id replaces this activity's earlier
              // notification.
              activeStates[activityId]?.let { state ->
                NotificationManagerCompat.from(context)
                  .notify(state.notificationId, builder.build())
              }
            }
          }
        }
      }
    }
  }

  /**
   * Creates the DEFAULT_CHANNEL definition only when no existing channel has the given id.
   */
  private fun createChannelIfMissing(channelId: String) {
    val notificationManager = NotificationManagerCompat.from(context)
    val channels = notificationManager.notificationChannels

    if (channels.any { it.id == channelId }) {
      return
    }

    notificationManager.createNotificationChannel(DEFAULT_CHANNEL.toNotificationChannel(context))
  }
}
