/*
 * Exposes device details by delegating to a DeviceSystemInfoProvider, by default the Build-backed
 * one, and derives a display name from manufacturer and model.
 */
package com.torneren.android.app.utils

class AndroidDeviceInfoProvider(private val deviceSystemInfoProvider: DeviceSystemInfoProvider = AndroidDeviceSystemInfoProvider()) : DeviceInfoProvider {
    override val deviceName: String
        get() = with (deviceSystemInfoProvider) {
            // Avoids repeating the brand when the model already starts with it (case-sensitive):
            // "samsung" with "samsung SM-G" gives "Samsung SM-G", and "google" with "Pixel 7"
            // gives "Google Pixel 7".
            when {
                model.startsWith(manufacturer) -> model.toTitleCase()
                manufacturer.uppercase() == "HTC" -> "HTC $model"
                else -> "${manufacturer.toTitleCase()} $model"
            }
        }

    override val manufacturer: String
        get() = deviceSystemInfoProvider.manufacturer

    override val model: String
        get() = deviceSystemInfoProvider.model

    override val apiLevel: Int
        get() = deviceSystemInfoProvider.apiLevel

    override val osVersion: String
        get() = deviceSystemInfoProvider.osVersion

    companion object {
        /**
         * Uppercases the first letter after the start or after whitespace and keeps every other
         * character, so "lg electronics" becomes "Lg Electronics" and "1abc" becomes "1Abc".
         */
        private fun String.toTitleCase(): String {
            if (isEmpty()) return this
            val sb = StringBuilder()
            var capNext = true
            for (c in toCharArray()) {
                if (capNext && c.isLetter()) {
                    sb.append(c.uppercaseChar())
                    capNext = false
                } else {
                    if (c.isWhitespace()) capNext = true
                    sb.append(c)
                }
            }
            return sb.toString()
        }
    }
}
