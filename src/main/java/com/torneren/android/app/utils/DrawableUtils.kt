/*
 * Loads a drawable resource and wraps it with DrawableCompat, with the given color resource set as
 * its tint.
 */
package com.torneren.android.app.utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * requireNotNull throws IllegalArgumentException when the drawable cannot be loaded.
 */
fun setTint(context: Context, @DrawableRes drawableResId: Int, @ColorRes colorResId: Int): Drawable = requireNotNull(AppCompatResources.getDrawable(context, drawableResId)).let { drawable ->
    val newTintColor = ContextCompat.getColor(context, colorResId)
    val wrappedDrawable = DrawableCompat.wrap(drawable)
    DrawableCompat.setTint(wrappedDrawable, newTintColor)
    wrappedDrawable
}
