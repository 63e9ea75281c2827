package com.velsarix.android

import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holds a completion with a 20 second timeout and a limit of 4 retries; count tracks attempts
 * against that limit.
 */
internal class CompletionTimer(
    val completion: Runnable,
) {
    val timeout = 20.toDuration(DurationUnit.SECONDS)
    val retryLimit = 4
    var createdAt = Date()
    var count = 0
    /**
     * Name of the screen being counted; empty until the first screen is resumed.
     */
    var tag: String = ""
}
