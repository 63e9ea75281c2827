/*
 * Extension functions on Context report whether runtime permissions are granted. Every check ends
 * in hasPermission, which compares ContextCompat's self-check with PERMISSION_GRANTED. The
 * location helpers combine the fine-location and background-location checks.
 */
package com.elnefen.android.hub.androidutils.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

fun Context.hasAllPermissions(vararg permissions: String) = permissions.all { hasPermission(it) }

fun Context.hasBackgroundLocationPermissions(): Boolean {
    // Before Q (API 29) this check always passes; only Q and later test
    // ACCESS_BACKGROUND_LOCATION.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            hasPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
}

fun Context.hasLocationAndBackgroundLocationPermissions(): Boolean {
    return hasLocationPermissions() && hasBackgroundLocationPermissions()
}

fun Context.hasLocationPermissions() = hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)

fun Context.hasPermission(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
