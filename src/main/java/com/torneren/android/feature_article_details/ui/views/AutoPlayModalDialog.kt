/*
 * A non-cancelable dialog that shows the autoplay videos modal layout. Its yes and no actions are
 * wired by the caller through the two listener setters.
 */
package com.torneren.android.feature_article_details.ui.views

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.torneren.android.feature_article_details.R
import com.torneren.android.feature_article_details.databinding.ModalAutoplayVideosBinding

class AutoPlayModalDialog constructor(
    context: Context
): Dialog(context) {

    private val binding: ModalAutoplayVideosBinding =
        ModalAutoplayVideosBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        // Despite the variable name, this value is the width, read from dialog_width, and the
        // height wraps the content. If window is null, the resize is skipped.
        val radius = context.resources.getDimensionPixelSize(R.dimen.dialog_width)
        window?.setLayout(radius, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Back presses and outside taps do not dismiss the dialog, so dismissing is left to code
        // the button listeners run.
        setCancelable(false)
    }

    fun setButtonNoClickListener(listener: View.OnClickListener) {
        binding.buttonNo.setOnClickListener(listener)
    }

    fun setButtonOkClickListener(listener: View.OnClickListener) {
        binding.buttonOk.setOnClickListener(listener)
    }
}
