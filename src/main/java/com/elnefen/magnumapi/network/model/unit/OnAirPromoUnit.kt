/*
 * Feed unit holding a network code, that network's news and shows URLs, and one media stub.
 */
package com.elnefen.magnumapi.network.model.unit

import com.elnefen.magnumapi.network.model.content.support.MediaStub

data class OnAirPromoUnit(
    var network: String? = null,
    var network_news_url: String? = null,
    var network_shows_url: String? = null,
    var media: MediaStub? = null
) : FeedUnit() {
    companion object {
        @JvmField
        val NETWORK_ABC = "abc"

        @JvmField
        val NETWORK_CBS = "cbs"

        @JvmField
        val NETWORK_NBC = "nbc"
    }
}
