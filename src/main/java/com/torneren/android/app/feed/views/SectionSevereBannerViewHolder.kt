/*
 * Shows a severe-weather section title and banner image. The image's accessibility description is
 * chosen from keywords in the image URL.
 */
package com.torneren.android.app.feed.views

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.SectionUnit
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.UnitSectionSevereBannerBinding
import com.torneren.android.app.feed.weather.WeatherActivity
import com.torneren.android.app.utils.ImageUtils
import torneren.android.feature_common.R

class SectionSevereBannerViewHolder(
    private val binding: UnitSectionSevereBannerBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SectionSevereBannerViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return SectionSevereBannerViewHolder(
                UnitSectionSevereBannerBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    fun setupView(unit: SectionUnit, activity: HTVActivity) {
        val title = unit.title.orEmpty()
        // The title is white inside WeatherActivity and section gray elsewhere.
        val textColorResId =
            if (activity is WeatherActivity) R.color.white else R.color.gray_text_section
        binding.severeBannerTitleTV.text = title
        binding.severeBannerTitleTV.setTextColor(ContextCompat.getColor(activity, textColorResId))

        // The empty-string fallback keeps both Uri.parse and the keyword checks below free of
        // null.
        val imageUrl = unit.image.orEmpty()
        val imageUri = Uri.parse(imageUrl)
        ImageUtils.setImage(
            binding.severeBannerImage,
            imageUri,
            true
        )

        // Both checks ignore case, and "impact" is tested first, so a URL containing both words,
        // such as "Alert_Impact.png", gets the impact description. A URL with neither gets an
        // empty description. The value is reassigned on every bind, so a recycled holder does not
        // keep the previous unit's text.
        binding.severeBannerImage.contentDescription = when {
            imageUrl.contains("impact", true) -> activity.getString(R.string.severe_banner_impact_image_cont_description)
            imageUrl.contains("alert", true) -> activity.getString(R.string.severe_banner_alert_image_cont_description)
            else -> ""
        }
    }
}
