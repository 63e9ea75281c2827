/*
 * Elements player view whose setAutoQuality runs the player's setAutoQuality script and can route
 * console errors for that command to a caller's callback.
 */
package app.selvito.internal

import android.content.Context
import app.surrogates.ElementsApiExceptionCallback
import app.surrogates.PlayerApiCommand
import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException
import com.quadator.connatixplayersdk.external.interfaces.SelvitoPlayerListener
import com.quadator.connatixplayersdk.external.models.ElementsConfig

internal class SelvitoElementsPlayer internal constructor(
    context: Context, config: ElementsConfig, listener: SelvitoPlayerListener?
) : BasePlayerView(context, config, listener) {

    internal fun setAutoQuality(callback: ((ElementsAPIException) -> Unit)?) {
        if (callback != null) {
            // Route errors reported by the JS console for this command to the callback.
            jsConsoleListenerQueue.items.add(
                ConsoleListener(
                    exceptionCallback = ElementsApiExceptionCallback(
                        PlayerApiCommand.SET_AUTO_QUALITY, callback
                    )
                )
            )
        }
        // AutoQualityVoidCallback calls dropOldest only for a non-null callback, which matches the
        // add above. A null callback therefore neither adds nor removes a queue entry.
        invokeCallback(AutoQualityVoidCallback(callback, this), "window.player.setAutoQuality();")
    }
}
