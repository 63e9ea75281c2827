/*
 * Hosts a two-button modal layout inside a FrameLayout and lets callers attach handlers to its OK
 * and No buttons. Each constructor inflates the same binding with attachToParent true, so the
 * layout becomes this view's child before any setter can run.
 */
package com.torneren.android.feature_article_details.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torneren.android.feature_article_details.databinding.ModalAutoplayVideosBinding

class AutoPlayModalView : FrameLayout {
    private val binding: ModalAutoplayVideosBinding

    constructor(context: Context) : super(context) {
        binding = ModalAutoplayVideosBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ModalAutoplayVideosBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Passes attributeSetId to FrameLayout as its default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?, attributeSetId: Int) : super(
        context,
        attrs,
        attributeSetId
    ) {
        binding = ModalAutoplayVideosBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A later call replaces the earlier OK listener, and this class adds no other click handling.
     */
    fun setButtonOkClickListener(listener: View.OnClickListener) {
        binding.buttonOk.setOnClickListener(listener)
    }

    fun setButtonNoClickListener(listener: View.OnClickListener) {
        binding.buttonNo.setOnClickListener(listener)
    }
}
