/*
 * Contract for reading and replacing the utility map's saved category list as a whole.
 */
package com.torneren.android.app.feed.views.utilitymap.userPreferences

import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategory

interface UtilityMapUserPreferences {
    fun getSavedCategoriesList(): List<UtilityMapCategory>
    fun saveCategoriesList(list: List<UtilityMapCategory>)
}
