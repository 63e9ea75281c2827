/*
 * Hooks called around a permission request, plus one-time setup through initialize.
 */
package com.torneren.android.app.application.permissions

interface PermissionRequestInterceptor {
	
	fun initialize()
	
	fun onPermissionRequestStarted(vararg permissions: String)
	
	fun onPermissionRequestFinished(result: PermissionRequestResult)
}
