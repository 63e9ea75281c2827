package app.surrogates

/**
 * The callback may be null, and its argument and result types are left unchecked.
 */
data class PlayspaceApiExceptionCallback(val type: StoryCommand, val callback: Function1<*, *>?): Trackable
