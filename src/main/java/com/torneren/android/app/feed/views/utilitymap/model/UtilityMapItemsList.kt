/*
 * Holds utility map items together with a flag marking default location.
 */
package com.torneren.android.app.feed.views.utilitymap.model

data class UtilityMapItemsList(
    val utilityMapItemsList: List<UtilityMapItem>,
    val isDefaultLocation: Boolean
)
