/*
 * Loads content by id through a cache-or-fetch call and returns the metadata of its detail item as
 * an Either.
 */
package com.torneren.android.app.utils.content

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.mapCatching
import com.elnefen.magnumapi.network.convertToHubResult
import com.elnefen.magnumapi.network.mapContents
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.data.network.Api

class GetContentMeta {
  suspend fun execute(coid: Int): Either<Throwable, Meta> {
    // error() throws IllegalStateException when there is no detail item or its meta is null.
    return Api.getInstance().getContentFromCacheOrPut(coid)
      .mapContents { it }
      .convertToHubResult()
      .mapCatching { content ->
        content.extractDetailContent()?.meta ?: error("No meta for content $coid")
      }
  }
}
