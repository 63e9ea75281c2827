package com.quadator.connatixplayersdk.external.models

/**
 * Kind of player the page reports for window.player.getPlayerType().
 */
enum class PlayerType(val value: Int) {
  PLAYER(0),
  OUTSTREAM(1),
  GALLERY(2);

  companion object {
    /** Looks a constant up by its wire value; throws NoSuchElementException for any other number. */
    fun fromInt(value: Int): PlayerType = values().first { it.value == value }
  }
}
