/*
 * Pairs a location with a container as a value key: two keys are equal only when both parts are
 * equal, and the hash follows the same rule.
 */
package com.sydalor.core

class PlacementKey(val location: Any, val container: Any) {
    override fun toString(): String {
        return "PlacementKey(location=" + this.location.toString() + ", container=" + this.container + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PlacementKey

        if (location != other.location) return false
        if (container != other.container) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both hashes with the multiplier 31, so swapping location and container usually
        // changes the hash.
        var result = location.hashCode()
        result = 31 * result + container.hashCode()
        return result
    }
}
