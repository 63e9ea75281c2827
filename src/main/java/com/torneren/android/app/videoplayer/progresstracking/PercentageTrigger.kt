/*
 * Binds a Float percentage to the callback run when triggered.
 */
package com.torneren.android.app.videoplayer.progresstracking

data class PercentageTrigger(
    val percentage: Float,
    override val onTriggered: () -> Unit,
) : VideoProgressTrigger()
