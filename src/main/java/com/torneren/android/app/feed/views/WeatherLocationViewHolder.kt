/*
 * Binds the feed row that shows the active weather location. The row has a locate-me button,
 * tinted by follow-me state, and a read-only zip field that shows the location's display name.
 * Both views send their clicks to the adapter through WeatherHomeClickListener, each with its own
 * integer argument. The tracker and the preferences come lazily from Koin, so they are first
 * resolved inside setupView.
 */
package com.torneren.android.app.feed.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherLocationUnit
import com.torneren.android.app.R
import com.torneren.android.app.databinding.LayoutZipSearchBinding
import com.torneren.android.app.feed.FeedListAdapter
import com.torneren.android.app.utils.DataUtils
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.ZipQueriesFactory
import com.torneren.android.app.utils.location.ZipQuery
import com.torneren.android.app.utils.preferences.WeatherPreferences
import org.koin.core.component.KoinComponent
import net.sydalor.android.viewactions.WeatherHomeClickListener
import org.koin.core.component.inject

class WeatherLocationViewHolder(
    private val binding: LayoutZipSearchBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val zipTracker by inject<IActiveZipTracker>()
    private val weatherPreferences by inject<WeatherPreferences>()

    fun setupView(weatherLocationUnit: WeatherLocationUnit, context: Context, adapter: FeedListAdapter) {
        // The button is blue only when follow-me is enabled and the tracked follow-me zip passes
        // DataUtils.isZipValid. Otherwise it falls back to the gray color list from the common
        // feature module.
        val tintColorResId =
            if (weatherPreferences.isFollowMeEnabled && DataUtils.isZipValid(zipTracker.followMeZip)) R
                .color.icon_blue_color_list else torneren.android.feature_common.R.color.icon_gray_color_list

        binding.locateMeBt.setTextColor(ContextCompat.getColor(context, tintColorResId))

        binding.locateMeBt.setOnClickListener(WeatherHomeClickListener(adapter, 4))

        binding.zipSearchEdit.setText(weatherLocationUnit.name)
        // Turning focus off stops the field from taking text input, so a tap reaches the click
        // listener below.
        binding.zipSearchEdit.isFocusable = false

        binding.zipSearchEdit.setOnClickListener(WeatherHomeClickListener(adapter, 5))
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches item views itself.
         */
        fun create(parent: ViewGroup): WeatherLocationViewHolder {
            val binding =
                LayoutZipSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WeatherLocationViewHolder(binding)
        }
    }
}

/**
 * Uses the factory's stored ZipQuery for this zip when there is one, and otherwise builds a new
 * ZipQuery from zip and city.
 */
val WeatherLocationUnit.name: String
    get() {
        return (ZipQueriesFactory.getInstance().get(zip) ?: ZipQuery(zip, city)).name
    }
