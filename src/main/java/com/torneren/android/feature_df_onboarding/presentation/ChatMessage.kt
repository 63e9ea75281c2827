/*
 * Models the entries of an onboarding chat as a sealed hierarchy, each with an integer id and a
 * flag for whether it was received. Messages built without an explicit id take the next number
 * from a counter in the companion object, so ids follow creation order. Interactive kinds carry
 * the reply text or ResponseForPermissionStates to show for the user's choice. AlertsObject also
 * holds checkbox states that can be changed in place.
 */
package com.torneren.android.feature_df_onboarding.presentation

import com.elnefen.magnumapi.network.model.config.AlertsStandardItem
import java.io.Serializable

sealed class ChatMessage {
    abstract val id: Int
    abstract val isReceived: Boolean

    companion object {
        /**
         * Shared by every subtype and never reset, so ids keep growing across conversations for
         * the life of the process.
         */
        private var lastId = 0

        /**
         * Increments before returning, so the first id is 1; three calls return 1, 2, 3.
         */
        fun getNewId(): Int {
            lastId += 1
            return lastId
        }
    }

    data class QuestionAnswer(
        override val id: Int = getNewId(),
        val text: String,
        val answers: List<Answer>,
        val shouldAllowInteraction: Boolean = true,
    ) : ChatMessage() {
        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode
         * and copy.
         */
        override val isReceived: Boolean = true

        data class Answer(
            val text: String,
            val responseSet: ResponseForPermissionStates,
        )
    }

    data class AlertsObject(
        override val id: Int = getNewId(),

        val doneButtonText: String,
        val didSubscribeResponseSet: ResponseForPermissionStates,
        val didNotSubscribeResponse: String,
        val checkboxStates: List<CheckboxState>,
        val shouldAllowInteraction: Boolean = true,
        val type: AlertsObjectType,
    ) : ChatMessage() {
        override val isReceived: Boolean = true

        sealed interface CheckboxState {
            val text: String
            /**
             * Both are var, so the UI can toggle a state on the shared instance, which also
             * changes its data-class equality.
             */
            var isChecked: Boolean
            var isGreyedOut: Boolean
        }

        data class NoAlertsCheckboxState(
            override val text: String,
            override var isChecked: Boolean,
            override var isGreyedOut: Boolean = false,
        ) : CheckboxState, Serializable

        /**
         * isChecked starts from shouldStartChecked, which keeps its first value after isChecked
         * changes.
         */
        data class AlertCheckboxState(
            val alert: AlertsStandardItem,
            val shouldStartChecked: Boolean,

            override val text: String,
            override var isChecked: Boolean = shouldStartChecked,
            override var isGreyedOut: Boolean = false,
        ) : CheckboxState, Serializable

        sealed class AlertsObjectType {
            object Weather: AlertsObjectType()
            object Standard: AlertsObjectType()
        }
    }

    data class OSLocationPermission(
        override val id: Int = getNewId(),

        val grantedResponse: String,
        val deniedResponse: String,
    ) : ChatMessage() {
        override val isReceived: Boolean = true
    }

    data class EmailEntry(
        override val id: Int = getNewId(),

        val grantedResponse: String,
        val deniedResponse: String,
    ) : ChatMessage() {
        override val isReceived: Boolean = true
    }

    data class Text(
        override val id: Int = getNewId(),

        override val isReceived: Boolean,
        val text: String,
    ) : ChatMessage()

    object TypingSimulation : ChatMessage() {
        /**
         * Taken once, when the object is first initialized, so every typing indicator shares this
         * id.
         */
        override val id: Int = getNewId()
        override val isReceived: Boolean
            get() = true

        override fun toString(): String = "{Typing dots...}"
    }

    data class EndConversation(
        override val id: Int = getNewId(),

        override val isReceived: Boolean = true,
        val text: String,
    ) : ChatMessage()

}
