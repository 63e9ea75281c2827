/*
 * Module-internal device-size classification with two cases, phone and tablet.
 */
package com.velsarix.android.enums

internal enum class PNDeviceIdiom {
    PHONE,
    TABLET
}
