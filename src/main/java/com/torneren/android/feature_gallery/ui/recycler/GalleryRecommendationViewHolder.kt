/*
 * Shows a recommended gallery as a tile with an image, title and slide count, and reports taps by
 * the gallery's coid. setupView stores the bound gallery in a field. The single click listener set
 * in init reads that field at tap time, so one listener serves every gallery a recycled holder
 * shows.
 */
package com.torneren.android.feature_gallery.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.content.Gallery
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.content.CropSelectionUtils
import com.torneren.android.feature_gallery.R
import com.torneren.android.feature_gallery.databinding.GalleryRecommendedItemBinding

class GalleryRecommendationViewHolder(
    private val binding: GalleryRecommendedItemBinding,
    internal val onRecommendationClicked: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    // Gallery currently bound to this holder.
    internal var gallery: Gallery? = null

    init {
        binding.root.setOnClickListener {
            // A tap before the first setupView does nothing, because gallery is still null.
            val gallery = gallery ?: return@setOnClickListener
            onRecommendationClicked.invoke(gallery.coid)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onRecommendationClicked: (Int) -> Unit
        ) : GalleryRecommendationViewHolder {

            val inflater =
                LayoutInflater.from(parent.context)
            val binding =
                GalleryRecommendedItemBinding.inflate(inflater, parent, false)

            return GalleryRecommendationViewHolder(binding, onRecommendationClicked)
        }
    }

    fun setupView(activity: android.app.Activity, gallery: Gallery) {
        this.gallery = gallery

        // setup image.
        val borderWidthPx = activity.
        resources.
        getDimensionPixelSize(R.dimen.gallery_recommended_img_width)

        // The crop is chosen for the tile width taken from a dimension resource, not for the
        // screen width used by slides.
        val bestCrop = CropSelectionUtils.getBestCrop(gallery.image, borderWidthPx)
        ImageUtils.setImage(binding.recGalleryImage, bestCrop, true)

        binding.recGalleryTitle.text = gallery.title
        // The preview-count string comes from the common module and is filled with the gallery's
        // slide_count.
        binding.recGallerySlideCount.text = activity.getString(
            torneren.android.feature_common.R.string.slideshow_preview_count,
            gallery.slide_count
        )

    }

}
