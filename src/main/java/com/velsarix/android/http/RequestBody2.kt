/*
 * Base for request bodies, holding the raw bytes that get sent.
 */
package com.velsarix.android.http

abstract class RequestBody2(internal val content: ByteArray)
