/*
 * Holds a commerce block's title and media list as one Content item.
 */
package com.torneren.android.feature_article_details.data

import com.elnefen.magnumapi.network.model.content.CommerceMediaStub
import com.elnefen.magnumapi.network.model.content.Content

data class CommerceContent(val title: String, val media: List<CommerceMediaStub>) : Content()
