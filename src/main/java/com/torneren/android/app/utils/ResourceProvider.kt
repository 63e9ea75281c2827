package com.torneren.android.app.utils

import androidx.annotation.StringRes

/** App resources for code that holds no Context. */
interface ResourceProvider {
    fun getString(@StringRes resId: Int): String
}
