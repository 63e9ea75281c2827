/*
 * Holds the answer options of one question and binds each one into an AnswerViewHolder, giving
 * every holder the same click callback. setAnswers replaces the list and the interaction flag
 * together, then redraws every row, so each holder is bound with the flag from the latest call.
 */
package com.torneren.android.feature_df_onboarding.ui.recycler.viewholder.questionanswer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage.QuestionAnswer

/**
 * Adapter backing the list of answer options for a given question, created using [AnswerViewHolder]
 */
internal class AnswersAdapter(
    private val onClicked: (ChatMessage.QuestionAnswer.Answer) -> Unit
) : RecyclerView.Adapter<AnswerViewHolder>() {

    private val answers = mutableListOf<QuestionAnswer.Answer>()

    private var shouldAllowInteraction = true

    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder =
        AnswerViewHolder.create(parent = parent, onChecked = onClicked)

    override fun getItemCount(): Int = answers.size

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        // The flag depends on position: with three answers, only position 2 gets the
        // rounded-bottom background.
        val isLast = position == itemCount - 1
        holder.setup(answers[position], shouldAllowInteraction, isLast)
    }

    /**
     * Ids are the row positions, so position 0 keeps id 0 whichever answer it holds.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    fun setAnswers(
        newAnswers: List<QuestionAnswer.Answer>,
        shouldAllowInteraction: Boolean
    ) {
        this.shouldAllowInteraction = shouldAllowInteraction
        answers.clear()
        answers.addAll(newAnswers)
        notifyDataSetChanged()
    }
}
