/*
 * Raised for a repeated ad request; its message names the location and section URL.
 */
package com.sydalor.core

class DuplicateRequestException(val sectionUrl: String, val location: Any) : Exception() {

    override val message: String
        get() = "Duplicate request detected. Cancelling request for ad at location " +
                "'$location' in section '$sectionUrl'"
}
