/*
 * Renders a question bubble with its text and a nested vertical list of answer buttons. Each
 * holder owns one AnswersAdapter, whose click callback pairs the tapped answer with the question
 * currently bound and passes both to onQuestionAnswered. setup first lets ChatBubbleViewHolder do
 * the shared bubble setup. Then, only for QuestionAnswer messages, it stores the item, sets the
 * question text and pushes the answers and the interaction flag into the nested adapter.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.questionanswer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.torneren.android.feature_df_onboarding.databinding.ChatQuestionAnswerItemBinding
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage.QuestionAnswer
import com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.ChatBubbleViewHolder

/**
 * View holder for a question-answer, consisting of a [chatQuestionAnswerBubble] for the bubble
 * view, [chatQuestionAnswerQuestionTV] for the question text, and a vertical recycler list
 * ([chatQuestionAnswerOptionsRecycler]) for the answer option buttons
 */
internal class QuestionAnswerViewHolder(
    private val binding: ChatQuestionAnswerItemBinding,
    onQuestionAnswered: ((QuestionAnswer, QuestionAnswer.Answer) -> Unit)
) : ChatBubbleViewHolder(binding.root) {

    /**
     * The adapter callback reads this only when a tap happens, so the tap is reported against
     * whichever question the recycled holder shows at that moment.
     */
    private lateinit var currentItem: QuestionAnswer

    private val answersAdapter = AnswersAdapter(
        onClicked = { selectedAnswer ->
            onQuestionAnswered.invoke(currentItem, selectedAnswer)
        }
    )

    init {
        initializeConstraints()

        with(binding.chatQuestionAnswerOptionsRecycler) {
            layoutManager = LinearLayoutManager(itemView.context)
            adapter = answersAdapter
            // With no item animator, the full refresh done by setAnswers redraws the nested rows
            // without animating them.
            itemAnimator = null
        }
    }

    override fun getRootConstraintLayout(): ConstraintLayout = binding.chatQuestionAnswerRoot

    override fun getBubbleView(): View = binding.chatQuestionAnswerBubble

    override fun setup(msg: ChatMessage) {
        super.setup(msg)

        // Other message types get only the base setup and leave currentItem and the answer list as
        // they were.
        if (msg !is QuestionAnswer) return
        currentItem = msg

        with(binding) {
            this.chatQuestionAnswerQuestionTV.text = currentItem.text
        }

        answersAdapter.setAnswers(
            newAnswers = currentItem.answers,
            shouldAllowInteraction = currentItem.shouldAllowInteraction
        )
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onQuestionAnswered: ((QuestionAnswer, QuestionAnswer.Answer) -> Unit)
        ): QuestionAnswerViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ChatQuestionAnswerItemBinding.inflate(layoutInflater, parent, false)
            return QuestionAnswerViewHolder(
                binding = binding,
                onQuestionAnswered = onQuestionAnswered
            )
        }
    }
}
