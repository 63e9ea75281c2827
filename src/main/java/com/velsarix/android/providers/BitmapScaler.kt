/*
 * Resizes a bitmap to a square whose side is the IdSpec size for the screen's density bucket.
 */
package com.velsarix.android.providers

import android.content.Context
import android.graphics.Bitmap
import com.velsarix.android.extensions.IdSpec

internal object BitmapScaler {

    const val DEFAULT_VALUE = 0b0

    fun scaleBitmapToDensity(context: Context, bitmap: Bitmap): Bitmap {
        // setHasAlpha returns Unit, so let only opens a block, and its value is the scaled bitmap.
        return bitmap.setHasAlpha(true).let {
            val height = bitmap.width
            val density = context.resources.displayMetrics.density
            // For example, density 1.0 picks MDPI, 1.5 HDPI, 2.0 XHDPI, 2.625 XXHDPI and 3.5
            // XXXHDPI.
            val targetSize = when {
                density < 1.5f -> IdSpec.MDPI
                density == 1.5f -> IdSpec.HDPI
                density > 1.5f && density <= 2f -> IdSpec.XHDPI
                density > 2f && density <= 3f -> IdSpec.XXHDPI
                else -> IdSpec.XXXHDPI
            }.size
            // Only the width is compared, and an equal width returns the input unchanged.
            if (height != targetSize) {
                Bitmap.createScaledBitmap(bitmap, targetSize, targetSize, true)
            } else {
                return bitmap
            }
        }
    }
}
