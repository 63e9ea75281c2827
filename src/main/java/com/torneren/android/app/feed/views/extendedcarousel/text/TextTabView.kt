/*
 * Shows text forecast entries in a vertical list with dividers that starts collapsed to four rows.
 * Its show more/less button toggles the adapter's limit between four and ITEMS_LIMIT_EXPANDED.
 * Each toggle updates the button, calls onToggleExpanded with the new state, and then tries to
 * move accessibility focus into the list.
 */
package com.torneren.android.app.feed.views.extendedcarousel.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.postDelayed
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselTextDayPartItem
import com.torneren.android.app.R
import com.torneren.android.app.customview.SimpleDividerItemDecoration
import com.torneren.android.app.databinding.LayoutTextWeatherExtendedCarouselBinding
import com.torneren.android.app.feed.views.WeatherLeadViewHolder
import com.torneren.android.app.utils.kotlinextensions.accessibilityFullFocus

/**
 * Also the adapter's starting limit, so even an expanded list shows at most 1000 rows.
 */
const val ITEMS_LIMIT_EXPANDED = 1000
private const val ITEMS_LIMIT_COLLAPSED = 4

class TextTabView : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) :
            super(context, attrs, attributeSetId)

    /**
     * Declared before init so the binding and adapter already exist when init runs, since Kotlin
     * runs property initializers and init blocks in textual order.
     */
    private val binding: LayoutTextWeatherExtendedCarouselBinding =
        LayoutTextWeatherExtendedCarouselBinding.inflate(
            context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater, this
        )

    val adapter = TabAdapter()
    var expanded = false
    var onToggleExpanded : ((Boolean) -> Unit)? = null

    init {
        setupRecyclerView()
        binding.textTabShowMoreLessBt.setOnClickListener { onShowMoreLessClicked() }
        // The adapter starts expanded, so this call collapses it. Before any items arrive, both
        // visible counts are zero and nothing is notified.
        setExpandedState(false)
    }

    internal fun onShowMoreLessClicked() {
        setExpandedState(!expanded)
        onToggleExpanded?.invoke(expanded)
        adapter.recyclerView?.let { recyclerView ->
            // Move accessibility focus to the first item revealed by expanding
            recyclerView.postDelayed(30L) {
                // If that row isn't laid out after the 30 ms delay, or the list has four items or
                // fewer, the lookup yields null and focus is left as it is.
                recyclerView.findViewHolderForAdapterPosition(ITEMS_LIMIT_COLLAPSED)?.itemView?.accessibilityFullFocus()
            }
        }
    }

    private fun setExpandedState(shouldExpand : Boolean) {
        expanded = shouldExpand
        WeatherLeadViewHolder.setupShowMoreButton(binding.textTabShowMoreLessBt, expanded)
        adapter.limitNumberOfItems(if (expanded) ITEMS_LIMIT_EXPANDED else ITEMS_LIMIT_COLLAPSED)
    }

    private fun setupRecyclerView() {
        binding.extCarouselTextTabRecycler.apply {
            layoutManager = LinearLayoutManager(this.context)
            addItemDecoration(
                SimpleDividerItemDecoration(
                    this.context,
                    LinearLayoutManager.VERTICAL,
                    R.drawable.divider_light_gray
                )
            )
            adapter = this@TextTabView.adapter
            // These durations apply to the range insertions and removals sent by
            // limitNumberOfItems.
            this.itemAnimator?.apply {
                removeDuration = 220L
                addDuration = 220L
            }
        }
    }

    fun setItems(newItems: List<WeatherExtendedCarouselTextDayPartItem>) {
        adapter.set(newItems)
    }

}
