package net.sydalor.android.coroutines

/**
 * Check if the parameter is null or not
 */
suspend fun nonNullCheck(value:Any?):Boolean {
    // Never suspends; it only compares against null, so calling it just needs a coroutine context.
    return value!=null
}
