/*
 * Animates an app message view in and out as a display animation behavior describes, sliding by
 * the screen bounds read at construction. animateEnter first puts the view in a start state for
 * each listed animation type and then animates the view's property animator back to rest, while
 * animateExit animates from the view's current state to an off state. Each calls the completion
 * when its animation ends, or at once when the behavior is null or its enter or exit config is not
 * Enabled.
 */
package com.velsarix.android.appmessages

import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.velsarix.android.PNHelpers
import com.velsarix.android.enums.AnimationType
import com.velsarix.android.models.PNAnimationConfig
import com.velsarix.android.models.PNDisplayAnimationBehavior

internal class AppMessageAnimator(
    private val behavior: PNDisplayAnimationBehavior?,
    context: Context
) : AppMessageCallback {
    /**
     * Read once at construction; slides cover the full screen height or width, so on a
     * 2400-pixel-high screen SLIDE_UP enters from translationY 2400.
     */
    private val viewBounds = PNHelpers.screenBounds(context)
    companion object {
        // Runs the completion if one is given and does nothing for null; used for the immediate
        // path and for the end of exits.
        private fun runCompletionNow(completion: (() -> Unit)?) {
            completion?.invoke()
        }

        // Runs the completion if one is given; used at the end of enter animations.
        private fun runCompletion(completion: (() -> Unit)?) {
            completion?.invoke()
        }
    }

    fun animateEnter(
        view: View,
        completion: (() -> Unit)?
    ) {
        // A null behavior or a non-Enabled enter falls to the else branch, which runs the
        // completion at once and leaves the view untouched.
        when (val enter = behavior?.enter) {
            is PNAnimationConfig.Enabled -> {
                val animations = enter.animations
                view.apply {
                    // Move the view to its start state before animating back to rest
                    animations.forEach { animation ->
                        when (animation) {
                            // When two types set the same property, such as ZOOM_IN and ZOOM_OUT,
                            // the one later in the list sets the start value.
                            AnimationType.FADE -> alpha = 0f
                            AnimationType.ZOOM_IN -> {
                                // ZOOM_IN grows from 0.2 to 1, while ZOOM_OUT shrinks from 1.5 to
                                // 1.
                                scaleX = 0.2f
                                scaleY = 0.2f
                            }
                            AnimationType.ZOOM_OUT -> {
                                scaleX = 1.5f
                                scaleY = 1.5f
                            }
                            // Positive Y is down, so SLIDE_UP starts one screen height below and
                            // SLIDE_DOWN one height above.
                            AnimationType.SLIDE_UP -> translationY = viewBounds.height().toFloat()
                            AnimationType.SLIDE_DOWN -> translationY = -viewBounds.height().toFloat()
                            // SLIDE_RIGHT starts one screen width to the left and SLIDE_LEFT one
                            // width to the right.
                            AnimationType.SLIDE_RIGHT -> translationX = -viewBounds.width().toFloat()
                            AnimationType.SLIDE_LEFT -> translationX = viewBounds.width().toFloat()
                            else -> {}
                        }
                    }

                    view.animate()
                        .apply {
                            // Fade and zoom return to alpha 1 and scale 1. Slides end at a
                            // translation of 0.
                            animations.forEach { animation ->
                                when (animation) {
                                    AnimationType.FADE -> {
                                        alpha(1f)
                                    }
                                    AnimationType.ZOOM_IN, AnimationType.ZOOM_OUT -> {
                                        scaleX(1f)
                                        scaleY(1f)
                                    }
                                    AnimationType.SLIDE_UP, AnimationType.SLIDE_DOWN -> {
                                        translationY(0f)
                                    }
                                    AnimationType.SLIDE_RIGHT, AnimationType.SLIDE_LEFT -> {
                                        translationX(0f)
                                    }
                                    else -> {}
                                }
                            }

                            duration = enter.durationMillis.toLong()
                            interpolator = AccelerateDecelerateInterpolator()
                            // The end action of a ViewPropertyAnimator runs only when the
                            // animation ends normally, not when it is cancelled.
                            withEndAction { runCompletion(completion) }
                            start()
                        }
                }
            } else -> runCompletionNow(completion)
        }
    }

    fun animateExit(
        view: View,
        completion: (() -> Unit)?
    ) {
        // As for enter, with no Enabled exit config the completion runs at once.
        when (val exit = behavior?.exit) {
            is PNAnimationConfig.Enabled -> {
                val animations = exit.animations
                // Starts from whatever values the view has now, without resetting them first.
                view.animate()
                    .apply {
                        animations.forEach { animation ->
                            when (animation) {
                                // FADE goes to alpha 0, ZOOM_IN grows to twice the size, ZOOM_OUT
                                // shrinks to nothing, and slides move a full screen in the named
                                // direction, e.g. SLIDE_UP to minus the screen height.
                                AnimationType.FADE -> alpha(0f)
                                AnimationType.ZOOM_IN -> {
                                    scaleX(2f)
                                    scaleY(2f)
                                }
                                AnimationType.ZOOM_OUT -> {
                                    scaleX(0f)
                                    scaleY(0f)
                                }
                                AnimationType.SLIDE_UP -> translationY(-viewBounds.height().toFloat())
                                AnimationType.SLIDE_DOWN -> translationY(viewBounds.height().toFloat())
                                AnimationType.SLIDE_RIGHT -> translationX(viewBounds.width().toFloat())
                                AnimationType.SLIDE_LEFT -> translationX(-viewBounds.width().toFloat())
                                else -> {}
                            }
                        }

                        duration = exit.durationMillis.toLong()
                        interpolator = AccelerateDecelerateInterpolator()
                        withEndAction { runCompletionNow(completion) }
                        start()
                    }
            }
            else -> runCompletionNow(completion)
        }
    }

}
