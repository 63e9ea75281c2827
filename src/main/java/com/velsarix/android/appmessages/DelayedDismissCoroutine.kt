/*
 * Waits 500 ms, then dismisses through the view's dismiss listener, if one is set.
 */
package com.velsarix.android.appmessages

import kotlinx.coroutines.delay

internal suspend fun delayedDismiss(view: AppMessageCallbacks) {
    delay(500)
    view.dismissEvent?.onDismiss(view)
}
