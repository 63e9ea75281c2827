package app.surrogates

/**
 * Pairs a player API command with an optional handler for elements API exceptions; the handler may
 * be null.
 */
data class ElementsAPIExceptionCallback (val type: PlayerApiCommand, val callback: ((playerException: ElementsAPIException?) -> Unit)?) :
    ExceptionCallback
