/*
 * Holds one inflated location row and fills its name text and pin icon visibility on each bind. It
 * forwards a tap as the row's current adapter position to the function the adapter supplied at
 * creation.
 */
package com.torneren.android.feature_search_location.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.feature_search_location.databinding.LocationsListItemBinding
import com.torneren.android.feature_search_location.domain.model.ZipAndFormattedNameLocation

internal class LocationsListViewHolder(
    private val binding: LocationsListItemBinding,
    onItemClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // The position is read when the click happens, not at bind time, so a row moved by a later
        // diff still reports where it now is.
        binding.root.setOnClickListener { onItemClick(absoluteAdapterPosition) }
    }

    fun setupView(
        locationInfo: ZipAndFormattedNameLocation,
        showIcon: Boolean
    ) {
        binding.locationTextView.text =
            locationInfo.formattedName
        binding.pinIconImageView.setVisible(showIcon)
    }

    companion object {
        fun create(
            parentView: ViewGroup,
            onItemClick: (position: Int) -> Unit
        ) = LocationsListViewHolder(
            LocationsListItemBinding.inflate(
                LayoutInflater.from(parentView.context), parentView, false
            ), onItemClick
        )
    }
}
