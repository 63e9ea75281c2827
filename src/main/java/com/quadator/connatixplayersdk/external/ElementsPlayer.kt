package com.quadator.connatixplayersdk.external

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.view.ViewGroup
import app.selvito.internal.AdvertisingIdFetcher
import app.selvito.internal.SelvitoElementsPlayer
import com.quadator.connatixplayersdk.external.interfaces.SelvitoPlayerListener
import com.quadator.connatixplayersdk.external.models.ElementsConfig
import com.quadator.connatixplayersdk.external.models.EventType

/**
 * The Elements (in-article) player as the app uses it. All calls go to one internal player, which
 * is also the view to add to a layout; this wrapper keeps no player state of its own.
 */
public class ElementsPlayer(
    context: Context,
    config: ElementsConfig,
    listener: SelvitoPlayerListener?
) {
    private val internalElementsPlayer = SelvitoElementsPlayer(context, config, listener)

    /** Forwarded as is to the player view. */
    var layoutParams: ViewGroup.LayoutParams?
        get() = internalElementsPlayer.layoutParams
        set(value) {
            internalElementsPlayer.layoutParams = value
        }

    /** The player view that hosts the WebView. */
    val view: ViewGroup
        get() = internalElementsPlayer

    /** Subscribes to every EventType; before the page has rendered they wait in the player's queue. */
    fun listenForAllEvents() {
        for (type in EventType.values()) {
            internalElementsPlayer.addEventListener(type)
        }
    }

    /**
     * Fetches the advertising id off the main thread, then loads the player page (see
     * AdvertisingIdFetcher).
     */
    fun start() {
        val thread = HandlerThread("AdvertisingIdThread")
        thread.start()
        Handler(thread.looper).post(AdvertisingIdFetcher(internalElementsPlayer, thread))
    }

    fun stop() = internalElementsPlayer.release()

    /** Remembers where a running ad is, so it can continue after resume. */
    fun prepareForOnPause() {
        for (controller in internalElementsPlayer.imaPlayerControllers) {
            with(controller.imaPlayerContainer) {
                if (isAdDisplayed()) {
                    state = videoView?.currentPosition ?: 0
                }
            }
        }
    }

    /** Seeks a displayed ad back to the position stored by prepareForOnPause. */
    fun prepareForOnResume() {
        for (controller in internalElementsPlayer.imaPlayerControllers) {
            with(controller.imaPlayerContainer) {
                if (isAdDisplayed()) {
                    videoView?.seekTo(state)
                }
            }
        }
    }
}
