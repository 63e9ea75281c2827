/*
 * Runs a chat over a DialogFlow session and keeps the list of items the UI shows. startChat opens
 * the session once. sendEvent and sendText forward user input, map the returned fulfillment
 * messages through ChatMessageMapper and reveal them one at a time in displayMessages, with typing
 * pauses between them. Most list changes run on the ui dispatcher and then push the same list
 * instance into the LiveData. A TokenExpiredException clears the chat, restarts the session and
 * sends the welcome event.
 */
package com.torneren.android.feature_df_onboarding.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnefen.android.hub.Either
import com.elnefen.android.hub.LOG_TAG
import com.elnefen.android.hub.error
import com.elnefen.android.hub.orNull
import com.elnefen.android.hub.value
import com.elnefen.android.hub.waitUntilIsFalse
import com.elnefen.dialogflow.domain.DialogFlowSessionManager
import com.elnefen.dialogflow.domain.TokenExpiredException
import com.elnefen.dialogflow.domain.model.DetectIntentResponse
import com.elnefen.dialogflow.domain.model.Message
import com.torneren.android.app.push.UserPushSubscriptionsManager
import com.torneren.android.app.utils.AndroidDispatchers
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG as appLogTag
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class ChatManager(
    val dfSessionManager: DialogFlowSessionManager,
    private val userPushSubscriptions: UserPushSubscriptionsManager,
    private val dispatchers: CoroutineDispatcherProvider = AndroidDispatchers
) {

    /**
     * Set only after initializeSession succeeds, and cleared again by handleFailures, so that
     * startChat can open a new session.
     */
    private var isInitialized = false
    /**
     * True while a startChat call is in progress, so that concurrent callers wait for it instead
     * of opening a second session.
     */
    private var isInitializing = false

    // to map the received messages list from DF to a list of items we can display in the UI
    private val mapper = ChatMessageMapper(
        getPushSubscriptionItems = { userPushSubscriptions.subscriptionsList }
    )

    /**
     * list of all messages we are going to display in the UI
     */
    private val displayedMessagesList: MutableList<ChatMessage> = mutableListOf()

    /**
     * [MutableLiveData] to observe the messages in the UI
     */
    private val mutableDisplayedMessages = MutableLiveData<List<ChatMessage>>(displayedMessagesList)

    /**
     * [LiveData] so the UI can observe the messages that should be displayed
     */
    val displayedMessages: LiveData<List<ChatMessage>>
        get() = mutableDisplayedMessages

    ///////////////////////////////////////////////////////////////////////////
    // DIALOG FLOW COMMUNICATION
    ///////////////////////////////////////////////////////////////////////////

    suspend fun startChat() {
        if (isInitialized) {
            println("$LOG_TAG D: Tried to start session but it was already initialized")
            return
        }

        if (isInitializing) {
            println("$LOG_TAG D: Tried to start session but it is already initializing. Waiting until it finishes.")
            // The waiting caller returns once the flag drops or the 4000 timeout ends, without
            // checking whether the first call succeeded.
            waitUntilIsFalse(
                timeout = 4000
            ) {
                isInitializing
            }
            return
        }

        try {
            isInitializing = true
            tryStartingChat()
        } catch (error: Throwable) {
            Timber.tag(appLogTag)
            Timber.e(error, "Error starting chat")
        } finally {
            isInitializing = false
        }
    }

    private suspend fun tryStartingChat() {
        // On Left, isInitialized stays false, so the next startChat call tries again.
        when (val initResult = dfSessionManager.initializeSession()) {
            is Either.Left -> {
                Timber.tag(appLogTag)
                Timber.e(initResult.error, "Failed to initialize session")
            }
            else -> {
                isInitialized = true
                println("$LOG_TAG D: Started session: ${initResult.orNull()}")
            }
        }
    }

    suspend fun sendEvent(eventName: String) {
        val customEventResult = dfSessionManager.fireCustomEvent(eventName)
        println("$LOG_TAG D: customEventResult: $customEventResult")

        // A failure goes to handleFailures, which may reset the whole session.
        when (customEventResult) {
            is Either.Right -> {
                val dfMessages = customEventResult.value.queryResult.fulfillmentMessages
                processReceivedMessages(dfMessages)
            }
            is Either.Left -> handleFailures(customEventResult.error)
        }
    }

    private suspend fun sendWelcomeEvent() {
        sendEvent("HTV_WELCOME")
    }

    suspend fun sendText(
        text: String,
        displaySentMessageToo: Boolean
    ): Either<Throwable, DetectIntentResponse> {
        val sendTextResult = dfSessionManager.sendText(text)
        println("$LOG_TAG D: sendTextResult: $sendTextResult")

        when (sendTextResult) {
            is Either.Right -> {
                // The sent text is added before the reply is processed, so it appears above the
                // bot's answer.
                if (displaySentMessageToo) {
                    val sentMessage = listOf(
                        ChatMessage.Text(
                            isReceived = false,
                            text = text
                        )
                    )
                    displayMessages(sentMessage)
                }

                val dfMessages = sendTextResult.value.queryResult.fulfillmentMessages
                processReceivedMessages(dfMessages)
            }

            is Either.Left -> handleFailures(sendTextResult.error)
        }

        // The raw result goes back to the caller whether or not anything was displayed.
        return sendTextResult
    }

    private suspend fun handleFailures(error: Throwable) {
        Timber.tag(appLogTag)
        Timber.e(error, "Failed communicating with DialogFlow")

        // Only an expired token triggers recovery, and other errors are just logged. isInitialized
        // must be cleared first, or startChat would return early. Erasing comes before the welcome
        // event so the new conversation starts on an empty list.
        when (error) {
            is TokenExpiredException -> {
                isInitialized = false
                eraseAllMessages()
                startChat()
                sendWelcomeEvent()
            }
        }
    }

    private suspend fun processReceivedMessages(
        dfMessages: List<Message>
    ) {
        val messages = mapper.mapReceivedMessages(dfMessages)
        displayMessages(messages)
    }

    ///////////////////////////////////////////////////////////////////////////
    // COMMUNICATION WITH THE UI
    ///////////////////////////////////////////////////////////////////////////

    suspend fun displayMessages(chatMessages: List<ChatMessage>) {
        var previousMessage: ChatMessage? = null
        for (message in chatMessages) {
            // Two received messages in a row get a 400 ms pause between them. The first message in
            // the batch never waits.
            val addAnimationBetweenReceived = (previousMessage != null
                    && previousMessage.isReceived
                    && message.isReceived)
            if (addAnimationBetweenReceived) {
                delay(400)
            }

            // A received Text of 50 characters shows the typing indicator for 50 × 19 = 950 ms
            // before the text replaces it.
            val timeToType = calculateTimeInMsToTypeMessage(message)
            if (timeToType > 0) {
                displayMessage(ChatMessage.TypingSimulation)
                println("$LOG_TAG D: delaying $timeToType ms")
                delay(timeToType)
                eraseMessage(ChatMessage.TypingSimulation)
            }

            previousMessage = message
            displayMessage(message)
        }
    }

    /**
     * Assigns the same list reference each time, so observers get notified even though the list
     * object is unchanged.
     */
    private suspend fun refreshLiveData() =
        withContext(dispatchers.ui) {
            mutableDisplayedMessages.value = displayedMessagesList
        }

    private suspend fun displayMessage(message: ChatMessage) =
        withContext(dispatchers.ui) {
            // The list is only touched on the ui dispatcher here, which keeps it in step with what
            // the LiveData observers read.
            displayedMessagesList.add(message)
            refreshLiveData()
        }

    suspend fun eraseAllMessages() =
        withContext(dispatchers.ui) {
            displayedMessagesList.clear()
            refreshLiveData()
        }

    suspend fun eraseMessage(message: ChatMessage) =
        withContext(dispatchers.ui) {
            // Removes only the first equal element, so one TypingSimulation is taken out per call.
            displayedMessagesList.remove(message)
            refreshLiveData()
        }

    /**
     * If no message has the given id, the list is left as is but observers are still refreshed.
     * The list is changed on the caller's dispatcher, and only the refresh switches to ui.
     */
    suspend fun replaceMessage(id: Int, newItem: ChatMessage) {
        val index = displayedMessagesList.indexOfFirst { message ->
            message.id == id
        }
        if (index >= 0) {
            displayedMessagesList[index] = newItem
        }
        refreshLiveData()
    }

    private fun calculateTimeInMsToTypeMessage(chatMessage: ChatMessage): Long {
        // With nothing on screen yet, the first message appears at once without a typing pause.
        if (displayedMessagesList.isEmpty()) return 0
        // Messages the user sent never get a typing pause.
        if (!chatMessage.isReceived) return 0
        if (chatMessage is ChatMessage.TypingSimulation) return 0
        if (chatMessage is ChatMessage.Text) {
            return chatMessage.text.length * 19L
        }
        return 1000 // any other message type, show typing for a second
    }
}
