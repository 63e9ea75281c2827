package app.surrogates

/**
 * The callback may be null, and its argument and result types are left unchecked.
 */
data class PlayspaceAPIExceptionCallback(val type: PlayspaceAPIExceptionType, val callback: Function1<*, *>?): Trackable2
