package app.selvito.internal

import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException

// Drains the JS console listener queue when a callback was given; the result itself is ignored.
internal class PlayerQueueDrainD(
    private val onDone: ((ElementsAPIException) -> Unit)?,
    private val player: BasePlayerView,
) : (String) -> Unit {
    /**
     * The queue is drained only when a callback was given; with a null callback the queue is left
     * untouched.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") unused: String) {
        if (onDone != null) player.jsConsoleListenerQueue.dropOldest()
    }
}
