package com.torneren.android.app.utils.location

/**
 * Outcome of a zip lookup: either the zip found, or an error kind with an optional cause.
 */
sealed class ZipResult {
    data class Ok (val zip : String)                                : ZipResult()
    data class Error (val errorType : LocationError, val error : Throwable? = null) : ZipResult()
}
