/*
 * Fetches content details by id; a Left result passes through unchanged, while a Right is mapped
 * together with an eligibility flag.
 */
package net.sydalor.android.articles

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.getValue
import com.torneren.android.feature_article_details.domain.GetDetailContent

internal suspend fun GetDetailContent.LoadDetailContent(coid: Int) =
        when (val result = contentRepository.getContentDetails(coid)) {
          is Either.Right -> {
              // Queried only after a successful fetch.
              val enableVicini: Boolean =
                  getViciniElegibility.execute(coid)
              Either.Right(mapper.map(result.getValue(), enableVicini))
          }
          is Either.Left -> result
        }
