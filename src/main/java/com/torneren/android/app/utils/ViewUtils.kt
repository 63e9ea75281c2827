/*
 * Fades a view to transparent over one second with a decelerating curve, then sets it to GONE and
 * restores alpha to 1 so that a later VISIBLE shows it fully opaque.
 */
package com.torneren.android.app.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.animation.DecelerateInterpolator

fun View.fadeOutAnimation() {
    this.animate()
        .alpha(0f)
        .setDuration(1000)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                this@fadeOutAnimation.visibility = View.GONE
                this@fadeOutAnimation.alpha = 1f
            }
        })
        .setInterpolator(DecelerateInterpolator())
        .start()
}
