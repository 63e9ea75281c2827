/*
 * Binds a millisecond remaining-time threshold to the callback run when triggered.
 */
package com.torneren.android.app.videoplayer.progresstracking

data class RemainingTimeTrigger(
    val timeLeftInMs: Long,
    override val onTriggered: () -> Unit,
) : VideoProgressTrigger()
