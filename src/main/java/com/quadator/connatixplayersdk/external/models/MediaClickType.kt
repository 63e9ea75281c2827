/*
 * Lists the player's click kinds, each with an integer code from 0 to 18, and fromInt turns a code
 * back into its constant.
 */
package com.quadator.connatixplayersdk.external.models

enum class MediaClickType(val value: Int) {
    CLICK(0),
    URL_CLICK(1),
    VOLUME_CLICK(2),
    PLAY_CLICK(3),
    PAUSE_CLICK(4),
    NEXT_CLICK(5),
    PREVIOUS_CLICK(6),
    MUTE_CLICK(7),
    UNMUTE_CLICK(8),
    CLOSE_CLICK(9),
    GALLERY_CLICK(10),
    SUBTITLE_CLICK(11),
    FULLSCREEN_CLICK(12),
    EXIT_FULLSCREEN_CLICK(13),
    NEXT_BUTTON_CLICK(14),
    STAY_BUTTON_CLICK(15),
    CTA_BUTTON_CLICK(16),
    EMBED_CLOSE_CLICK(17),
    FLOATING_CLOSE_CLICK(18),

    /**
     * This semicolon ends the constant list so the companion object can follow.
     */
    ;

    companion object {
        /**
         * Searches values() in order, so 12 gives FULLSCREEN_CLICK, while 19 throws.
         */
        fun fromInt(value: Int) = MediaClickType.values().first { it.value == value }
    }
}
