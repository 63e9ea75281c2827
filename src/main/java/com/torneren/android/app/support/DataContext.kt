package com.torneren.android.app.support

/**
 * Screen metrics shared across the app.
 * We can check for [isInitialized]
 */
object DataContext {
    var screenDensity: Float = 0f
    var screenWidth: Int = 0
    var screenHeight: Int = 0

    /**
     * The zero defaults above are indistinguishable from real values until this is true.
     */
    var isInitialized = false
}
