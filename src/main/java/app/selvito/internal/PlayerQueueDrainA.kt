package app.selvito.internal

// Drains the JS console listener queue when a callback was given; the result itself is ignored.
internal class PlayerQueueDrainA(
    private val onDone: ((ListenerId) -> Unit)?,
    private val player: ElementsPlayer,
) : (String) -> Unit {
    /**
     * The queue is drained only when a callback was given; with a null callback the queue is left
     * untouched.
     */
    override fun invoke(@Suppress("UNUSED_PARAMETER") unused: String) {
        if (onDone != null) player.jsConsoleListenerQueue.drain()
    }
}
