/*
 * String keys naming the destinations an alert bar can point to.
 */
package com.elnefen.magnumapi.network.model.type

object AlertbarDestType {
    const val CLOSINGS = "closings"
    const val WEATHER = "weather"
    const val DETAIL = "detail"
}
