package com.torneren.android.app.videoplayer.progresstracking

/**
 * Holds the [onTriggered] callback for a video playback event defined by the subclass,
 * and whether it has already been triggered.
 */
sealed class VideoProgressTrigger {
    abstract val onTriggered: () -> Unit

    /**
     * Lets a trigger fire once; whoever fires it is expected to set this.
     */
    var wasTriggered = false
}
