/*
 * Wraps the adapter's position lookup as a plain (Int) -> ChatMessage? function for the padding
 * decoration.
 */
package com.torneren.android.feature_df_onboarding.ui

import com.torneren.android.feature_df_onboarding.presentation.ChatMessage
import com.torneren.android.feature_df_onboarding.ui.recycler.ConversationAdapter

// Bound reference to ConversationAdapter.getChatMessage, handed to the padding decoration
internal class OnboardingConversationActivitySetupRecyclerDecorationClosure(
    private val receiver: ConversationAdapter,
) : (Int) -> ChatMessage? {

    /**
     * Out-of-range positions, including -1, yield null.
     */
    override fun invoke(position: Int): ChatMessage? = receiver.getChatMessage(position)
}
