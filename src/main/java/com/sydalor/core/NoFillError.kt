package com.sydalor.core

/**
 * ⚠️ Error indicating that no ad content was returned
 * for a particular placement within a section.
 */
class NoFillError(
    val sectionUrl: String,
    val location: Any
) : Error() {

    /**
     * The location is rendered through its toString(), and the message is rebuilt on each read.
     */
    override val message: String
        get() = "No fill for ad request at " + location

}
