package com.quadator.connatixplayersdk.external.models

/**
 * How an ad may be skipped, sent to the page as its number.
 */
enum class SkipMode(val value: Int) {
  NONE(0),
  TIME(1),
  ALWAYS(2);

  companion object {
    /** Looks a constant up by its wire value; throws NoSuchElementException for any other number. */
    fun fromInt(value: Int): SkipMode = values().first { it.value == value }
  }
}
