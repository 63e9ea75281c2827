package com.welredor.android.event

import com.welredor.android.event.api.model.ClientInfo
import com.welredor.android.event.api.model.WatsonInformation
import io.reactivex.Single

/**
 * The concepts, entities and keywords the server finds in a page.
 */
internal interface WatsonInformationProvider {
    fun getWatsonInformation(context: ClientInfo): Single<WatsonInformation>
}
