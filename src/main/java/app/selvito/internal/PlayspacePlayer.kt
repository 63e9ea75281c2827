package app.selvito.internal

import android.content.Context

import com.quadator.connatixplayersdk.external.interfaces.SelvitoPlayerListener
import com.quadator.connatixplayersdk.external.models.PlayspaceConfig

/**
 * Concrete [BasePlayerView] set up from a [PlayspaceConfig].
 */
internal class PlayspacePlayer(
    context: Context,
    config: PlayspaceConfig,
    listener: SelvitoPlayerListener?,
) : BasePlayerView(context, config, listener)
