/*
 * Binds one feed unit to its inflated layout: a promo image with a title, an optional logo, and a
 * call-to-action button. create inflates the layout without attaching it to the parent, and
 * setupView runs on every bind. Each visibility is set on both the present and the absent branch,
 * so a reused holder never keeps stale views. Two FeedClickListener instances share one analytics
 * event and the feed distance. They differ only in which VL1BoxClickAction constructor they run:
 * one serves the image, bottom area and title, the other the logo and button.
 */
package com.torneren.android.app.feed.views

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.VL1BoxUnit
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.UnitVl1boxBinding
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.utils.support.FeedClickListener
import torneren.android.feature_common.R
import net.sydalor.android.viewactions.VL1BoxClickAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VL1BoxViewHolder(val binding: UnitVl1boxBinding) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {

    val navigator: INavigator by inject()
    /**
     * One event instance per holder, passed to both click listeners and reused across rebinds.
     */
    private val userClickedEvent = FirebaseEvent.UserClickedVL1BoxCell()

    fun setupView(
        unit: VL1BoxUnit,
        activity: HTVActivity,
        feedDistance: Int,
    ) {

        val promoImg = unit.media?.img
        if (promoImg == null) {
            binding.vl1boxImageView.visibility = View.GONE
        } else {
            binding.vl1boxImageView.visibility = View.VISIBLE

            // A null or blank alt text falls back to a generic string resource, so screen readers
            // still get a description.
            val imageDesc =
                if (promoImg.alt_text.isNullOrBlank()) itemView.context.getString(R.string.on_vl_promo_image_desc)
                else promoImg.alt_text
            binding.vl1boxImageView.contentDescription = imageDesc

            ImageUtils.setImage(
                binding.vl1boxImageView,
                promoImg,
                true
            )
            // A missing or non-positive aspect ratio falls back to 16:9; for example, 0 yields 16f
            // / 9 ≈ 1.778.
            binding.vl1boxImageView.aspectRatio =
                promoImg.aspectRatio.takeIf { it > 0 } ?: 16f / 9
        }

        val imageClickCommand = { VL1BoxClickAction(unit, this, activity).invoke(); Unit }
        val imageClickListener = FeedClickListener(
            userClickedEvent,
            feedDistance,
            activity.meta,
            imageClickCommand
        )
        binding.vl1boxImageContainer.setOnClickListener(imageClickListener)
        binding.vl1boxBottomContainer.setOnClickListener(imageClickListener)

        binding.vl1boxTitleTV.apply {
            text = unit.media?.title ?: ""
            setOnClickListener(imageClickListener)
        }

        val logo = unit.verylocalbox_image?.let { Uri.parse(it) }

        // This is the same action type as the image command, but with the arguments in another
        // order, so a different constructor is chosen.
        val logoClickCommand = { VL1BoxClickAction(this, activity, unit).invoke(); Unit }
        val logoClickListener = FeedClickListener(
            userClickedEvent,
            feedDistance,
            activity.meta,
            logoClickCommand
        )
        // The logo container is shown and made clickable only when the unit carries a logo string;
        // otherwise it is hidden.
        logo?.let {
            binding.vl1boxLogoImageContainer.visibility = View.VISIBLE
            ImageUtils.setImage(binding.vl1boxLogoImageView, it, true)
            binding.vl1boxLogoImageContainer.setOnClickListener(logoClickListener)
        } ?: run {
            binding.vl1boxLogoImageContainer.visibility = View.GONE
        }

        // The button uses the logo listener even when the logo container is hidden.
        binding.vl1boxCTABt.apply {
            text = unit.verylocalbox_text
            setOnClickListener(logoClickListener)
        }
    }

    companion object {
        fun create(parent: ViewGroup): VL1BoxViewHolder {
            val binding = UnitVl1boxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return VL1BoxViewHolder(binding)
        }
    }
}
