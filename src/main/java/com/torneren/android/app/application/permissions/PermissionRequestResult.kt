/*
 * Outcome of a permission request, split into an all-granted case and a case that also lists
 * denied and permanently denied permissions.
 */
package com.torneren.android.app.application.permissions

sealed class PermissionRequestResult(
	open val askedPermissions: List<String>,
	open val granted: List<String>,
	open val denied: List<String>,
) {
	/**
	 * The denied list passed to the parent is always empty for this case.
	 */
	data class AllPermissionsGranted(
		override val askedPermissions: List<String> = emptyList(),
		override val granted: List<String> = emptyList(),
	) : PermissionRequestResult(askedPermissions, granted, emptyList())

	data class OneOrMorePermissionsDenied(
		override val askedPermissions: List<String> = emptyList(),
		override val granted: List<String> = emptyList(),
		override val denied: List<String> = emptyList(),
		val permanentlyDenied: List<String> = emptyList(),
	) : PermissionRequestResult(askedPermissions, granted, denied)
}
