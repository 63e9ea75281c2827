/*
 * Predicate that tells MenuItemFinder whether a menu item matches a search key.
 */
package com.torneren.android.app.utils

import com.elnefen.magnumapi.network.model.config.MenuItem

interface MenuItemComparator {

    fun matches(menuItem: MenuItem, obj: Any): Boolean
}
