/*
 * Holds a response body that has already been decoded to one string.
 */
package com.velsarix.android.http

class HttpBody(val body: String)
