/*
 * Sealed set of singleton events for foreground, background and permission-screen transitions,
 * matchable exhaustively.
 */
package com.torneren.android.app.support.events

sealed class ForegroundEvent {
    object ReturnedFromPermissions : ForegroundEvent()

    object LeftForPermissions : ForegroundEvent()

    object AppForegrounded : ForegroundEvent()

    object AppBackgrounded : ForegroundEvent()
}
