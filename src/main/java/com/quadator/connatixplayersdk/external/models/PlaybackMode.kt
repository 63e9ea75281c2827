package com.quadator.connatixplayersdk.external.models

/**
 * fromInt scans values() on every call and throws for any code outside 0 to 2.
 */
enum class PlaybackMode(val value: Int) {
  AUTO_PLAY(0),
  SCROLL_TO_PLAY(1),
  CLICK_TO_PLAY(2);

  companion object {
    /**
     * Get [PlaybackMode] from int
     *
     * @param value [Int]
     * @return [PlaybackMode]
     * @throws NoSuchElementException if no match found
     */
    fun fromInt(value: Int): PlaybackMode = values().first { it.value == value }
  }
}
