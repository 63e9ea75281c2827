package com.torneren.android.app.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

/**
 * A ListView that, once expanded, is as tall as all its rows, so it can sit in a scrolling parent
 * without scrolling itself.
 */
class ExpandableHeightListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.listViewStyle
) : ListView(context, attrs, defStyleAttr) {

    private var expanded = false

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (expanded) {
            // The largest height a measure spec can carry, so every row is measured.
            val allRows = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST)
            super.onMeasure(widthMeasureSpec, allRows)
            layoutParams?.height = measuredHeight
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
