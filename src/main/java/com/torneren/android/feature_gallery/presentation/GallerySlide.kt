/*
 * One image or video slide with its zero-based position.
 */
package com.torneren.android.feature_gallery.presentation

import com.elnefen.magnumapi.network.model.content.Content

data class GallerySlide(val index:Int, val image: Content) : GalleryItem{
}
