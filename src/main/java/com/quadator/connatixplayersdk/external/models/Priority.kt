package com.quadator.connatixplayersdk.external.models

/**
 * Line item priority, sent to the page as its number.
 */
enum class Priority(val value: Int) {
  LOW(0),
  MEDIUM(1),
  HIGH(2);

  companion object {
    /** Looks a constant up by its wire value; throws NoSuchElementException for any other number. */
    fun fromInt(value: Int): Priority = values().first { it.value == value }
  }
}
