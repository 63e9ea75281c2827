package app.surrogates

import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException

/**
 * Pairs a player command type with an optional callback for base API exceptions.
 */
data class BaseApiExceptionCallback(
    val type: PlayerCommand,
    val callback: ((BaseAPIException?) -> Unit)?
) : Trackable
