package com.quadator.connatixplayersdk.external.models

/**
 * Whether ads may be skipped, sent to the page as its number.
 */
enum class Skippability(val value: Int) {
  DISABLED(0),
  ENABLED(1),
  PLAYER_DEFAULT(2);

  companion object {
    /** Looks a constant up by its wire value; throws NoSuchElementException for any other number. */
    fun fromInt(value: Int): Skippability = values().first { it.value == value }
  }
}
