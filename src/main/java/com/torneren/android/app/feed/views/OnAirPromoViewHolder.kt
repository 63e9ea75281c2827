/*
 * Binds an OnAirPromoUnit in several steps. It sets the title and an optional image with a 16:9
 * fallback ratio. It shows a network row with news and shows buttons only for three known networks
 * when both URLs exist. It attaches one click listener that logs an event and opens the media's
 * detail screen. Finally it sets an accessibility description and actions that forward to the
 * network buttons.
 */
package com.torneren.android.app.feed.views

import net.sydalor.android.viewactions.OnAirPromoClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.OnAirPromoUnit
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.UnitOnAirPromoBinding
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.INavigator
import com.torneren.android.utils.support.FeedClickListener
import torneren.android.feature_common.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class OnAirPromoViewHolder(
    internal val binding: UnitOnAirPromoBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        fun create(parent: ViewGroup): OnAirPromoViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return OnAirPromoViewHolder(UnitOnAirPromoBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Koin resolves the navigator lazily on first access, which happens only when a promo click
     * runs.
     */
    val navigator: INavigator by inject()

    fun setupView(promoUnit: OnAirPromoUnit, activity: HTVActivity, feedDistance: Int) {
        binding.onAirPromoTitleTV.text = promoUnit.media?.title.orEmpty()

        val imageContentUri = promoUnit.media?.img
        // The image is hidden when the media or its img is null. Visibility is set in both
        // branches because a recycled holder may carry the previous unit's state.
        if (imageContentUri == null) {
            binding.onAirPromoImageView.visibility = View.GONE
        } else {
            binding.onAirPromoImageView.visibility = View.VISIBLE
            ImageUtils.setImage(binding.onAirPromoImageView, imageContentUri, true)

            // A ratio of zero or below is rejected. For example, 0 falls back to 16/9, about 1.78.
            val ratio = imageContentUri.aspectRatio.takeIf { it > 0 }
            binding.onAirPromoImageView.aspectRatio = ratio ?: (16f / 9)
        }

        val networkName = promoUnit.network.orEmpty()
        // Matching is case-insensitive, so "abc" and "ABC" both match. A result of 0 means no
        // known network.
        val channelIcon = when {
            networkName.equals(OnAirPromoUnit.NETWORK_ABC, true) ->
                R.drawable.vector_logo_abc
            networkName.equals(OnAirPromoUnit.NETWORK_CBS, true) ->
                com.torneren.android.app.R.drawable.vector_logo_cbs
            networkName.equals(OnAirPromoUnit.NETWORK_NBC, true) ->
                com.torneren.android.app.R.drawable.vector_logo_nbc
            else -> 0
        }

        val networkNewsUrl = promoUnit.network_news_url
        val networkShowsUrl = promoUnit.network_shows_url
        // All three conditions must hold. A CBS unit with an empty shows URL hides the whole row.
        if (channelIcon > 0 && !networkNewsUrl.isNullOrEmpty() && !networkShowsUrl.isNullOrEmpty()) {
            binding.onAirPromoNetworkSeparator.visibility = View.VISIBLE
            binding.onAirPromoNetworkContent.visibility = View.VISIBLE
            // Both buttons use the same listener type: 0 for the news button and 1 for the shows
            // button.
            binding.onAirPromoNetworkNewsBt.setOnClickListener(OnAirPromoClickListener(this, activity, promoUnit, 0))
            binding.onAirPromoNetworkShowsBt.setOnClickListener(OnAirPromoClickListener(this, activity, promoUnit, 1))
            binding.onAirPromoNetworkIV.setImageResource(channelIcon)
        } else {
            binding.onAirPromoNetworkSeparator.visibility = View.GONE
            binding.onAirPromoNetworkContent.visibility = View.GONE
            // Listeners are cleared so a recycled holder does not keep the previous unit's
            // actions.
            binding.onAirPromoNetworkNewsBt.setOnClickListener(null)
            binding.onAirPromoNetworkShowsBt.setOnClickListener(null)
        }

        // One listener instance serves the root and three child views. Its action does nothing
        // when media is null.
        val onAirPromoClickListener = FeedClickListener(
            FirebaseEvent.UserClickedHomeOnAirPromoCell(),
            feedDistance,
            activity.meta,
            { promoUnit.media?.let { navigator.startBrowseDetailActivity(activity, it) } }
        )

        binding.root.setOnClickListener(onAirPromoClickListener)
        binding.onAirPromoImageContainer.setOnClickListener(onAirPromoClickListener)
        binding.onAirPromoBottomContainer.setOnClickListener(onAirPromoClickListener)
        binding.onAirPromoTitleTV.setOnClickListener(onAirPromoClickListener)

        // The description is the title plus a newline. For a non-blank network it adds the watch
        // string and the network name, for example "abc" becomes "ABC". Locale.ROOT keeps the
        // upper-casing independent of the device language.
        binding.root.contentDescription = buildString {
            append(promoUnit.media?.title.orEmpty())
            append("\n")

            val network = promoUnit.network
            if (!network.isNullOrBlank()) {
                append(
                    itemView.context.getString(R.string.on_air_watch) + " " + network.uppercase(
                        Locale.ROOT
                    )
                )
                append("\n")
            }

        }

        // Each action calls performClick on a button, so it runs whatever listener that button
        // holds at the time.
        ViewCompat.addAccessibilityAction(
            binding.root,
            itemView.context.getString(R.string.on_air_news)
        ) { _, _ -> binding.onAirPromoNetworkNewsBt.performClick() }

        ViewCompat.addAccessibilityAction(
            binding.root,
            itemView.context.getString(R.string.on_air_shows)
        ) { _, _ -> binding.onAirPromoNetworkShowsBt.performClick() }
    }
}
