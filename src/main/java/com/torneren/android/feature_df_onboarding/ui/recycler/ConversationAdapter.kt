/*
 * Holds the displayed chat messages and maps each one to a row type and view holder. The activity
 * replaces the whole list through setChatMessages. A diff against the previous list turns that
 * into insert, remove, move and change events, which drive the item animator and the activity's
 * scroll-to-end observer. Row callbacks given at construction are passed to the view holders that
 * need them.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.torneren.android.feature_df_onboarding.presentation.ChatMessage
import com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.ChatBubbleViewHolder
import com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.EndConversationViewHolder
import com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.TextBubbleViewHolder
import com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.TypingBubbleViewHolder
import com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.alertsobject.AlertsObjectViewHolder
import com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.questionanswer.QuestionAnswerViewHolder

class ConversationAdapter(
    private val onAlertsObjectAnswered: (ChatMessage.AlertsObject) -> Unit,
    private val onCloseClicked: () -> Unit,
    private val onQuestionAnswered: (ChatMessage.QuestionAnswer, ChatMessage.QuestionAnswer.Answer) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The only copy of what is shown; getItemViewType, onBindViewHolder and getChatMessage all
     * index into it.
     */
    private val messages: MutableList<ChatMessage> = mutableListOf()

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        // Any message type not listed here, such as EmailEntry, throws, so callers must filter
        // those out before calling setChatMessages.
        return when (messages[position]) {
            is ChatMessage.TypingSimulation -> CHAT_MSG_TYPING_DOTS_TYPE
            is ChatMessage.Text -> CHAT_MSG_TEXT_TYPE
            is ChatMessage.AlertsObject -> CHAT_MSG_ALERTSOBJECT_TYPE
            is ChatMessage.QuestionAnswer -> CHAT_MSG_QUESTIONANSWER_TYPE
            is ChatMessage.EndConversation -> CHAT_MSG_ENDCONVERSATION_TYPE
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType only returns the five constants, so the typing-bubble fallback covers
        // only unexpected values.
        return when (viewType) {
            CHAT_MSG_TYPING_DOTS_TYPE -> TypingBubbleViewHolder.create(parent)
            CHAT_MSG_TEXT_TYPE -> TextBubbleViewHolder.create(parent)
            CHAT_MSG_ALERTSOBJECT_TYPE -> AlertsObjectViewHolder.create(parent, onAlertsObjectAnswered)
            CHAT_MSG_QUESTIONANSWER_TYPE -> QuestionAnswerViewHolder.create(parent, onQuestionAnswered)
            CHAT_MSG_ENDCONVERSATION_TYPE -> EndConversationViewHolder.create(parent, onCloseClicked)
            else -> TypingBubbleViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatMessage = messages[position]
        // Only holders implementing ChatBubbleViewHolder are filled with their message; any other
        // holder is shown as created.
        if (holder is ChatBubbleViewHolder) {
            holder.setup(chatMessage)
        }
    }

    fun setChatMessages(newChatMessages: List<ChatMessage>) {
        // DiffCallback holds this same mutable list as its old list, so the diff must be fully
        // computed before clear. Updates are dispatched after the swap, so observers see the new
        // contents.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(messages, newChatMessages))
        messages.clear()
        messages.addAll(newChatMessages)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Returns null for positions outside the list, such as -1 or itemCount.
     */
    fun getChatMessage(position: Int): ChatMessage? {
        return messages.getOrNull(position)
    }
}

/**
 * Row type ids; they only need to differ from one another.
 */
private const val CHAT_MSG_TYPING_DOTS_TYPE = 1
private const val CHAT_MSG_TEXT_TYPE = 2
private const val CHAT_MSG_ALERTSOBJECT_TYPE = 3
private const val CHAT_MSG_QUESTIONANSWER_TYPE = 4
private const val CHAT_MSG_ENDCONVERSATION_TYPE = 5
