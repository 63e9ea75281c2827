/*
 * Per-cell display values. A null iconResource hides the icon frame.
 */
package com.torneren.android.app.feed.views.gridbox

import com.elnefen.magnumapi.network.model.content.support.ImageStub

data class GridBoxViewParams(
    val titleText: String,
    val imageStub: ImageStub?,
    val iconResource: Int?,
    val brandingText: String,
)
