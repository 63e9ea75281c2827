/*
 * Holds an app's name and version name as a serializable value.
 */
package com.torneren.android.app.application

import java.io.Serializable

data class AppInformation(
    val appName: String,
    val appVersionName: String
) : Serializable {
    /**
     * Matches the data class's generated format.
     */
    override fun toString(): String {
        return "AppInformation(appName=$appName, appVersionName=$appVersionName)"
    }
}
