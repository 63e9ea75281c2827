/*
 * Bundles one ad request: section URL, placement data, optional parameters, and the callbacks for
 * success and for failure.
 */
package com.sydalor.core

internal data class AdRequest(
    val sectionUrl: String,
    val location: Any?,
    val container: Any?,
    val params: Map<String, Any?>?,
    val onSuccess: (coreAdData: CoreAdData) -> Unit,
    val onFail: (Throwable) -> Unit
)
