package com.torneren.android.app.customview.appbar

import android.app.Application
import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torneren.android.app.customview.appbar.carousel.Carousel

/**
 * Activity-scoped state of the app bar's alert carousel: whether it rotates and the manual slides
 * asked of it. Rotation is off while a touch-exploration service (TalkBack) runs or system
 * animations are off.
 */
class AppbarViewModel(
    private val animationSettingsChecker: AnimationSettingsChecker,
    private val application: Application
) : ViewModel() {

    val alertCarouselRotating = MutableLiveData<Boolean>()

    val alertCarouselPosition = MutableLiveData<Int>()

    val alertCarouselSlideEvent = MutableLiveData<Carousel.Direction>()

    fun toggleCarouselRotation(enable: Boolean) {
        alertCarouselRotating.value = enable
    }

    fun slideAlertsCarousel(direction: Carousel.Direction) {
        alertCarouselSlideEvent.value = direction
    }

    fun updateRotationBasedOnAccessibilitySettings() {
        val accessibilityManager =
            application.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        val touchExploration = accessibilityManager?.isTouchExplorationEnabled == true
        toggleCarouselRotation(!touchExploration && animationSettingsChecker.isAnimationEnabled())
    }
}
