/*
 * Classifies HTTP status codes: any 2xx counts as ok, any 4xx as a client error.
 */
package com.welredor.android.common

fun Int.isOk(): Boolean = this in 200..299

fun Int.isClientError(): Boolean = this in 400..499
