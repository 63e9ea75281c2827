/*
 * Closed set of the three places a config is loaded from.
 */
package com.torneren.android.app.application.appconfig

sealed class ConfigSource {
    object BakedInFile : ConfigSource()

    object DeviceStorage : ConfigSource()

    object Api : ConfigSource()
}
