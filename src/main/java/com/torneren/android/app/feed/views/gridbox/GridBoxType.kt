/*
 * Selects how GridBoxAdapter lays out, counts and fills grid cells.
 */
package com.torneren.android.app.feed.views.gridbox

enum class GridBoxType {
    Hurricane,
    Details,
    Commerce,
}
