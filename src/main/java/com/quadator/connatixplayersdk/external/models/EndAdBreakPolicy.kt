/*
 * Maps end-of-ad-break policies to integer codes; fromInt throws for unknown codes such as 3.
 */
package com.quadator.connatixplayersdk.external.models

enum class EndAdBreakPolicy(val value: Int) {
    HIDE(0),
    HOUSE_SCREEN(1),
    LOOP(2);

    companion object {
        fun fromInt(value: Int) = EndAdBreakPolicy.values().first { it.value == value }
    }
}
