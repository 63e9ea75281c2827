/*
 * Read-write API mode and feature domain strings, plus a read-only build-configured flag.
 */
package com.torneren.android.app.data

interface ApiModeStore {
    val isBuildConfigured: Boolean
    var apiMode: String
    var featureDomain: String
}
