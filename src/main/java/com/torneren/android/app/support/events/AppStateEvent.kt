/*
 * Namespace for four marker event classes about foreground and permission transitions.
 */
package com.torneren.android.app.support.events

class AppStateEvent {
    class OnAppForegroundedEvent
    class OnAppBackgroundedEvent
    class OnAppReturnedFromPermissionsEvent
    class OnAppLeftForPermissionsEvent
}
