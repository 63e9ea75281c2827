/*
 * Shows an MREC ad in a RecyclerView row. It reuses a view cached by adapter position when one
 * exists; otherwise it requests a new one with the configured MREC sizes plus FLUID. A loaded view
 * is cached, detached from any earlier parent and added to the row. Without a view the container
 * is made invisible.
 */
package com.torneren.android.app.ads_analytics

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.utils.ViewCache
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import torneren.android.feature_common.databinding.MrecAdBinding
import timber.log.Timber

open class MrecAdViewHolder(
    val binding: MrecAdBinding,
    private val isArticleScreen: Boolean,
    val activity: HTVActivity,
    private val adCache: ViewCache<in Int>?
)
    : RecyclerView.ViewHolder(binding.root)
{
    /**
     * The lookup is keyed by position; with a null cache every bind issues a new request.
     */
    fun setup(position: Int, coid: Int, meta: Meta? = null, pos: String, pgType: String) {
        // if an Ad was loaded previously, re-use it. Don't hit server again.
        var adView = adCache?.get(position)

        // otherwise, load one.
        if(adView == null) {
            // Appends FLUID to the configured sizes, so two MREC sizes become three entries.
            val sizes = getMrecSizes(isArticleScreen, activity.app.appConfig).toMutableList()
                .also { it.add(AdSize.FLUID) }
                .toTypedArray()
            adView = AdLoaderManager.getInstance()
                .getAdLoader(
                    activity = activity,
                    adSizes = sizes, // mrec ad sizes
                    meta = meta,
                    pos = pos,
                    pgType = pgType,
                    coid = coid.toString(),
                )
                .loadNewAdRequest(null)
            // Only non-null views are cached, so a failed load is retried on the next bind.
            if (adView != null) adCache?.set(position, adView)
            else adView = null
        }
        // The holder is recycled across positions, so old content is cleared first.
        binding.mrecAd.removeAllViews()

        if (adView == null) {
            // INVISIBLE, unlike GONE, keeps the row's space.
            binding.mrecAdContainer.visibility = View.INVISIBLE
        } else {
            // A cached view may still sit in another holder's frame, and addView throws for a
            // child that already has a parent.
            try {
                (adView.parent as? ViewGroup)?.removeView(adView)
            } catch (t: Exception) {
                Timber.tag(adView.LOG_TAG).e(t, "removeViewFromParent")
            }
            binding.mrecAdContainer.visibility = View.VISIBLE
            binding.mrecAd.addView(adView)
        }
    }
}
