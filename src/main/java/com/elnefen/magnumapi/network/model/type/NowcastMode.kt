/*
 * Modes a nowcast can be in, named by lowercase constants.
 */
package com.elnefen.magnumapi.network.model.type

enum class NowcastMode {
    live,
    upcoming,
    demand,
}
