package com.velsarix.android

/**
 * Vertical direction of a drag on an in-app message.
 */
enum class DragDirection {
    UP,
    DOWN,
}
