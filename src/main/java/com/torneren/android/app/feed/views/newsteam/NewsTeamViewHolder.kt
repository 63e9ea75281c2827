/*
 * Shows a news team unit in the standard style, with an all-caps headline above a non-scrolling
 * list of authors. create inflates the binding. setupView then attaches a new
 * NewsTeamAuthorAdapter with weatherStyle false on every bind, so each author row uses the
 * standard layout.
 */
package com.torneren.android.app.feed.views.newsteam

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.android.hub.makeSafe
import com.elnefen.magnumapi.network.model.unit.NewsTeamUnit
import com.torneren.android.app.databinding.UnitNewsteamBinding

internal class NewsTeamViewHolder(
    val binding: UnitNewsteamBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.authorsLV.setExpanded(true) //to disable scroll in listview
    }

    companion object {
        fun create(parent: ViewGroup): NewsTeamViewHolder {
            val binding = UnitNewsteamBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return NewsTeamViewHolder(binding)
        }
    }

    fun setupView(
        unit: NewsTeamUnit,
        context: Context
    ) {
        binding.teamHeadlineTV.text = unit.title
        binding.teamHeadlineTV.isAllCaps = true

        // The adapter is swapped on each bind rather than updated, so the list always reflects the
        // current unit's team.
        val adapter = NewsTeamAuthorAdapter(unit.team.makeSafe(), context, false)
        binding.authorsLV.adapter = adapter
    }

}
