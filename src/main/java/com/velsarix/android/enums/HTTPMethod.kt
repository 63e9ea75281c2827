/*
 * Module-internal list of request verbs, limited to GET and POST.
 */
package com.velsarix.android.enums

internal enum class HTTPMethod {
    GET,
    POST
}
