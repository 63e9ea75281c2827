package com.torneren.android.app.utils

/** The user's quiet hours for pushes: on/off, and the window as "HH:mm" start and end. */
interface QuietModePushSettings {
    var pushQuietModeEnabled: Boolean
    var startTimePush: String
    var endTimePush: String
}
