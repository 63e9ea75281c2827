/*
 * Shows the typing indicator as a bubble whose image view serves as both the aligned view and the
 * background view. setup applies the base class's alignment and background for the message, then
 * loads a raw typing resource into the image. The message's content is used only for that
 * alignment and background.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.feature_df_onboarding.R
import com.torneren.android.feature_df_onboarding.databinding.ChatTypingItemBinding
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage

class TypingBubbleViewHolder(
    private val binding: ChatTypingItemBinding
) : ChatBubbleViewHolder(binding.root) {

    init {
        initializeConstraints()
    }

    override fun getRootConstraintLayout(): ConstraintLayout = binding.typingBubbleRoot

    override fun getBubbleView(): View = binding.typingBubbleIV

    override fun setup(msg: ChatMessage) {
        super.setup(msg)

        // The image is loaded again on every bind, so a recycled row always shows the indicator.
        val imageUri = ImageUtils.getResourceUri(R.raw.typing)
        // Typing indicator image, without forced animation
        ImageUtils.setImage(binding.typingBubbleIV, imageUri, shouldTryResize = false)
    }

    companion object {
        fun create(parent: ViewGroup): TypingBubbleViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return TypingBubbleViewHolder(
                ChatTypingItemBinding.inflate(inflater, parent, false)
            )
        }
    }
}
