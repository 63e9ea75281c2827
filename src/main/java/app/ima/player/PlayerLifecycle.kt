package app.ima.player

/**
 * A player that IMA controllers report to and that can be released; BasePlayerView is the one
 * implementation.
 */
interface PlayerLifecycle {
    fun release()
}
