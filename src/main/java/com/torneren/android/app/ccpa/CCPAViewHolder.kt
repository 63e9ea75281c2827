/*
 * Wraps the inflated do-not-sell link layout and places it in an activity's root view at the
 * bottom-start corner. Callers build it with create, then call addToActivity, setText and
 * setOnClick. The layout params are picked to match the root's type, so the parent gets the params
 * class it expects.
 */
package com.torneren.android.app.ccpa

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import torneren.android.feature_common.databinding.CcpaDoNotSellBinding

class CCPAViewHolder(private val binding : CcpaDoNotSellBinding) {

    val root: LinearLayout
        get() = binding.root

    companion object {
        fun create(parent: ViewGroup): CCPAViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false, so inflating does not add the view to parent; addToActivity
            // adds it later with its own params.
            val binding = CcpaDoNotSellBinding.inflate(inflater, parent, false)
            return CCPAViewHolder(binding = binding)
        }
    }

    fun addToActivity(activity: Activity, activityRoot: ViewGroup) {
        // This is 50dp in pixels, so a density of 3.0 gives 150. It falls back to 150 pixels when
        // resources or display metrics are null.
        val bottomBarMargin = (activity.resources?.displayMetrics?.density?.times(50))?.toInt() ?: 150
        val params = when(activityRoot) {
            is RelativeLayout -> {
                RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                    it.addRule(RelativeLayout.ALIGN_PARENT_START)
                    it.bottomMargin = bottomBarMargin
                }
            }
            is LinearLayout -> {
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.gravity = Gravity.BOTTOM or Gravity.START
                    it.bottomMargin = bottomBarMargin
                }
            }
            else -> {
                // Any other root type gets FrameLayout params, with bottom-start gravity and the
                // same margin.
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    it.gravity = Gravity.BOTTOM or Gravity.START
                    it.bottomMargin = bottomBarMargin
                }

            }
        }
        // A view can have only one parent, so calling this a second time on the same holder
        // throws.
        activityRoot.addView(
            root,
            params
        )
    }
    fun setOnClick( onClick:() -> Unit){
        // The listener is on the whole root layout, so taps anywhere on it count, not just on the
        // text.
        root.setOnClickListener {
            onClick()
        }
    }

    fun setText(text: String) {
        binding.ccpaLinkTextTv.text = text
    }

}
