/*
 * Binds one extended forecast item to a card. create inflates the layout without attaching it to
 * the parent, and setupView fills in the day label, date, icon, sky condition, temperatures and
 * chance of precipitation each time the adapter binds a position. The icon resource id comes from
 * a WeatherDrawableResolver obtained through Koin.
 */
package com.torneren.android.app.feed.views.extendedcarousel.extended

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.UserFriendlyWeekDayAlias
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselExtendedItem
import com.torneren.android.app.databinding.UnitWeatherExtCarouselExtendedItemBinding
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.kotlinextensions.getFormattedChancePrecip
import com.torneren.android.app.utils.kotlinextensions.getFormattedTempInF
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ItemViewHolder(private val binding: UnitWeatherExtCarouselExtendedItemBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin's inject delegate is lazy, so the resolver is looked up on first use in setupView and
     * needs a matching Koin definition by then.
     */
    private val weatherDrawableResolver by inject<WeatherDrawableResolver>()

    companion object {
        fun create(parent: ViewGroup): ItemViewHolder {
            val binding = UnitWeatherExtCarouselExtendedItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ItemViewHolder(binding)
        }
    }

    fun setupView(item: WeatherExtendedCarouselExtendedItem) {
        // From 3 PM on, today's high temperature is hidden
        val isTodayItemShowingNighty = HtvDateUtils.checkIfIsAfterHour(15, item.timezone) &&
                item.weekDayAlias == UserFriendlyWeekDayAlias.TODAY

        binding.apply {
            // Turns the enum constant name into a label; for example, TODAY becomes "Today".
            extendedItemWeekDayAlias.text = item.weekDayAlias.name.lowercase().capitalize()
            extendedItemMonthDayTv.text = item.monthAndDay
            extendedItemImg.setImageResource(
                weatherDrawableResolver.getWeatherIconDrawableResId(item.weatherIcon)
            )
            extendedConditionTv.text = item.skyCondition
            extendedHighTempValueTv.text = item.temperatureHigh.getFormattedTempInF(
                itemView.context
            )
            // Both branches are needed because holders are recycled: a holder last bound to
            // today's item after the cutoff would otherwise keep its high temperature hidden.
            // INVISIBLE keeps the views' space in the layout.
            extendedHighTemp.visibility =
                if (isTodayItemShowingNighty) View.INVISIBLE else View.VISIBLE
            extendedHighTempValueTv.visibility =
                if (isTodayItemShowingNighty) View.INVISIBLE else View.VISIBLE

            extendedLowTempValueTv.text = item.temperatureLow.getFormattedTempInF(itemView.context)
            extendedChancePrecipValueTv.text = item.chanceOfPrecipitation.getFormattedChancePrecip(itemView.context)
        }
    }

}
