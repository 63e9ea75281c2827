/*
 * Shows extended forecast items as a horizontal row of cards with dividers between them. The view
 * sets itself up as a RecyclerView in init, and every list passed to setItems goes to the
 * TabAdapter it owns.
 */
package com.torneren.android.app.feed.views.extendedcarousel.extended

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselExtendedItem
import com.torneren.android.app.R
import com.torneren.android.app.customview.SimpleDividerItemDecoration

class ExtendedTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Casts whatever adapter is current, so if the adapter is replaced with a different type,
     * setItems throws ClassCastException.
     */
    private val tabAdapter: TabAdapter
        get() = adapter as TabAdapter

    init {
        layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        addItemDecoration(
            SimpleDividerItemDecoration(
                context,
                LinearLayoutManager.HORIZONTAL,
                R.drawable.divider_light_gray
            )
        )
        adapter = TabAdapter()
    }

    fun setItems(items: List<WeatherExtendedCarouselExtendedItem>) {
        tabAdapter.set(items)
    }
}
