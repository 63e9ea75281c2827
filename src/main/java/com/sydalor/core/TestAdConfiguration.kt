/*
 * Serializable holder of string identifiers for test ad formats and placements, decoded by
 * kotlinx.serialization using the key in each SerialName. Every property has a default, so keys
 * missing from the input fall back to the built-in values. The property DISPLAY is read and
 * written under the key CLICK_OUT, not DISPLAY. Equality, hashing and string output are written by
 * hand over the same ten properties, so equal instances also hash equally.
 */
package com.sydalor.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Test ad placements/formats/etc.
 */
@Serializable
class TestAdConfiguration (
    @SerialName("SECTION") val SECTION: String = "http://www.adtest.example/test",
    @SerialName("PLACEMENT") val PLACEMENT: String = "242444",
    @SerialName("NATIVE") val NATIVE: String = "168639",
    @SerialName("CLICK_OUT") val DISPLAY: String = "168641",
    @SerialName("IN_FEED_VIDEO") val IN_FEED_VIDEO: String = "168646",
    @SerialName("IN_FEED_AUTO_PLAY_VIDEO") val IN_FEED_AUTO_PLAY_VIDEO: String = "180314",
    @SerialName("VAST_VIDEO_CTP") val VAST_VIDEO_CTP: String = "YSMDAAAAAA5d0PA",
    @SerialName("VAST_VIDEO_STP") val VAST_VIDEO_STP: String = "5xYDAAAAAA5d0PA",
    @SerialName("STORY") val STORY: String = "554204",
    @SerialName("STANDARD_DISPLAY_PLACEMENT") val STANDARD_DISPLAY_PLACEMENT: String = "1092616"
) {
    /**
     * Compares all ten properties by string value and returns false at the first one that differs;
     * two separately decoded configs with the same values are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TestAdConfiguration) return false
        if (SECTION != other.SECTION) return false
        if (PLACEMENT != other.PLACEMENT) return false
        if (NATIVE != other.NATIVE) return false
        if (DISPLAY != other.DISPLAY) return false
        if (IN_FEED_VIDEO != other.IN_FEED_VIDEO) return false
        if (IN_FEED_AUTO_PLAY_VIDEO != other.IN_FEED_AUTO_PLAY_VIDEO) return false
        if (VAST_VIDEO_CTP != other.VAST_VIDEO_CTP) return false
        if (VAST_VIDEO_STP != other.VAST_VIDEO_STP) return false
        if (STORY != other.STORY) return false
        return STANDARD_DISPLAY_PLACEMENT == other.STANDARD_DISPLAY_PLACEMENT
    }

    /**
     * Folds the same ten properties as equals, in declaration order, as result = 31 * result +
     * next hash; reordering these lines changes the resulting value.
     */
    override fun hashCode(): Int {
        var result = SECTION.hashCode()
        result = 31 * result + PLACEMENT.hashCode()
        result = 31 * result + NATIVE.hashCode()
        result = 31 * result + DISPLAY.hashCode()
        result = 31 * result + IN_FEED_VIDEO.hashCode()
        result = 31 * result + IN_FEED_AUTO_PLAY_VIDEO.hashCode()
        result = 31 * result + VAST_VIDEO_CTP.hashCode()
        result = 31 * result + VAST_VIDEO_STP.hashCode()
        result = 31 * result + STORY.hashCode()
        result = 31 * result + STANDARD_DISPLAY_PLACEMENT.hashCode()
        return result
    }

    /**
     * Labels each value by its Kotlin property name, so the CLICK_OUT value appears as DISPLAY
     * here.
     */
    override fun toString(): String {
        return "TestAdConfiguration(" +
            "SECTION=$SECTION, " +
            "PLACEMENT=$PLACEMENT, " +
            "NATIVE=$NATIVE, " +
            "DISPLAY=$DISPLAY, " +
            "IN_FEED_VIDEO=$IN_FEED_VIDEO, " +
            "IN_FEED_AUTO_PLAY_VIDEO=$IN_FEED_AUTO_PLAY_VIDEO, " +
            "VAST_VIDEO_CTP=$VAST_VIDEO_CTP, " +
            "VAST_VIDEO_STP=$VAST_VIDEO_STP, " +
            "STORY=$STORY, " +
            "STANDARD_DISPLAY_PLACEMENT=$STANDARD_DISPLAY_PLACEMENT)"
    }
}
