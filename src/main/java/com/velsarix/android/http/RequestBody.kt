package com.velsarix.android.http

/**
 * A request body of raw bytes, written to the connection as they are.
 */
class RequestBody(content: ByteArray) : RequestBody2(content)
