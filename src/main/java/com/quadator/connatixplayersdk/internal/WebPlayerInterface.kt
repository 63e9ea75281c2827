/*
 * Carries calls from a web player's JavaScript into the native player view. Each
 * @JavascriptInterface method is invoked on a WebView background thread, so it only posts work to
 * the main looper. The companion handlers then get the view through a weak reference and do
 * nothing if it has been collected. Player events become PlayerEvent objects and start or release
 * open-measurement sessions along the way. IMA commands are decoded into typed payloads. A
 * request-ad command builds a new overlay, container and controller, and every other command goes
 * to the already registered controller whose containerId matches the payload id.
 */
package com.quadator.connatixplayersdk.internal

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.View
import android.webkit.JavascriptInterface
import android.widget.RelativeLayout
import app.selvito.internal.BasePlayerView
import app.selvito.internal.FriendlyObstructionBatcher
import app.selvito.internal.FriendlyObstructionSync
import app.selvito.internal.LogConfig
import app.selvito.internal.LogLevel
import app.ima.player.ImaPlayerContainer
import app.ima.player.ImaPlayerController
import com.quadator.connatixplayersdk.R
import com.quadator.connatixplayersdk.external.models.EventType
import com.quadator.connatixplayersdk.external.models.PlayerEvent
import com.google.gson.Gson
import ima.external.payloads.AdCommand
import ima.external.payloads.ImaAdTimePayload
import ima.external.payloads.ImaExternalPayload
import ima.external.payloads.IMAPlayerAdEvent as ImaPlayerAdEvent
import ima.external.payloads.IMAExternalGenericPayload
import ima.external.payloads.IMAExternalInitAdPayload
import ima.external.payloads.IMAExternalRequestAdPayload
import ima.external.payloads.IMAExternalResizeAdPayload
import kotlinx.serialization.json.Json
import org.json.JSONObject
import java.lang.ref.WeakReference

internal class WebPlayerInterface(internalSelvitoPlayer: BasePlayerView) {

    /**
     * Held weakly so the bridge, which the WebView keeps, does not keep the player view alive;
     * every handler returns early once the reference is cleared.
     */
    private val playerReference: WeakReference<BasePlayerView> =
        WeakReference<BasePlayerView>(internalSelvitoPlayer)

    @JavascriptInterface
    fun getPlayerEvent(name: String, content: String) {
        // Posting moves the view and listener work onto the UI thread, because JavaScript bridge
        // calls arrive on a different thread.
        Handler(Looper.getMainLooper()).post { handlePlayerEvent(this, name, content) }
    }

    @JavascriptInterface
    fun getIMAPlayerEvent(name: String, content: String) {
        Handler(Looper.getMainLooper())
            .post { dispatchImaEvent(this, name, content) }
    }

    @JavascriptInterface
    fun playerIsRendered(status: String) {
        // The status argument is ignored, so any call marks the player as rendered.
        Handler(Looper.getMainLooper()).post { handlePlayerRendered(this) }
    }

    companion object {

        /**
         * Turns a raw event id and payload string into a PlayerEvent, runs the OMID side effects
         * for session start and finish, then dispatches the event. The literal "undefined" gives
         * null data, a JSON object gives a map, and anything else gives a one-entry map.
         */
        private fun handlePlayerEvent(
            webPlayerInterface: WebPlayerInterface,
            id: String,
            playerEvent: String
        ) {
            val selvitoPlayer = webPlayerInterface.playerReference.get() ?: return

            val translatedEvent = PlayerEvent(
                EventType.fromString(id),
                if (playerEvent == "undefined") null
                else {
                    val eventData = HashMap<String, Any>()
                    try {
                        // Throws for content that is not a JSON object
                        val jsonObject = JSONObject(playerEvent)
                        val gsonCustomType = PlayerEventTypeToken().type
                        // Gson maps nested objects into maps and lists and maps JSON numbers into
                        // Double, so {"time":3} yields time = 3.0.
                        val internalEventData = Gson().fromJson<HashMap<String, Any>>(
                            playerEvent,
                            gsonCustomType
                        )
                        internalEventData
                    } catch (e: Exception) {
                        // Keeps the raw text so listeners still receive payloads that are not
                        // objects; for example, 42 becomes {"value": "42"}.
                        eventData["value"] = playerEvent
                        eventData
                    }
                }
            )

            // On session start the player is wrapped in FriendlyObstructionSync and registered as
            // obstructions. A failure is only logged, and the event is still dispatched.
            if (translatedEvent.type == EventType.OMID_AD_SESSION_START) {
                try {
                    selvitoPlayer.openMeasurementService.addObstructions(
                        FriendlyObstructionSync(
                            selvitoPlayer
                        )
                    )
                } catch (e: Exception) {
                    // Failed to start OMID measurement sessions
                    LogConfig.log(LogLevel.ERROR, "WebPlayerInterface", "Failed to start OMID ad session")
                }
            }

            if (translatedEvent.type == EventType.OMID_AD_SESSION_FINISH) {
                try {
                    selvitoPlayer.openMeasurementService.release()
                } catch (e: Exception) {
                    // Failed to finish OMID measurement sessions
                    LogConfig.log(LogLevel.ERROR, "WebPlayerInterface", "Failed to finish OMID ad session")
                }
            }

            // Runs after the OMID handling and regardless of whether that handling succeeded.
            selvitoPlayer.dispatchPlayerEvent(translatedEvent)
        }

        /**
         * Decodes an IMA command and routes it. A name that matches no AdCommand.actionName is
         * dropped silently, and a payload that fails to decode is logged and dropped.
         */
        private fun dispatchImaEvent(
            webPlayerInterface: WebPlayerInterface,
            name: String,
            content: String
        ) {
            val selvitoPlayer = webPlayerInterface.playerReference.get() ?: return
            val allEvents = AdCommand.values()

            val eventType =
                allEvents.firstOrNull { name == it.actionName } ?: return
            // ignoreUnknownKeys lets payloads carry fields that the payload classes do not
            // declare. A new Json instance is built on every call.
            val eventJson = Json { ignoreUnknownKeys = true }
            val eventPayload: ImaExternalPayload = try {
                // Used as an expression with no else branch, so the when must list every AdCommand
                // constant; a new constant needs its own branch here.
                when (eventType) {
                    AdCommand.REQUEST_AD -> eventJson.decodeFromString(
                        IMAExternalRequestAdPayload.serializer(),
                        content
                    )
                    AdCommand.INIT_AD -> eventJson.decodeFromString(
                        IMAExternalInitAdPayload.serializer(),
                        content
                    )
                    AdCommand.START_AD,
                    AdCommand.STOP_AD,
                    AdCommand.PAUSE_AD,
                    AdCommand.RESUME_AD,
                    AdCommand.EXPAND_AD,
                    AdCommand.COLLAPSE_AD,
                    AdCommand.SKIP_AD,
                    AdCommand.DESTROY_AD
                    -> eventJson.decodeFromString(
                        IMAExternalGenericPayload.serializer(),
                        content
                    )
                    AdCommand.RESIZE_AD -> eventJson.decodeFromString(
                        IMAExternalResizeAdPayload.serializer(),
                        content
                    )
                    AdCommand.SET_AD_VOLUME -> eventJson.decodeFromString(
                        ImaAdTimePayload.serializer(),
                        content
                    )
                }
            } catch (error: Exception) {
                LogConfig.log(LogLevel.ERROR, "WebPlayerInterface", "Error decoding IMA external payload: $error")
                return
            }

            val translatedEvent = ImaPlayerAdEvent(eventType, eventPayload)
            // The payload's type() supplies the container id. Every double quote is stripped, so
            // "\"c1\"" becomes c1, and the same stripped value is used both to create a controller
            // and to look it up.
            var bundleUUID = eventPayload.type()
            // The id may arrive wrapped in quotes
            bundleUUID = bundleUUID.replace("\"", "")

            // The handler is already on the main thread, but it posts again, so controller work
            // runs in a later main-loop message.
            if (eventType == AdCommand.REQUEST_AD) {
                Handler(Looper.getMainLooper()).post {
                    createImaController(
                        selvitoPlayer,
                        bundleUUID,
                        translatedEvent
                    )
                }
            } else {
                Handler(Looper.getMainLooper()).post {
                    forwardImaEvent(
                        selvitoPlayer,
                        translatedEvent,
                        bundleUUID
                    )
                }
            }
        }

        /**
         * Adds a transparent, invisible, full-size RelativeLayout to the player's
         * selvitoRelativeLayout and puts a full-width, wrap-height ImaPlayerContainer inside it.
         * It then creates a controller with the application context and display density. The
         * delegate, listener and registration are all set before handleEvent, so the request can
         * call back, and forwardImaEvent can find the controller for later commands.
         */
        private fun createImaController(
            selvitoPlayer: BasePlayerView,
            bundleUUID: String,
            translatedEvent: ImaPlayerAdEvent
        ) {
            val adOverlay = RelativeLayout(selvitoPlayer.context)
            val adOverlayLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            adOverlay.setBackgroundColor(Color.TRANSPARENT)
            adOverlay.layoutParams = adOverlayLayoutParams
            adOverlay.visibility = View.INVISIBLE

            val selvitoRelativeLayout =
                selvitoPlayer.requireViewById<RelativeLayout>(R.id.selvitoRelativeLayout)
            selvitoRelativeLayout.addView(adOverlay)

            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )

            val playerContainer = ImaPlayerContainer(selvitoPlayer.context)
            playerContainer.layoutParams = layoutParams

            adOverlay.addView(playerContainer)

            val controller = ImaPlayerController(
                selvitoPlayer.context.applicationContext,
                playerContainer,
                bundleUUID,
                selvitoPlayer.resources.displayMetrics.density
            )

            // Both links are weak, so the container and controller do not strongly hold each other
            // or the player; the player's list is the only strong holder shown here.
            playerContainer.delegate = WeakReference(controller)
            controller.weakListener = WeakReference(selvitoPlayer)
            selvitoPlayer.imaPlayerControllers.add(controller)

            controller.handleEvent(translatedEvent)
        }

        /**
         * first() throws NoSuchElementException when no controller has this containerId. The catch
         * swallows that exception and any exception from handleEvent, so commands for unknown ids
         * vanish. When several controllers share an id, only the earliest added one receives the
         * command.
         */
        private fun forwardImaEvent(
            selvitoPlayer: BasePlayerView,
            translatedEvent: ImaPlayerAdEvent,
            bundleUUID: String
        ) {
            try {
                selvitoPlayer.imaPlayerControllers
                    .first { it.containerId == bundleUUID }
                    .handleEvent(translatedEvent)
            } catch (error: Exception) {
                // controller not found
            }
        }

        /**
         * The OMID start and finish subscriptions are added for every player, whatever callers
         * requested.
         */
        private fun handlePlayerRendered(webPlayerInterface: WebPlayerInterface) {
            val selvitoPlayer = webPlayerInterface.playerReference.get() ?: return
            selvitoPlayer.playerRendered = true
            selvitoPlayer.addEventListener(EventType.OMID_AD_SESSION_START)
            selvitoPlayer.addEventListener(EventType.OMID_AD_SESSION_FINISH)
            if (selvitoPlayer.eventsToListenTo.isNotEmpty()) {
                selvitoPlayer.eventsToListenTo.forEach {
                    // READY is never registered as a listener. Instead, a READY event with null
                    // data is dispatched at once, and every other queued type is registered.
                    if (it == EventType.READY) selvitoPlayer.dispatchPlayerEvent(PlayerEvent(it, null))
                    else selvitoPlayer.addEventListener(it)
                }
            }
            try {
                // At render time the player is wrapped in FriendlyObstructionBatcher instead of
                // the Sync variant used on session start. A failure here is only logged.
                selvitoPlayer.openMeasurementService.addObstructions(
                    FriendlyObstructionBatcher(
                        selvitoPlayer
                    )
                )
            } catch (e: Exception) {
                // Failed to start OMID
                LogConfig.log(LogLevel.ERROR, "WebPlayerInterface", "Failed to start OMID ad session")
            }
        }
    }
}
