/*
 * Holds a category's icon URL and background colour as plain strings.
 */
package com.torneren.android.app.feed.views.utilitymap.model

import java.io.Serializable

data class UtilityMapCategoryIcon(
    val iconUrl: String,
    val iconBackgroundHex: String
) : Serializable
