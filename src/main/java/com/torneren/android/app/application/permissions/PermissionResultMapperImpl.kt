package com.torneren.android.app.application.permissions

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

/**
 * Sorts the asked permissions by their grant results; a denied permission whose rationale the system
 * no longer offers counts as permanently denied.
 */
class PermissionResultMapperImpl(private val activity: Activity) : PermissionResultMapper {
	override fun map(askedPermissions: List<String>, grantResults: IntArray): PermissionRequestResult {
		val paired = askedPermissions.zip(grantResults.toList())
		val granted = paired.filter { it.second == PackageManager.PERMISSION_GRANTED }.map { it.first }
		val denied = paired.filter { it.second != PackageManager.PERMISSION_GRANTED }.map { it.first }
		if (denied.isEmpty() && granted.isNotEmpty()) {
			return PermissionRequestResult.AllPermissionsGranted(askedPermissions, granted)
		}
		val permanentlyDenied = denied.filter { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
		return PermissionRequestResult.OneOrMorePermissionsDenied(askedPermissions, granted, denied, permanentlyDenied)
	}
}
