/*
 * Shows the hurricane threat meter card in the feed. Background and title images are set once when
 * the holder is built. Each bind sets the threat-level image, the title, a sponsor slot and a
 * click action. The sponsor layout and this holder's position go to
 * FeedListAdapter.setupSponsorAd, whose callback makes the layout visible. Clicks open a browser
 * or an article through the injected INavigator.
 */
package com.torneren.android.app.feed.views.hurricane

import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.HurricaneThreatMeterUnit
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.UnitHurricaneThreatMeterBinding
import com.torneren.android.app.feed.FeedListAdapter
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.utils.support.setOnFeedClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HurricaneThreatMeterViewHolder(private val binding: UnitHurricaneThreatMeterBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val navigator: INavigator by inject()

    companion object {
        fun create(parent: ViewGroup): HurricaneThreatMeterViewHolder {
            val binding = UnitHurricaneThreatMeterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return HurricaneThreatMeterViewHolder(binding)
        }
    }

    /**
     * Runs once per holder, so images that do not depend on the unit are not reloaded on rebind.
     */
    init {
        binding.apply {
            hurricaneBg.run {
                ImageUtils.setImage(this, R.drawable.hurricane_threat_bg, true)
                // Fresco focus point as fractions of width and height, 20% from the left and
                // vertically centred, kept in view when the image is focus-cropped.
                hierarchy.setActualImageFocusPoint(PointF(0.2f, 0.5f))
            }
            ImageUtils.setImage(hurricaneThreatMeterTitleImg, R.drawable.hurricane_threat_title, false)
        }
    }

    fun setupView(
        unit: HurricaneThreatMeterUnit,
        adapter: FeedListAdapter,
        feedDistance: Int,
        activity: HTVActivity,
    ) {

        // Levels 0 to 5 each have their own image. Any other value, such as -1 or 6, falls back to
        // the level 0 image.
        val threatImg = when (unit.threatLevel) {
            0 -> R.drawable.hurricane_threat_level_0
            1 -> R.drawable.hurricane_threat_level_1
            2 -> R.drawable.hurricane_threat_level_2
            3 -> R.drawable.hurricane_threat_level_3
            4 -> R.drawable.hurricane_threat_level_4
            5 -> R.drawable.hurricane_threat_level_5
            else -> R.drawable.hurricane_threat_level_0
        }
        binding.apply {
            ImageUtils.setImage(hurricaneThreatLevelImg, threatImg, true)
            // The escape is the single right-pointing angle quotation mark, added after a space as
            // a link marker.
            hurricaneThreatTitleTv.text = "${unit.title} \u203A"

            adapter.setupSponsorAd(
                layoutPosition,
                this.hurricaneSponsorLayout
            ) { hurricaneSponsorLayout.visibility = View.VISIBLE }
        }
        itemView.setOnFeedClickListener(feedDistance = feedDistance, meta = activity.meta) {
            // The meter links to an external site when it has one, else to its related article.
            if (unit.externalUrl.isNotBlank()) navigator.launchBrowser(activity, unit.externalUrl)
            else navigator.startArticleDetailActivity(activity, unit.articleCoid)
        }
    }
}
