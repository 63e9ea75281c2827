package app.surrogates

/**
 * Pairs a player command type with an optional callback for base API exceptions.
 */
data class BaseAPIExceptionCallback(
    val type: PlayerCommand,
    val callback: ((BaseAPIException?) -> Unit)?
) : ExceptionCallback
