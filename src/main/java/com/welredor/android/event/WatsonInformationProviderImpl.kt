/*
 * Fetches page enrichment through WatsonApi for the URL in the given client info; a client info
 * without a URL still sends a request instead of failing.
 */
package com.welredor.android.event

import com.welredor.android.event.api.WatsonApi
import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.api.model.WatsonInformation
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class WatsonInformationProviderImpl @Inject constructor(
    private val api: WatsonApi,
) : WatsonInformationProvider {
    override fun getWatsonInformation(context: ClientInfo): Single<WatsonInformation> =
        api.getWatsonInformation(context.url ?: "")
}
