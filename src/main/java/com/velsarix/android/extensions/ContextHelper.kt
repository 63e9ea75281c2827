package com.velsarix.android.extensions

import android.content.Context
import com.velsarix.android.R

internal object ContextHelper {
    /**
     * True on screens of at least 600dp smallest width (the resource qualifier decides).
     */
    fun isTablet(context: Context): Boolean = context.resources.getBoolean(R.bool.isTablet)
}
