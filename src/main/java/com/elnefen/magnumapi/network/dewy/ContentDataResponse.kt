/*
 * Pairs one content item with its meta data; either may be null.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.content.Content
import com.elnefen.magnumapi.network.model.data.Meta

data class ContentDataResponse(val content: Content?, val meta: Meta?)
