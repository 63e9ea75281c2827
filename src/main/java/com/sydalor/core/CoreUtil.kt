/*
 * Shared helpers that read app metadata and string preferences through one application context,
 * which must be set first; otherwise lookups fall back to defaults or null.
 */
package com.sydalor.core

import android.content.Context
import android.content.pm.PackageInfo

import androidx.preference.PreferenceManager

object CoreUtil {

    /** The Android application context. */
    var appContext: Context? = null

    /**
     * Yields null when no context is set or the package has no versionName; "1.0.0" comes back
     * only if the lookup throws.
     */
    fun getAppVersion() = try {
        val context = appContext
        val packageManager = context?.packageManager
        val packageInfo: PackageInfo? = if (context != null && packageManager != null) {
            packageManager.getPackageInfo(context.packageName, 0)
        } else {
            null
        }

        packageInfo?.versionName
    } catch (ex: Throwable) {
        Log.error("getAppVersion()", ex)
        "1.0.0"
    }

    fun getSdkVersion(): String {
        val sdkVersionStr = appContext?.let {
            val sdkVersionId =
                it.resources?.getIdentifier("nativo_sdk_version", "string", it.packageName) ?: 0
            it.getString(sdkVersionId)
        }
        // Falls back to "7.0.0" only when no context is set.
        return if (sdkVersionStr == null)
            "7.0.0"
        else
            sdkVersionStr
    }

    fun getBundleId(): String? = appContext?.packageName

    fun savePreference(key: String, value: String?) {
        try {
            // The !! throws when appContext is unset, and the catch turns that into a logged
            // failure.
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext!!)
            sharedPrefs.edit().putString(key, value).apply()
        } catch (ex: Throwable) {

            Log.error("Failed to set key: $key.", ex)
        }
    }

    fun getPreference(key: String): String? {
        return try {
            // Any failure, including a missing context, reads the same as an absent value.
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(appContext!!)
            sharedPrefs.getString(key, null)
        } catch (ex: Throwable) {
            null
        }
    }
}
