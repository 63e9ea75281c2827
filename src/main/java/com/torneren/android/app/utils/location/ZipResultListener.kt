package com.torneren.android.app.utils.location

/**
 * Receives a ZipResult, which carries either a found zip or an error.
 */
interface ZipResultListener {
    fun onZipResult(result: ZipResult)
}
