package com.elnefen.magnumapi.network.model.content

/**
 * This class represents link object in Magnum API
 */
data class Link(override val image: Image?): DetailContent()
