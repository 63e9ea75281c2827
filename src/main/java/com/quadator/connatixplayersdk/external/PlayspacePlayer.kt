/*
 * Public player facade that builds one InternalSelvitoPlayer at construction and forwards every
 * property and call to it. Many query and command methods follow the same two steps: they add a
 * ConsoleListener to the internal jsConsoleListenerQueue, then call evaluateScript with a callback
 * object and a script that calls a method on window.player. The rest delegate directly to a
 * same-named internal method, except play, which maps to resume, and stop, which maps to release.
 * The queue entry is always added before the script runs, so a console error from that script
 * already has a listener.
 */
package com.quadator.connatixplayersdk.external

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import app.selvito.internal.AdvertisingIdFetcher
import app.selvito.internal.ApiConfigCallback
import app.selvito.internal.ConnectionTypeParser
import player.DisableAdvertisingCallback
import player.EnableAdvertisingCallback
import app.selvito.internal.InternalSelvitoPlayer
import app.selvito.internal.IsViewableCallback
import app.selvito.internal.ConsoleListener
import app.selvito.internal.LayoutCallback
import app.selvito.internal.SessionDataConfigParser
import app.selvito.internal.SetCtaLabelCallback
import player.SetLayoutCallback
import player.SetStoryPositionCallback
import app.selvito.internal.StoryIdCallback
import app.selvito.internal.StoryMetadataDecoder
import app.selvito.internal.StoryPositionParser
import app.selvito.internal.StoryTimelineCallback
import app.selvito.internal.VideoQualityParser
import app.selvito.internal.VolumeParser

import app.surrogates.BaseApiExceptionCallback
import app.surrogates.PlayerCommand
import app.surrogates.PlayspaceApiExceptionCallback
import app.surrogates.StoryCommand

import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException
import com.quadator.connatixplayersdk.external.exceptions.PlayspaceAPIException
import com.quadator.connatixplayersdk.external.interfaces.BaseAPI
import com.quadator.connatixplayersdk.external.interfaces.SelvitoPlayerListener
import com.quadator.connatixplayersdk.external.interfaces.EventsAPI
import com.quadator.connatixplayersdk.external.interfaces.PlayspaceAPI
import com.quadator.connatixplayersdk.external.models.ConnectionType
import com.quadator.connatixplayersdk.external.models.EventType
import com.quadator.connatixplayersdk.external.models.LineItemMetadata
import com.quadator.connatixplayersdk.external.models.ObstructionPurpose
import com.quadator.connatixplayersdk.external.models.PlayerEvent
import com.quadator.connatixplayersdk.external.models.PlayspaceConfig
import com.quadator.connatixplayersdk.external.models.SessionDataConfig
import com.quadator.connatixplayersdk.external.models.StoryLayout
import com.quadator.connatixplayersdk.external.models.StoryMetadata
import com.quadator.connatixplayersdk.external.models.ExternalVideoQuality as VideoQuality

import java.lang.ref.WeakReference

/**
 * The constructor arguments are handed unchanged to the internal player. The class keeps no state
 * of its own beyond that one instance.
 */
public class PlayspacePlayer(
    context: Context,
    config: PlayspaceConfig,
    listener: SelvitoPlayerListener?
) : BaseAPI,
    PlayspaceAPI,
    EventsAPI {
    /**
     * Single owner of all player state. The properties below only read and write through to it.
     */
    private val internalPlayspacePlayer = InternalSelvitoPlayer(
        context,
        config,
        listener
    )

    override var bundleId: String?
        get() = internalPlayspacePlayer.bundleId
        set(value) {
            internalPlayspacePlayer.bundleId = value
        }

    override var shouldLog: Boolean
        get() = internalPlayspacePlayer.shouldLog
        set(value) {
            internalPlayspacePlayer.shouldLog = value
        }

    var layoutParams: ViewGroup.LayoutParams?
        get() = internalPlayspacePlayer.layoutParams
        set(value) {
            internalPlayspacePlayer.layoutParams = value
        }

    /**
     * Reading returns the handler currently stored on the internal player. Assigning replaces it,
     * and assigning null clears it.
     */
    override var onPlayerEvent: ((PlayerEvent) -> Unit)?
        get() = internalPlayspacePlayer.onPlayerEvent
        set(value) {
            internalPlayspacePlayer.onPlayerEvent = value
        }

    /**
     * The WebView comes from the internal player on each read. This class never creates or holds a
     * WebView of its own.
     */
    override val playerWebView: WebView
        get() = internalPlayspacePlayer.playerWebView

    override fun addFriendlyObstruction(
        view: View,
        purpose: ObstructionPurpose,
        detailedReason: String?,
        onException: ((BaseAPIException) -> Unit)?
    ): Unit = internalPlayspacePlayer.addFriendlyObstruction(
        view,
        purpose,
        detailedReason,
        onException
    )

    /**
     * With a null onException no console listener is queued, so only the script call is made.
     */
    override fun disableAdvertising(onException: ((BaseAPIException) -> Unit)?) {
        // Error callbacks are matched against the player's console output
        if (onException != null) {
            // The listener is added before evaluateScript, so console output from this call can be
            // matched to this command.
            internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
                ConsoleListener(BaseApiExceptionCallback(PlayerCommand.DISABLE_ADVERTISING, onException))
            )
        }
        // The callback object also receives onException and the internal player, so results from
        // the script side can reach the same handler.
        internalPlayspacePlayer.evaluateScript(
            DisableAdvertisingCallback(onException, internalPlayspacePlayer),
            "window.player.disableAdvertising();"
        )
    }

    override fun enableAdvertising(onException: ((BaseAPIException) -> Unit)?) {
        if (onException != null) {
            internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
                ConsoleListener(BaseApiExceptionCallback(PlayerCommand.ENABLE_ADVERTISING, onException))
            )
        }
        internalPlayspacePlayer.evaluateScript(
            EnableAdvertisingCallback(onException, internalPlayspacePlayer),
            "window.player.enableAdvertising();"
        )
    }

    /**
     * Unlike the setters, getters queue a console listener even when onException is null.
     */
    override fun getApiConfig(
        onResult: (PlayspaceConfig) -> Unit,
        onException: ((PlayspaceAPIException) -> Unit)?
    ) {
        internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
            ConsoleListener(PlayspaceApiExceptionCallback(StoryCommand.GET_API_CONFIG, onException))
        )
        // ApiConfigCallback turns the script's return value into a PlayspaceConfig for onResult.
        internalPlayspacePlayer.evaluateScript(
            ApiConfigCallback(onResult, onException, internalPlayspacePlayer),
            "window.player.getApiConfig();"
        )
    }

    override fun getConnectionType(
        onResult: (ConnectionType) -> Unit,
        onException: ((BaseAPIException) -> Unit)?
    ) {
        internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
            ConsoleListener(BaseApiExceptionCallback(PlayerCommand.GET_CONNECTION_TYPE, onException))
        )
        internalPlayspacePlayer.evaluateScript(
            ConnectionTypeParser(onResult, onException, internalPlayspacePlayer),
            "window.player.getConnectionType();"
        )
    }

    override fun getLayout(
        onResult: (StoryLayout) -> Unit,
        onException: ((PlayspaceAPIException) -> Unit)?
    ) {
        internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
            ConsoleListener(PlayspaceApiExceptionCallback(StoryCommand.GET_LAYOUT, onException))
        )
        internalPlayspacePlayer.evaluateScript(
            LayoutCallback(onResult, onException, internalPlayspacePlayer),
            "window.player.getLayout();"
        )
    }

    /**
     * The listener is held through a WeakReference, so this player does not keep it from being
     * garbage collected; callers may get a reference whose target is gone.
     */
    fun getListener(): WeakReference<SelvitoPlayerListener>? =
        internalPlayspacePlayer.weakListener

    /**
     * Replaces the internal weak listener, and null clears it.
     */
    fun setListener(value: WeakReference<SelvitoPlayerListener>?) {
        internalPlayspacePlayer.weakListener = value
    }

    /**
     * Delegates fully; no console listener is queued here by this class.
     */
    override fun getMacroValue(
        macro: String,
        onResult: (Any) -> Unit,
        onException: ((BaseAPIException) -> Unit)?
    ) = internalPlayspacePlayer.getMacroValue(
        macro,
        onResult,
        onException
    )

    override fun getQuality(
        onResult: (VideoQuality) -> Unit,
        onException: ((BaseAPIException) -> Unit)?
    ) {
        internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
            ConsoleListener(BaseApiExceptionCallback(PlayerCommand.GET_QUALITY, onException))
        )
        internalPlayspacePlayer.evaluateScript(
            VideoQualityParser(onResult, onException, internalPlayspacePlayer),
            "window.player.getQuality();"
        )
    }

    override fun getSessionDataConfig(
        onResult: (SessionDataConfig) -> Unit,
        onException: ((BaseAPIException) -> Unit)?
    ) {
        internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
            ConsoleListener(BaseApiExceptionCallback(PlayerCommand.GET_SESSION_DATA_CONFIG, onException))
        )
        internalPlayspacePlayer.evaluateScript(
            SessionDataConfigParser(onResult, onException, internalPlayspacePlayer),
            "window.player.getSessionDataConfig();"
        )
    }

    override fun getStoryId(
        onResult: (String) -> Unit,
        onException: ((PlayspaceAPIException) -> Unit)?
    ) {
        internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
            ConsoleListener(PlayspaceApiExceptionCallback(StoryCommand.GET_STORY_ID, onException))
        )
        // StoryIdCallback receives only onResult and the player, not onException. Failures can
        // reach the caller only through the queued console listener.
        internalPlayspacePlayer.evaluateScript(
            StoryIdCallback(onResult, internalPlayspacePlayer),
            "window.player.getStoryId();"
        )
    }

    override fun getStoryMetadata(
        onResult: (List<StoryMetadata>) -> Unit,
        onException: ((PlayspaceAPIException) -> Unit)?
    ) {
        internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
            ConsoleListener(PlayspaceApiExceptionCallback(StoryCommand.GET_STORY_METADATA, onException))
        )
        // StoryMetadataDecoder turns the script result into a list of StoryMetadata before
        // onResult is called.
        internalPlayspacePlayer.evaluateScript(
            StoryMetadataDecoder(onResult, onException, internalPlayspacePlayer),
            "window.player.getStoryMetadata();"
        )
    }

    override fun getStoryPosition(
        onResult: (Int) -> Unit,
        onException: ((PlayspaceAPIException) -> Unit)?
    ) {
        internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
            ConsoleListener(PlayspaceApiExceptionCallback(StoryCommand.GET_STORY_POSITION, onException))
        )
        internalPlayspacePlayer.evaluateScript(
            StoryPositionParser(onResult, onException, internalPlayspacePlayer),
            "window.player.getStoryPosition();"
        )
    }

    override fun getStoryTimeline(
        onResult: (List<Int>) -> Unit,
        onException: ((PlayspaceAPIException) -> Unit)?
    ) {
        internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
            ConsoleListener(PlayspaceApiExceptionCallback(StoryCommand.GET_STORY_TIMELINE, onException))
        )
        internalPlayspacePlayer.evaluateScript(
            StoryTimelineCallback(onResult, onException, internalPlayspacePlayer),
            "window.player.getStoryTimeline();"
        )
    }

    /**
     * Returns the internal player itself typed as a ViewGroup, so the host adds that object to its
     * layout.
     */
    fun getView(): ViewGroup = internalPlayspacePlayer

    override fun getVolume(
        onResult: (Float) -> Unit,
        onException: ((BaseAPIException) -> Unit)?
    ) {
        internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
            ConsoleListener(BaseApiExceptionCallback(PlayerCommand.GET_VOLUME, onException))
        )
        internalPlayspacePlayer.evaluateScript(
            VolumeParser(onResult, onException, internalPlayspacePlayer),
            "window.player.getVolume();"
        )
    }

    override fun isViewable(
        onResult: (Boolean) -> Unit,
        onException: ((BaseAPIException) -> Unit)?
    ) {
        internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
            ConsoleListener(BaseApiExceptionCallback(PlayerCommand.IS_VIEWABLE, onException))
        )
        internalPlayspacePlayer.evaluateScript(
            IsViewableCallback(onResult, onException, internalPlayspacePlayer),
            "window.player.isViewable();"
        )
    }

    /**
     * Delegates directly; what a repeated registration does is decided by the internal listenFor.
     */
    override fun listenFor(event: EventType): Unit = internalPlayspacePlayer.listenFor(event)

    /**
     * Registers every EventType constant, one listenFor call each.
     */
    override fun listenForAllEvents() {
        for (type in EventType.values()) {
            internalPlayspacePlayer.listenFor(type)
        }
    }

    /**
     * Calls listenFor once per list item, in list order. An empty list does nothing, and
     * duplicates call listenFor more than once.
     */
    override fun listenForMore(events: List<EventType>) {
        for (type in events) {
            internalPlayspacePlayer.listenFor(type)
        }
    }

    /**
     * Pass-through; shouldTrackEvent may be null and is forwarded as is.
     */
    override fun pause(shouldTrackEvent: Boolean?, onException: ((BaseAPIException) -> Unit)?): Unit = internalPlayspacePlayer.pause(shouldTrackEvent, onException)

    /**
     * Playing is forwarded to the internal resume method.
     */
    override fun play(shouldTrackEvent: Boolean?, onException: ((BaseAPIException) -> Unit)?): Unit = internalPlayspacePlayer.resume(shouldTrackEvent, onException)

    override fun prepareForOnPause() {
        // Remember where a running ad was, so it can continue after resume
        for (imaPlayerController in internalPlayspacePlayer.imaPlayerControllers) {
            // The with block makes isAdDisplayed, state and videoView refer to the controller's
            // container.
            with(imaPlayerController.container) {
                if (isAdDisplayed()) {
                    // When videoView is null the stored position becomes 0. For example, an ad at
                    // position 12500 stores 12500.
                    state = videoView?.currentPosition ?: 0
                }
            }
        }
    }

    /**
     * This depends on prepareForOnPause having stored state first. Containers with no ad displayed
     * are skipped.
     */
    override fun prepareForOnResume() {
        for (imaPlayerController in internalPlayspacePlayer.imaPlayerControllers) {
            with(imaPlayerController.container) {
                if (isAdDisplayed()) {
                    // Seeks back to the value saved on pause, for example 12500. A null videoView
                    // makes this a no-op.
                    videoView?.seekTo(state)
                }
            }
        }
    }

    override fun remove(event: EventType): Unit = internalPlayspacePlayer.remove(event)

    /**
     * Mirrors listenForAllEvents and calls remove for every EventType constant.
     */
    override fun removeAllEvents() {
        for (type in EventType.values()) {
            internalPlayspacePlayer.remove(type)
        }
    }

    override fun removeFriendlyObstruction(view: View, onException: ((BaseAPIException) -> Unit)?): Unit = internalPlayspacePlayer.removeFriendlyObstruction(view, onException)

    override fun setCtaLabel(slideIndex: Int, label: String, onException: ((PlayspaceAPIException) -> Unit)?) {
        if (onException != null) {
            // Unlike the other commands, this listener also carries the slide index and the raw
            // label as strings.
            internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
                ConsoleListener(
                    PlayspaceApiExceptionCallback(StoryCommand.SET_CTA_LABEL, onException),
                    slideIndex.toString(),
                    label
                )
            )
        }
        // The label goes into a single-quoted script string literal
        val escapedLabel = label
            .replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("\n", "\\n")
            .replace("\r", "\\r")
        // Backslashes are doubled before quotes are escaped. Otherwise the backslash added before
        // a quote would itself be doubled and the quote would end the literal. For example, a\b'
        // becomes a\\b\' and the script is window.player.setCtaLabel(2, 'a\\b\'').
        internalPlayspacePlayer.evaluateScript(
            SetCtaLabelCallback(onException, internalPlayspacePlayer),
            "window.player.setCtaLabel($slideIndex, '$escapedLabel');"
        )
    }

    override fun setLayout(
        layoutType: StoryLayout,
        onException: ((PlayspaceAPIException) -> Unit)?
    ) {
        // The listener is queued only when onException is non-null.
        if (onException != null) {
            internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
                ConsoleListener(PlayspaceApiExceptionCallback(StoryCommand.SET_LAYOUT, onException))
            )
        }
        // This when is used as an expression, so it must cover every StoryLayout value; adding a
        // layout needs a new branch here.
        val layout = when (layoutType) {
            // The text is inserted into the script as an expression that names a script-side enum
            // member, not as a quoted string.
            StoryLayout.PORTRAIT -> "cnxps.configEnums.LayoutEnum.Portrait"
            StoryLayout.LANDSCAPE -> "cnxps.configEnums.LayoutEnum.Landscape"
        }
        internalPlayspacePlayer.evaluateScript(
            SetLayoutCallback(onException, internalPlayspacePlayer),
            "window.player.setLayout($layout);"
        )
    }

    override fun setLineItemMetadata(
        metadata: LineItemMetadata,
        onException: ((BaseAPIException) -> Unit)?
    ) = internalPlayspacePlayer.setLineItemMetadata(
        metadata,
        onException
    )

    override fun setMacros(macros: Map<String, String>, onException: ((BaseAPIException) -> Unit)?): Unit = internalPlayspacePlayer.setMacros(macros, onException)

    override fun setPostRollBreak(seconds: Int, onException: ((BaseAPIException) -> Unit)?) = internalPlayspacePlayer.setPostRollBreak(seconds, onException)

    override fun setPreRollBreak(seconds: Int, onException: ((BaseAPIException) -> Unit)?) = internalPlayspacePlayer.setPreRollBreak(seconds, onException)

    override fun setQuality(videoQuality: VideoQuality, onException: ((BaseAPIException) -> Unit)?) = internalPlayspacePlayer.setQuality(videoQuality, onException)

    /**
     * The index is an Int, so it goes into the script as a numeric literal with no escaping; range
     * checks are left to the script side.
     */
    override fun setStoryPosition(index: Int, onException: ((PlayspaceAPIException) -> Unit)?) {
        if (onException != null) {
            internalPlayspacePlayer.jsConsoleListenerQueue.items.add(
                ConsoleListener(PlayspaceApiExceptionCallback(StoryCommand.SET_STORY_POSITION, onException))
            )
        }
        // SetStoryPositionCallback gets the same onException as the queued listener, which may be
        // null here.
        internalPlayspacePlayer.evaluateScript(
            SetStoryPositionCallback(onException, internalPlayspacePlayer),
            "window.player.setStoryPosition($index);"
        )
    }

    override fun setVolume(volume: Float, shouldTrackEvent: Boolean?, onException: ((BaseAPIException) -> Unit)?) = internalPlayspacePlayer.setVolume(volume, shouldTrackEvent, onException)

    /**
     * Each call starts a new HandlerThread, so calling start more than once starts more than one
     * thread.
     */
    override fun start() {
        // The advertising id is fetched off the main thread before the player loads
        val thread = HandlerThread("AdvertisingIdThread")
        // The thread must be started before its looper is read on the next line.
        thread.start()
        // The fetcher runs on the new thread's looper and is given both the internal player and
        // the thread.
        Handler(thread.looper).post(AdvertisingIdFetcher(internalPlayspacePlayer, thread))
    }

    /**
     * Stopping is forwarded to the internal release method.
     */
    override fun stop() = internalPlayspacePlayer.release()

    /**
     * Pass-through that hands the new connection type and the error handler to the internal
     * player.
     */
    override fun updateConnectionType(connectionType: ConnectionType, onException: ((BaseAPIException) -> Unit)?) = internalPlayspacePlayer.updateConnectionType(connectionType, onException)
}
