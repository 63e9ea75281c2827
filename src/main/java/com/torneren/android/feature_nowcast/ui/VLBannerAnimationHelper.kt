/*
 * Slides a banner view in and out. Both animations are built lazily on first use and then reused
 * for every call. showBanner() makes the view visible before the slide starts. hideBanner() sets
 * it to GONE only when its animation ends, so the banner stays visible while it slides out.
 */
package com.torneren.android.feature_nowcast.ui

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import net.sydalor.android.nowcast.SlideAnimationProvider

class VLBannerAnimationHelper(@JvmField val bannerView: View) {

    /**
     * Created from SlideAnimationProvider on first access and cast to Animation, so a
     * non-Animation result throws ClassCastException.
     */
    private val showAnimation: Animation by lazy {
        SlideAnimationProvider(this, 0).invoke() as Animation
    }

    private val hideAnimation: Animation by lazy {
        SlideAnimationProvider(this, 1).invoke() as Animation
    }

    fun showBanner(){
        // Each call installs a fresh listener on the shared animation, replacing the previous one.
        // This listener does nothing.
        showAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation) {}
        })


        bannerView.visibility = View.VISIBLE
        bannerView.startAnimation(showAnimation)
    }

    fun hideBanner(){
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            // The banner is hidden only after the slide-out finishes.
            override fun onAnimationEnd(animation: Animation) {
                bannerView.visibility = View.GONE
            }
        })
        bannerView.startAnimation(hideAnimation)
    }
}
