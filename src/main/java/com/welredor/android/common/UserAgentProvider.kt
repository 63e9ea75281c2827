package com.welredor.android.common

/**
 * The User-Agent the SDK sends with its requests and events.
 */
interface UserAgentProvider {
    fun get(): String
}
