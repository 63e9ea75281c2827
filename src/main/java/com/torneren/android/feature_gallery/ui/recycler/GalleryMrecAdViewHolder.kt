/*
 * Adapts the shared MREC ad holder to gallery lists. create inflates the common ad layout and
 * passes in the activity and cache. setup forwards the gallery's content id and meta to the base
 * setup, along with fixed values: every gallery ad reports pos "6" and page type "gallery", and
 * the base is told it is not an article screen.
 */
package com.torneren.android.feature_gallery.ui.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.MrecAdViewHolder
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.ViewCache
import torneren.android.feature_common.databinding.MrecAdBinding

/**
 * MREC ad view holder for gallery items.
 */
class GalleryMrecAdViewHolder(
    binding: MrecAdBinding,
    activity: HTVActivity,
    adCache: ViewCache<in Int>?
) : MrecAdViewHolder(
    binding = binding,
    isArticleScreen = false,
    activity = activity,
    adCache = adCache
) {

    companion object {
        /**
         * The cache is non-null here, although the constructor also accepts null.
         */
        fun create(parent: ViewGroup, activity: HTVActivity, adCache: ViewCache<in Int>) : GalleryMrecAdViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = MrecAdBinding.inflate(inflater, parent, false)
            return GalleryMrecAdViewHolder(binding, activity, adCache)
        }
    }

    fun setup(position: Int, galleryCoid: Int, galleryMeta: Meta?) {
        super.setup(
            position = position,
            coid = galleryCoid,
            meta = galleryMeta,
            pos = "6",
            pgType = "gallery"
        )
    }

}
