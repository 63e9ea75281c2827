/*
 * Keeps the stored permission bookkeeping current. Requested permissions go into the asked set,
 * and permanently denied ones go into the never ask again set. After initialize, every foreground
 * event removes from that set any permission now granted. Work runs on the UI dispatcher under a
 * SupervisorJob, so one failed child does not cancel the scope.
 */
package com.torneren.android.app.application.permissions

import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat

import com.torneren.android.app.support.events.IForeground
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import timber.log.Timber

class PermissionRequestInterceptorImpl(
	private val appContext: Context,
	private val permissionStore: PermissionInfoDataStore,
	private val foreground: IForeground,
	dispatchers: CoroutineDispatcherProvider,
) : PermissionRequestInterceptor, CoroutineScope {

	override val coroutineContext: CoroutineContext = dispatchers.ui + SupervisorJob()
	
	override fun initialize() {
		// Each call to initialize launches another collector on this scope, so it is meant to be
		// called once.
		foreground.events.onEach {
			checkIfUserGrantedPermissionsInAppSettings()
		}.launchIn(this)
	}

	override fun onPermissionRequestStarted(vararg permissions: String) {
		Timber.tag(LOG_TAG).i("Permission request for ${permissions.joinToString()}")
		
		// Adding the array builds a new set and writes it back through the store's setter, and
		// duplicates collapse: {A} plus [A, B] stores {A, B}.
		permissionStore.askedPermissionsSet += permissions
	}

	override fun onPermissionRequestFinished(result: PermissionRequestResult) {
		// All-granted results change nothing; only a denied result with a non-empty
		// permanentlyDenied list writes to the store.
		if (result is PermissionRequestResult.OneOrMorePermissionsDenied) {
			if (result.permanentlyDenied.isNotEmpty()) {
				permissionStore.neverAskAgainPermissionsSet += result.permanentlyDenied.toTypedArray()
			}
		}
	}

	// Drops permissions from the Never Ask Again set once they have been granted outside the app
	private fun checkIfUserGrantedPermissionsInAppSettings() {
		// The set is read once and filtered, and when nothing in it is granted, both the log and
		// the write-back are skipped.
		permissionStore.neverAskAgainPermissionsSet
			.filter { ContextCompat.checkSelfPermission(appContext, it) == PackageManager.PERMISSION_GRANTED }
			.takeIf { it.isNotEmpty() }
			?.let { grantedPermissions ->
				Timber.tag(LOG_TAG).i(
					"permissions previously marked with Never Ask Again were granted by the user via App settings: ${grantedPermissions.joinToString()}",
				)
				permissionStore.neverAskAgainPermissionsSet -= grantedPermissions
			}
	}
}
