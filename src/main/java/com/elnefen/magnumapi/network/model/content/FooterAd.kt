package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.type.ContentType

/**
 * Unlike SelvitoPlayer, the type is assigned after construction, so it can later be overwritten.
 */
class FooterAd : Content() {
    init {
        type = ContentType.footer_ad
    }
}
