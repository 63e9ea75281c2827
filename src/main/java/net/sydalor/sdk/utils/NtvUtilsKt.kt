@file:JvmName("NtvUtilsKt")

package net.sydalor.sdk.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/**
 * Traverse the context wrapper hierarchy to find an enclosing [Activity].
 *
 * Returns `null` when the supplied context is not backed by an Activity.
 */
internal fun Context.findActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext?.findActivity()
        else -> null
    }
