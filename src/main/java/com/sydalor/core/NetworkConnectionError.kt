package com.sydalor.core

/**
 * 🚫 Error indicating that no internet connection was detected.
 */
class NetworkConnectionError(val sectionUrl: String) : Error() {

    /**
     * Fixed text. The sectionUrl is kept on the error but left out of the message.
     */
    override val message: String
        get() = "No internet connection detected."

}
