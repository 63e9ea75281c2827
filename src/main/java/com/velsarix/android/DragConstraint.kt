/*
 * Pairs a drag direction with the edge coordinate at which the drag helper clamps that direction.
 */
package com.velsarix.android

data class DragConstraint(
    val direction: DragDirection,
    val constraint: Int,
)
