/*
 * Filter panel that inflates its own layout and shows the category list in a RecyclerView. It
 * exposes the title and click hooks for apply, close and reset. Callers supply the categories and
 * the listeners. Rows change those categories directly, so the view keeps no filter state of its
 * own.
 */
package com.torneren.android.app.feed.views.utilitymap.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torneren.android.app.databinding.UnitUtilityMapFiltersBinding
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategory

class UtilityMapFiltersView : ConstraintLayout {
    /**
     * Inflating with this as the parent attaches the layout to this view. It must come before the
     * adapter initializer, which uses binding.
     */
    private val binding = UnitUtilityMapFiltersBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = UtilityMapFilterAdapter().also {
        binding.mapFilterRecycler.adapter = it
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
        context,
        attrs,
        attributeSetId
    )

    val title: TextView
        get() = binding.utilityMapFilterTitle

    /**
     * Redraws the rows from the current category objects, for example after a caller resets their
     * checked flags, without replacing the list.
     */
    fun refresh() {
        adapter.notifyDataSetChanged()
    }

    fun setItems(newItems: List<UtilityMapCategory>) {
        adapter.setItems(newItems)
    }

    fun setOnApplyFiltersClickListener(onClickListener: View.OnClickListener) {
        binding.mapFilterApplyBtn.setOnClickListener(onClickListener)
    }

    fun setOnCloseButtonClickListener(onClickListener: View.OnClickListener) {
        binding.utilityMapFilterCloseBtn.setOnClickListener(onClickListener)
    }

    fun setOnResetFiltersClickListener(onClickListener: View.OnClickListener) {
        binding.mapFilterResetBtn.setOnClickListener(onClickListener)
    }
}
