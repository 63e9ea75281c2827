/*
 * Maps each rate type to a fixed integer code, 2 through 8.
 */
package com.sydalor.core

enum class CoreRateType(val value: Int = 2) {
    CPM(2),
    VCPM(3),
    CPC(4),
    CPV(5),
    CPCV(6),
    VIDEO_CPM(7),
    VCPM_70(8);

    companion object
}
