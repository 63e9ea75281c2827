/*
 * Looks up a menu item in a two-level menu by deeplink, endpoint, type or ad tag. Each lookup
 * wraps its key in a MenuItemComparator and hands it to findMenuItem. findMenuItem walks the list
 * in order, tests each top-level item and then its direct subsection items, and returns the first
 * match. Empty keys are rejected before the search where the caller checks for them. Inside
 * findMenuItem, a null menu, a null key or no match logs an error and yields null.
 */
package com.torneren.android.app.utils

import android.text.TextUtils
import com.elnefen.magnumapi.network.model.config.MenuItem
import com.elnefen.magnumapi.network.model.config.MenuType
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber

object MenuItemFinder {

    @JvmStatic
    fun getMenuItemWithMatchingDeeplink(menu: List<MenuItem>?, deeplink: String): MenuItem? {
        if (deeplink.isEmpty()) return null

        // Both the searched deeplink and the item's deeplink are trimmed and passed through
        // getPathFromDeeplink. A match needs both results to be non-null and equal ignoring case.
        // Items with a null or empty deeplink never match.
        val menuItemComparator = object : MenuItemComparator {
            override fun matches(menuItem: MenuItem, obj: Any): Boolean {
                if (obj is String) {
                    val menuItemDeeplink = menuItem.deeplink
                    if (menuItemDeeplink != null && !TextUtils.isEmpty(menuItemDeeplink)) {
                        val deepLink = getPathFromDeeplink(obj.trim())
                        val menuItemCompDeepling = getPathFromDeeplink(menuItemDeeplink.trim())
                        return menuItemCompDeepling != null && deepLink != null && menuItemCompDeepling.equals(deepLink, true)
                    }
                }

                return false
            }
        }

        return findMenuItem(menu, menuItemComparator, deeplink)
    }

    /**
     * Search order goes one level deep. For menu [A with subsection [A1, A2], B], items are tested
     * in the order A, A1, A2, B. A parent therefore wins over its children, and items nested below
     * a subsection are never visited. Success is logged at debug level, and failure at error level
     * with the key and menu.
     */
    fun findMenuItem(menu: List<MenuItem>?, comparator: MenuItemComparator, objectToCompare: Any?): MenuItem? {
        if (null == objectToCompare || null == menu) {
            Timber.tag(LOG_TAG)
            Timber.e(null as Throwable?, "getMatchingMenuItem failure. objectToCompare: $objectToCompare, comparator: $comparator, menu: $menu")
            return null
        }

        for (menuItem in menu) {

            if (comparator.matches(menuItem, objectToCompare)) {
                Timber.tag(LOG_TAG)
                Timber.d("getMatchingMenuItem success")
                return menuItem
            }

            menuItem.subsection?.let { subsection ->
                if (subsection.isNotEmpty()) {
                    for (menuItemSub in subsection) {
                        if (comparator.matches(menuItemSub, objectToCompare)) {
                            Timber.tag(LOG_TAG)
                            Timber.d("getMatchingMenuItem success")
                            return menuItemSub
                        }
                    }
                }
            }

        }

        Timber.tag(LOG_TAG)
        Timber.e(null as Throwable?, "getMatchingMenuItem failure. objectToCompare: $objectToCompare, comparator: $comparator, menu: $menu")
        return null
    }

    fun getMenuItemWithMatchingEndpoint(menu: List<MenuItem>?, endpoint: String?): MenuItem? {
        // A null endpoint returns null through the elvis, and an empty one returns null on the
        // next line.
        val isEmpty: Boolean = endpoint?.isEmpty() ?: return null

        if (isEmpty) return null

        val comparator = object : MenuItemComparator {
            override fun matches(menuItem: MenuItem, obj: Any): Boolean {
                // Comparison trims both sides and ignores case; items without an endpoint never
                // match.
                if (obj is String && menuItem.endpoint.isNullOrEmpty().not() && menuItem.endpoint!!.trim().equals(obj.trim(), true)) return true
                return false
            }
        }

        return findMenuItem(menu, comparator, endpoint)
    }

    /**
     * There is no key check here because type is non-null, so findMenuItem returns null early only
     * when the menu is null.
     */
    fun getFirstMenuItemOfType(menu: List<MenuItem>?, type: MenuType): MenuItem? {

        val comparator = object : MenuItemComparator {
            override fun matches(menuItem: MenuItem, obj: Any): Boolean {
                if (obj is MenuType && menuItem.type == obj) return true
                return false
            }
        }

        return findMenuItem(menu, comparator, type)
    }

    fun getMenuItemWithMatchingAdtag(menu: List<MenuItem>?, adtag: String): MenuItem? {
        if (adtag.isEmpty()) return null

        val comparator = object : MenuItemComparator {
            override fun matches(menuItem: MenuItem, obj: Any): Boolean {
                // obj is only type-checked. The comparison uses the captured adtag, which is the
                // same value findMenuItem passes in as obj. Matching trims both sides and ignores
                // case.
                return (obj is String && menuItem.ad_tag?.isNotEmpty() == true && menuItem.ad_tag!!.trim().equals(adtag.trim(), true))
            }
        }

        return findMenuItem(menu, comparator, adtag)
    }

}
