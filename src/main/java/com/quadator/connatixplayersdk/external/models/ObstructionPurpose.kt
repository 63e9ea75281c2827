/*
 * Lists purposes an obstruction can have, with OTHER as catch-all.
 */
package com.quadator.connatixplayersdk.external.models

enum class ObstructionPurpose {
    VIDEO_CONTROLS,
    CLOSE_AD,
    NOT_VISIBLE,
    OTHER,
}
