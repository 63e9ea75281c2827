/*
 * Kinds of media that can be embedded inside a piece of content.
 */
package com.elnefen.magnumapi.network.model.type

enum class EmbeddedContentType {
    gallery,
    video,
    image,
    html,
    map,
    livevideo,
}
