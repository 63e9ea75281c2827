package com.torneren.android.app.customview

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration

/** A divider between a list's items, drawn with [dividerRes], for either orientation. */
class SimpleDividerItemDecoration(
    context: Context,
    orientation: Int,
    @DrawableRes dividerRes: Int
) : DividerItemDecoration(context, orientation) {
    init {
        ContextCompat.getDrawable(context, dividerRes)?.let { setDrawable(it) }
    }
}
