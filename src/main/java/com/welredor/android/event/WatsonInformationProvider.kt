package com.welredor.android.event

import com.welredor.android.event.api.model.ClientInfo
import io.reactivex.Single

/**
 * The concepts, entities and keywords the server finds in a page.
 */
internal interface WatsonInformationProvider {
    fun getWatsonInformation(context: ClientInfo): Single<WatsonInformation>
}

data class WatsonInformation(
    val concepts: List<String> = emptyList(),
    val entities: List<String> = emptyList(),
    val keywords: List<String> = emptyList(),
)
