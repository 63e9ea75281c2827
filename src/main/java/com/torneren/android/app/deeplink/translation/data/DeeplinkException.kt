/*
 * Error cases for deep-link resolution. They extend Throwable directly, so a catch for Exception
 * does not match them.
 */
package com.torneren.android.app.deeplink.translation.data

sealed class DeeplinkException : Throwable() {
    class MissingLocationHeader : DeeplinkException()
    data class InvalidResponse(val code: Int) : DeeplinkException()
    data class NetworkError(override val cause: Throwable) : DeeplinkException()
}
