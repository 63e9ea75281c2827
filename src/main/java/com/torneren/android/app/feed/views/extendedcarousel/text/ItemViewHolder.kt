/*
 * Binds one text forecast entry, a day label and a description, to a row. create inflates the
 * layout without attaching it to its parent.
 */
package com.torneren.android.app.feed.views.extendedcarousel.text

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.DayPart
import com.elnefen.magnumapi.network.model.unit.UserFriendlyWeekDayAlias
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselTextDayPartItem
import com.torneren.android.app.databinding.RowExtCarouselTextBinding
import torneren.android.feature_common.R

class ItemViewHolder(private val binding: RowExtCarouselTextBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setup(item: WeatherExtendedCarouselTextDayPartItem) {
        binding.apply {
            // Tonight's entry gets the localized string, and a day entry shows the raw enum name.
            // Any other day part shows the alias name, a space, then the day part name. Names are
            // used exactly as declared, with no recasing.
            forecastDayTv.text = when {
                item.weekDayAlias == UserFriendlyWeekDayAlias.TODAY &&
                        item.dayPart == DayPart.NIGHT -> binding.root.context
                    .getString(R.string.weather_tonight)
                item.dayPart == DayPart.DAY -> item.weekDayAlias.name
                else -> "${item.weekDayAlias.name} ${item.dayPart.name}"
            }
            forecastDescriptionTv.text = item.description
        }
    }

    companion object {
        fun create(parent: ViewGroup): ItemViewHolder {
            val binding = RowExtCarouselTextBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ItemViewHolder(binding)
        }
    }

}
