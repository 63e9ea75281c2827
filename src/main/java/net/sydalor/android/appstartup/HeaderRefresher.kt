/*
 * Fetches a fresh header from the API and calls onNewHeader only on success, when nothing is
 * cached yet or the new data's hash differs from the cached data's hash.
 */
package net.sydalor.android.appstartup

import com.elnefen.magnumapi.network.Success
import com.elnefen.magnumapi.network.model.data.HeaderAlertsData
import com.torneren.android.app.application.HeaderLoader
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

internal suspend fun HeaderLoader.refreshHeader(){
	val LOG_TAG=LOG_TAG
	Timber.tag(LOG_TAG).i("Getting new Header")
	// Non-Success results are dropped with no callback, log or retry.
	val result=Api.getInstance().getHeader()
	if(result is Success<*>){
		// Only forward the header when it differs from the cached one
		if(cachedData==null || (result.data as HeaderAlertsData).hashCode()!=cachedData.hashCode())onNewHeader(result.data as HeaderAlertsData)
	}
}
