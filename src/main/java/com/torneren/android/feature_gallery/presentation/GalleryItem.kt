/*
 * Sealed parent shared by slide, ad and recommendation slideshow entries.
 */
package com.torneren.android.feature_gallery.presentation

sealed interface GalleryItem {
}
