/*
 * Holds a player's width and height as doubles, serializable with kotlinx.serialization.
 */
package com.quadator.connatixplayersdk.external.models

import kotlinx.serialization.Serializable

@Serializable
data class PlayerSize(val width: Double, val height: Double)
