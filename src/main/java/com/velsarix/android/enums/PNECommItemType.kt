/*
 * Each item kind carries a lowercase trackable key; UNKNOWN takes the constructor default
 * "unknown".
 */
package com.velsarix.android.enums

enum class PNECommItemType(val trackableKey: String = "unknown") {
    EVENT("events"),
    PRODUCT("products"),
    UNKNOWN
}
