/*
 * Shows a section title and banner image. The title is white inside WeatherActivity and section
 * gray everywhere else.
 */
package com.torneren.android.app.feed.views

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.SectionUnit
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.databinding.UnitSectionPoliticsBannerBinding
import com.torneren.android.app.feed.weather.WeatherActivity
import com.torneren.android.app.utils.ImageUtils
import torneren.android.feature_common.R

class SectionPoliticsBannerViewHolder(
    private val binding: UnitSectionPoliticsBannerBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): SectionPoliticsBannerViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return SectionPoliticsBannerViewHolder(
                UnitSectionPoliticsBannerBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        }
    }

    fun setupView(unit: SectionUnit, activity: HTVActivity) {
        val title = unit.title.orEmpty()
        // The check is on the activity's concrete type. A subclass of WeatherActivity also gets
        // white text.
        val textColorResId = if (activity is WeatherActivity) R.color.white
        else R.color.gray_text_section
        binding.politicsBannerTitleTV.text = title
        // The colour is resolved from the activity, so its theme and configuration decide the
        // final value.
        binding.politicsBannerTitleTV.setTextColor(ContextCompat.getColor(activity, textColorResId))

        val imageUrl = unit.image
        // A null image is parsed as an empty string rather than passed as null, so
        // ImageUtils.setImage always receives a Uri.
        val imageUri = Uri.parse(imageUrl.orEmpty())
        ImageUtils.setImage(
            binding.politicsBannerImage,
            imageUri, true
        )
    }
}
