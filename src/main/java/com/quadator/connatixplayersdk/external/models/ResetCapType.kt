package com.quadator.connatixplayersdk.external.models

/**
 * When a line item's frequency cap is reset, sent to the page as its number.
 */
enum class ResetCapType(val value: Int) {
  SESSION(0),
  DAY(1),
  HOUR(2);

  companion object {
    /** Looks a constant up by its wire value; throws NoSuchElementException for any other number. */
    fun fromInt(value: Int): ResetCapType = values().first { it.value == value }
  }
}
