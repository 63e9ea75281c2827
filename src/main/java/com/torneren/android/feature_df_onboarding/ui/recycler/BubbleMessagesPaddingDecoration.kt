/*
 * Spaces chat bubbles. Every row gets the same side margins, and its top margin depends on whether
 * it continues the previous message's side (received or sent) or switches to the other one.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.torneren.android.feature_df_onboarding.R
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage

class BubbleMessagesPaddingDecoration(
    context: Context,
    private val getChatMessage: (Int) -> ChatMessage?,
) : RecyclerView.ItemDecoration() {

    private val paddingBetweenSameSenders = context.resources.getDimensionPixelSize(R.dimen.chat_bubble_top_margin_same_sender)
    private val paddingBetweenDifferentSenders = context.resources.getDimensionPixelSize(R.dimen.chat_bubble_top_margin_diff_sender)
    private val paddingSides = context.resources.getDimensionPixelSize(R.dimen.chat_bubble_side_margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.left = paddingSides
        outRect.right = paddingSides

        // Positions come from the adapter; a view being removed can report -1, which
        // getChatMessage maps to null, so such a row keeps only the side margins.
        val chatMessagePosition = parent.getChildAdapterPosition(view)
        val currentChatMessage = getChatMessage(chatMessagePosition) ?: return
        // At position 0 this looks up -1 and gets null, so the first bubble has no top margin. For
        // example, received, received, sent gives 0, same-sender, then different-sender padding.
        val previousChatMessage = getChatMessage(chatMessagePosition - 1)
        outRect.top = when {
            previousChatMessage == null -> 0
            currentChatMessage.isReceived == previousChatMessage.isReceived -> paddingBetweenSameSenders
            else -> paddingBetweenDifferentSenders
        }
    }
}
