/*
 * Moves the carousel forward one page every five seconds on a handler loop, and lets callers pause
 * or restart that loop, switch auto-sliding on or off, or step pages by hand. The runnable posts
 * itself again after each run, so the cycle continues until removeCallbacks clears it, and resume
 * restarts the full five-second wait. Before changing page, each slide saves the current page's
 * accessibility focus in the pager adapter and wraps at both ends.
 */
package com.torneren.android.app.customview.appbar.carousel

import android.os.Handler

// CarouselRotatorImpl: Implements the Carousel.RotationController interface to handle carousel rotation.
class CarouselRotatorImpl(
    private val adapter: Carousel.Adapter,
    private val pagerAdapter: AlertsPagerAdapter,
) : Carousel.RotationController {
    private var autoLoopEnabled: Boolean = true
    private val handler = Handler()

    // Define the rotation runnable to handle automatic carousel sliding
    private val rotationRunnable = object : Runnable {
        override fun run() {
            // Clears any pending copy so that at most one instance of this runnable is queued
            // after the post below.
            pause()
            if (autoLoopEnabled) {
                slide(Carousel.Direction.Forward)
            }
            handler.postDelayed(this, 5000)// Rotate every 5 seconds
        }
    }

    init {
        // Rotation begins when the object is built, so no call to resume is needed.
        handler.postDelayed(rotationRunnable, 5000)
    }

    override fun pause() {
        handler.removeCallbacks(rotationRunnable)
    }

    override fun resume() {
        handler.removeCallbacks(rotationRunnable)
        handler.postDelayed(rotationRunnable, 5000)
    }

    override fun toggleAutoLoop(enable: Boolean) {
        autoLoopEnabled = enable
        if (enable) {
            resume()
        } else {
            pause()
        }
    }

    override fun slide(direction: Carousel.Direction) {
        // Perform the sliding operation safely using synchronization to prevent concurrent modifications.
        synchronized(adapter) {
            val currentItem = adapter.currentItem
            // Last valid index: with 4 pages it is 3, so Forward from 3 goes to 0 and Backward
            // from 0 goes to 3.
            val itemCount = adapter.itemCount - 1
            pagerAdapter.saveAccessibilityFocusedView(currentItem)
            val targetItem = when (direction) {
                Carousel.Direction.Forward -> if (currentItem == itemCount) 0 else currentItem + 1
                Carousel.Direction.Backward -> if (currentItem == 0) itemCount else currentItem - 1
            }
            adapter.currentItem = targetItem
        }
    }

    companion object
}
