package com.torneren.android.app.customview.appbar.carousel

/**
 * Splits carousel control into page access and timed rotation so each can be swapped
 * independently.
 */
interface Carousel {
    interface Adapter {
        var currentItem: Int
        /**
         * Number of pages; rotation wraps around at itemCount - 1.
         */
        val itemCount: Int
    }

    /**
     * Controls the timer that advances the carousel and manual slides.
     */
    interface RotationController {
        // Automatically start the rotation
        fun resume()

        // Pause the rotation
        fun pause()

        // Manually trigger a slide in a specific direction
        fun slide(direction: Direction)

        // Toggle automatic looping (enabling/disabling the rotation)
        fun toggleAutoLoop(enable: Boolean)
    }

    /**
     * Direction of a single slide; both ends wrap around.
     */
    sealed class Direction {
        object Forward : Direction()
        object Backward : Direction()
    }
}
