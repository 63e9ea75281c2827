/*
 * Marker type for one-off actions sent from GalleryViewModel to the activity.
 */
package com.torneren.android.feature_gallery.ui

sealed interface Event
