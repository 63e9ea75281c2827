/*
 * Keeps saved categories in memory only, and each save replaces the whole list.
 */
package com.torneren.android.app.feed.views.utilitymap.userPreferences

import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapCategory

class UtilityMapInMemoryUserPreferences : UtilityMapUserPreferences {

    private val savedCategories = ArrayList<UtilityMapCategory>()

    override fun getSavedCategoriesList(): List<UtilityMapCategory> {
        return savedCategories
    }

    override fun saveCategoriesList(list: List<UtilityMapCategory>) {
        // Copied first so that saving the list returned by the getter does not empty it before it
        // is read.
        val incoming = list.toList()
        savedCategories.apply {
            clear()
            addAll(incoming)
        }
    }
}
