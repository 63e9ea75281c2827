/*
 * Unwraps content to a detail item: a detail item returns itself, and an article yields its top
 * media only when that media is a detail item (or, in the video lookup, a video); any other
 * content gives null.
 */
package com.torneren.android.app.utils.content

import com.elnefen.magnumapi.network.model.content.Article
import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.content.DetailContent

fun Content.extractDetailContent(): DetailContent? {
  return when (this) {
    is DetailContent -> this
    is Article -> {
      top_media?.let {
        if (it is DetailContent) {
          // The article's top media metadata is written onto the media object itself before it is
          // returned.
          it.meta = top_media_metadata
          return@extractDetailContent it
        }
      }
      return null
    }
    else -> null
  }
}

fun DetailContent.findVideoInDetailContent(): com.elnefen.magnumapi.network.model.content.Video? {
  return when (this) {
    is com.elnefen.magnumapi.network.model.content.Video -> this
    is Article -> {
      top_media?.let {
        if (it is com.elnefen.magnumapi.network.model.content.Video) {
          return@findVideoInDetailContent it
        }
      }
      return null
    }
    else -> null
  }
}
