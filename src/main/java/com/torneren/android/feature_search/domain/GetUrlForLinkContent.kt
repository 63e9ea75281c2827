package com.torneren.android.feature_search.domain

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.mapCatching
import com.torneren.android.app.domain.GetMagnumContent

class GetUrlForLinkContent(
  private val getMagnumContent: GetMagnumContent
) {

  suspend fun execute(coid: Int): Either<Throwable, String> {
    // Content without a URL yields an empty string instead of an error.
    return getMagnumContent.execute(coid).mapCatching { it.url ?: "" }
  }
}
