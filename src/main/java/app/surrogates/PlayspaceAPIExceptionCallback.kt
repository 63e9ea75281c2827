package app.surrogates

import com.quadator.connatixplayersdk.external.exceptions.PlayspaceAPIException

/**
 * Pairs a story command with an optional handler for Playspace API exceptions; the handler may be
 * null.
 */
data class PlayspaceApiExceptionCallback(val type: StoryCommand, val callback: ((PlayspaceAPIException) -> Unit)?): Trackable
