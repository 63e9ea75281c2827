/*
 * Declares suspending content lookups: a feed built from a list of coids, and the details of one
 * coid. Each reports failure as a Throwable inside an Either.
 */
package com.torneren.android.app.domain

import com.elnefen.android.hub.Either
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.data.FeedData

interface ContentRepository {
    suspend fun getCustomFeed(coids: List<Int>): Either<Throwable, FeedData>
    suspend fun getContentDetails(coid: Int): Either<Throwable, DetailContent>
}
