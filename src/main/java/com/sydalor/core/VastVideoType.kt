package com.sydalor.core

/**
 * Used to determine the vast video type.
 */
enum class VastVideoType {
    NONE,
    PREROLL,
    SOURCE;

    /**
     * An empty companion allows extension functions to be declared on VastVideoType itself.
     */
    companion object
}
