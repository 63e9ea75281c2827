/*
 * Follows the same flow as NewsTeamViewHolder but binds the weather unit layout. The headline is
 * set in all caps. The non-scrolling author list gets an adapter with weatherStyle true, so each
 * author row inflates the weather row layout.
 */
package com.torneren.android.app.feed.views.newsteam

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.model.unit.NewsTeamUnit
import com.torneren.android.app.databinding.UnitNewsteamWeatherBinding

//TO manage the assets in newsteam weather style
internal class NewsTeamWeatherViewHolder(
    val binding: UnitNewsteamWeatherBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.authorsLV.setExpanded(true) //to disable scroll in listview
    }

    companion object {
        fun create(parent: ViewGroup): NewsTeamWeatherViewHolder {
            val binding = UnitNewsteamWeatherBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return NewsTeamWeatherViewHolder(binding)
        }
    }

    fun setupView(
        unit: NewsTeamUnit,
        context: Context
    ) {
        binding.teamHeadlineTV.text = unit.title
        binding.teamHeadlineTV.isAllCaps = true

        // The true flag is what makes NewsTeamAuthorViewHolder.create choose row_news_team_weather
        // for each author row.
        val adapter = NewsTeamAuthorAdapter(unit.team.makeSafe(), context, true)
        binding.authorsLV.adapter = adapter
    }
}
