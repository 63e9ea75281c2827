package com.quadator.connatixplayersdk.external.models

/**
 * Network type the player page is told about (window.player.updateConnectionType(value)).
 */
enum class ConnectionType(val value: Int) {
  UNKNOWN(0),
  OFFLINE(1),
  WIFI(2),
  CELLULAR(3),
  ETHERNET(4);

  companion object {
    /** Looks a constant up by its wire value; throws NoSuchElementException for any other number. */
    fun fromInt(value: Int): ConnectionType = values().first { it.value == value }
  }
}
