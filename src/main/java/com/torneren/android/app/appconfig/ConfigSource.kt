package com.torneren.android.app.appconfig

// indicates which source of data to submit or retrieve, if applicable
// BakedInFile & Api are read-only, DeviceStorage is read-write
sealed class ConfigSource {
    /**
     * The only source store() writes to, and the first one tried at startup.
     */
    object DeviceStorage: ConfigSource()
    object BakedInFile: ConfigSource()
    object Api: ConfigSource()

}
