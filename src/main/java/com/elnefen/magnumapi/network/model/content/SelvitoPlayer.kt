package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.type.ContentType

/**
 * The type is fixed at construction through the Content constructor, so instances always report
 * selvito_player.
 */
class SelvitoPlayer : Content(type = ContentType.selvito_player)
