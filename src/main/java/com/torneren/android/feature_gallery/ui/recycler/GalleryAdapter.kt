/*
 * Feeds a RecyclerView with a mixed list of gallery items: slides, ad placements and recommended
 * galleries. setGalleryItems replaces the backing list, counts the slides and redraws everything.
 * getItemViewType maps each item's class to a type constant, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder binds only when holder and item agree. Every slide holder
 * gets the slide count, and all ad holders share one ad view cache until destroyAds clears it.
 */
package com.torneren.android.feature_gallery.ui.recycler

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.AdViewCache
import com.torneren.android.app.utils.INavigator
import com.torneren.android.feature_gallery.presentation.GalleryAd
import com.torneren.android.feature_gallery.presentation.GalleryItem
import com.torneren.android.feature_gallery.presentation.GalleryRecommendation
import com.torneren.android.feature_gallery.presentation.GallerySlide

/**
 * View type ids returned by getItemViewType and switched on in onCreateViewHolder; they must stay
 * distinct.
 */
const val TYPE_NORMAL = 0
const val TYPE_AD = 1
const val TYPE_RECOMMENDED = 2

@SuppressLint("NotifyDataSetChanged")
class GalleryAdapter(
    private val activity: HTVActivity,
    private val navigator: INavigator,
    private val onRecommendationClicked: (gid: Int) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Counts only GallerySlide entries, not the whole list; for example, 10 slides plus 2 ads give
     * 10 here and 12 from getItemCount.
     */
    private var slideItemCount = 0
    private val galleryItems: ArrayList<GalleryItem> = ArrayList()

    /** Ad view cache, used to recycle banner views. */
    private val adViewCache = AdViewCache()

    fun destroyAds() {
        adViewCache.clear()
    }

    override fun getItemCount(): Int = galleryItems.size

    override fun getItemViewType(position: Int): Int {
        // The when is an expression with no else, so the compiler requires these three cases to
        // cover every GalleryItem.
        return when (galleryItems[position]) {
            is GalleryAd -> TYPE_AD
            is GalleryRecommendation -> TYPE_RECOMMENDED
            is GallerySlide -> TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        @SuppressLint("RecyclerView") position: Int
    ) {
        val galleryItem = galleryItems[position]
        // Each branch checks both the holder and the item class; on a mismatch nothing is bound,
        // and the holder keeps its earlier content.
        if (holder is GalleryMrecAdViewHolder && galleryItem is GalleryAd) {
            holder.setup(
                position = holder.bindingAdapterPosition,
                galleryCoid = galleryItem.galleryCoid,
                galleryMeta = galleryItem.galleryMeta,
            )
        } else if (holder is GalleryRecommendationViewHolder && galleryItem is GalleryRecommendation) {
            holder.setupView(activity, galleryItem.recommended)
        } else if (holder is GalleryImageSlideViewHolder && galleryItem is GallerySlide) {
            // Passes the slide count rather than getItemCount, so the slide counter ignores ads
            // and recommendations.
            holder.setupView(activity, galleryItem, slideItemCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NORMAL -> GalleryImageSlideViewHolder.create(parent, navigator)
            TYPE_RECOMMENDED -> GalleryRecommendationViewHolder.create(
                parent,
                onRecommendationClicked
            )
            // Every ad holder receives the same adViewCache instance.
            TYPE_AD -> GalleryMrecAdViewHolder.create(parent, activity, adViewCache)
            else -> throw IllegalArgumentException("Unsupported viewType: $viewType.")
        }
    }

    fun setGalleryItems(newItems: List<GalleryItem>) {
        // The slide count is taken from the incoming list, and the items are copied into
        // galleryItems rather than keeping the caller's list.
        val currentSize = newItems.filterIsInstance<GallerySlide>().size
        slideItemCount = currentSize
        galleryItems.clear()
        galleryItems.addAll(newItems)
        // Redraws everything instead of diffing, which is why the class suppresses the
        // NotifyDataSetChanged lint.
        notifyDataSetChanged()
    }

}
