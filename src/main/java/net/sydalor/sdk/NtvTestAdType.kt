package net.sydalor.sdk

/**
 * NtvTestAdType enum values used for testing certain types of ads
 */
enum class NtvTestAdType {
    /** Used to get sample ads of the native type */
    NATIVE,

    /** Used to get sample ads of the display type */
    DISPLAY,

    /** Used to get sample ads of the standard display type */
    STANDARD_DISPLAY,

    /** Used to get sample ads of the click to play video type */
    VIDEO_CLICK_TO_PLAY,

    /** Used to get sample ads of the scroll to play video type */
    VIDEO_SCROLL_TO_PLAY,

    /** Used to get sample ads of the scroll to play video VAST type */
    VIDEO_VAST_SCROLL,

    /** Used to get sample ads of the click to play video VAST type */
    VIDEO_VAST_CLICK,

    /** Used to get sample ads of the story type */
    STORY,

    /** Will return a no content response in the ad callback */
    NO_FILL
}
