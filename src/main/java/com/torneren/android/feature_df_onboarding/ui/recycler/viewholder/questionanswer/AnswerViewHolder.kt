/*
 * Shows one answer option as a button and reports taps with the answer it was last bound to. The
 * adapter builds it through create, then calls setup on every bind. The click listener is attached
 * once in init and reads currentItem only at tap time, so setup must run before the first tap.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.questionanswer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_df_onboarding.R
import com.torneren.android.feature_df_onboarding.databinding.ChatAnswerBinding
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage.QuestionAnswer

/**
 * View holder for a question-answer's answer option, consisting of an [answerBt]
 */
class AnswerViewHolder(
    private val binding: ChatAnswerBinding,
    private val onClicked: (ChatMessage.QuestionAnswer.Answer) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reassigned on every bind, so one listener serves whichever answer this recycled holder
     * currently shows.
     */
    private lateinit var currentItem: QuestionAnswer.Answer

    init {
        binding.answerBt.setOnClickListener {
            onClicked.invoke(currentItem)
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onChecked: ((QuestionAnswer.Answer) -> Unit)
        ): AnswerViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ChatAnswerBinding.inflate(layoutInflater, parent, false)
            return AnswerViewHolder(
                binding = binding,
                onClicked = onChecked
            )
        }
    }

    fun setup(
        newItem: QuestionAnswer.Answer,
        shouldAllowInteraction: Boolean,
        isLastItem: Boolean
    ) {
        currentItem = newItem
        binding.answerBt.text = currentItem.text
        binding.answerBt.isEnabled = shouldAllowInteraction
        // The last row gets the rounded-bottom drawable and the others get the plain shape; this
        // is picked on every bind because a recycled holder can move between last and non-last
        // positions.
        binding.answerBt.background = ContextCompat.getDrawable(
            itemView.context,
            if (isLastItem) R.drawable.shape_chat_multiselect_bt_round_bottom
            else R.drawable.shape_chat_multiselect_bt
        )
    }
}
