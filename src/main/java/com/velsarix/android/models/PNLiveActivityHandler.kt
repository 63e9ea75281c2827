package com.velsarix.android.models

import android.content.Context

/**
 * Handles the events of an ongoing update notification, identified by [name] and posted on [channelId].
 */
open class PNLiveActivityHandler (val name: String, val channelId: String="pn_la_default_channel") {
    /**
     * Will be called when the Live Activity is about to be ended.
     */
    open fun onDismiss(context: Context, contentState: ContentState) {
    }

    /**
     * Will be called for each update of the Live Activity.
     *
     * @param context the context
     * @param contentState the object with updated information of the objects displayed using the reference.
     * @return the update result, optionally carrying the notification to show
     */
    open fun onUpdate(context: Context, contentState: ContentState): PNLiveActivityUpdateResult = PNLiveActivityUpdateResult.Ok(null)
}
