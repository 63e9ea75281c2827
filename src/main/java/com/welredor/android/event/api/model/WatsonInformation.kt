package com.welredor.android.event.api.model

/**
 * The concepts, entities and keywords the server finds in a page.
 */
data class WatsonInformation(
    val concepts: List<String> = emptyList(),
    val entities: List<String> = emptyList(),
    val keywords: List<String> = emptyList(),
)
