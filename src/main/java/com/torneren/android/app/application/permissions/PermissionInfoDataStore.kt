/*
 * Holds the sets of permissions already requested and those marked never ask again.
 */
package com.torneren.android.app.application.permissions

interface PermissionInfoDataStore {
	var askedPermissionsSet: Set<String>
	var neverAskAgainPermissionsSet: Set<String>
}
