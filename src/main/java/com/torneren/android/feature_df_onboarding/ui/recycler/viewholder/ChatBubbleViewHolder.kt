/*
 * Aligns and colors chat bubbles for received and sent messages and forms the shared base for the
 * chat list's view holders. A subclass names its root ConstraintLayout and its bubble view and
 * must call initializeConstraints once, in its init block, before any setup. That call copies the
 * root's constraints into two sets that differ only in the bubble's horizontal bias. On each bind,
 * setup applies one of the two sets to the root and picks the matching background, so a recycled
 * row never keeps the previous message's side.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler.viewholder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_df_onboarding.R
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage

abstract class ChatBubbleViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

    protected val receivedMsgConstraintSet = ConstraintSet()
    protected val sentMsgConstraintSet = ConstraintSet()

    protected fun initializeConstraints() {
        // clone copies the root's constraints as they are at this moment, so this must run once
        // the subclass's views are available.
        receivedMsgConstraintSet.clone(getRootConstraintLayout())
        // A bias of 0 moves the bubble to the start side of its constraints and a bias of 1 moves
        // it to the end side; the two sets differ only in this value.
        receivedMsgConstraintSet.setHorizontalBias(getBubbleView().id, 0f)

        sentMsgConstraintSet.clone(getRootConstraintLayout())
        sentMsgConstraintSet.setHorizontalBias(getBubbleView().id, 1f)
    }

    protected abstract fun getRootConstraintLayout(): ConstraintLayout
    protected abstract fun getBubbleView(): View

    /**
     * Sets up ChatBubbleViewHolder using type-agnostic parameters
     * Override for more specific functionality
     */
    open fun setup(msg: ChatMessage) {
        // Both steps run on every bind, before the subclass's own handling, so alignment and
        // background never depend on the subclass's type check.
        setBubbleAlignment(msg)
        setBubbleBackground(msg)
    }

    /**
     * Aligns chat bubble to the left or right based on message type
     */
    private fun setBubbleAlignment(msg: ChatMessage) {
        (if (msg.isReceived) {
            receivedMsgConstraintSet
        } else {
            sentMsgConstraintSet
        }).applyTo(getRootConstraintLayout())
    }

    /**
     * Sets chat bubble background based on if message is received or sent
     */
    private fun setBubbleBackground(msg: ChatMessage) {
        getBubbleView().setBackgroundResource(
            if (msg.isReceived) R.drawable.shape_chat_bubble_received_bg
            else R.drawable.shape_chat_bubble_sent_bg
        )
    }
}
