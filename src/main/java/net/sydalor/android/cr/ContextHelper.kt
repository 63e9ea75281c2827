package net.sydalor.android.cr

import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.torneren.android.app.chromecast.ExpandedCastControlsFragment

/**
 * The expanded cast controls' media client listener: when the cast item's metadata changes, the
 * screen's title follows it.
 */
class ContextHelper(private val fragment: ExpandedCastControlsFragment) : RemoteMediaClient.Listener {
    override fun onMetadataUpdated() = fragment.updateTitle()
    override fun onStatusUpdated() {}
    override fun onQueueStatusUpdated() {}
    override fun onPreloadStatusUpdated() {}
    override fun onSendingRemoteMediaRequest() {}
    override fun onAdBreakStatusUpdated() {}
}
