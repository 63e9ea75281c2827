/*
 * Wraps an optional list of chapter info entries, which may be null.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.data.ChapterInfo

data class ChapteringDataResponse(val chapters: List<ChapterInfo>?)
