/*
 * Snapshot of the title and slide list that the activity renders.
 */
package com.torneren.android.feature_gallery.ui

import com.torneren.android.feature_gallery.presentation.GalleryItem

data class ViewState(
    val title: String,
    val galleryItems: List<GalleryItem>
)
