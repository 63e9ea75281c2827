/*
 * Closing slideshow entry pointing at the gallery the chooser picked.
 */
package com.torneren.android.feature_gallery.presentation

import com.elnefen.magnumapi.network.model.content.Gallery

data class GalleryRecommendation(val recommended: Gallery) : GalleryItem {
}
