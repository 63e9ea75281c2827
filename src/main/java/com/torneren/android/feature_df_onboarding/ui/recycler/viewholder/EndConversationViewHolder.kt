/*
 * Shows the message that ends the conversation as a chat bubble with a close button. setup runs
 * the base class's alignment and background first, then fills in the text, the text color and the
 * click handler. These last three steps happen only when the message is
 * ChatMessage.EndConversation. onCloseClick comes in through create and is called on every tap of
 * the button.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.torneren.android.feature_df_onboarding.databinding.ChatEndConversationItemBinding
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage
import torneren.android.feature_common.R
import android.view.View

class EndConversationViewHolder(
    private val binding: ChatEndConversationItemBinding,
    private val onCloseClick: () -> Unit
) :
    ChatBubbleViewHolder(binding.root) {

    init {
        // Runs after binding is assigned, because it is a constructor property, so the abstract
        // getters can already reach the views.
        initializeConstraints()
    }

    private lateinit var currentItem: ChatMessage.EndConversation

    override fun getRootConstraintLayout(): ConstraintLayout = binding.chatEndConversationRoot

    override fun getBubbleView(): View {
        return binding.chatEndConversationBubble
    }

    override fun setup(msg: ChatMessage) {
        super.setup(msg)
        // Any other message type returns here, so the row keeps only the alignment and background
        // that super.setup just applied.
        currentItem = msg as? ChatMessage.EndConversation ?: return
        setTextColor()
        setText()
        // The listener is set again on every bind; the new one replaces the old, so a recycled row
        // never stacks callbacks.
        binding.chatEndConversationCloseBT.setOnClickListener {
            onCloseClick.invoke()
        }
    }

    private fun setText() {
        binding.chatEndConversationMessageTV.text =
            currentItem.text
    }

    private fun setTextColor() {
        val color = ResourcesCompat.getColor(
            itemView.context.resources,
            if (currentItem.isReceived) R.color.very_dark_gray else R.color.white,
            null
        )
        binding.chatEndConversationMessageTV.setTextColor(color)
    }

    companion object {
        fun create(parent: ViewGroup, onCloseClick: () -> Unit): EndConversationViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return EndConversationViewHolder(
                ChatEndConversationItemBinding.inflate(inflater, parent, false),
                onCloseClick
            )
        }
    }
}
