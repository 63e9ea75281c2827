package com.velsarix.android

import com.velsarix.android.models.PNECommItem

/**
 * Commerce events the app (or an in-app message through its bridge) reports to the SDK.
 */
interface EComm {
    fun addToCart(items: List<PNECommItem.WithQuantity>)

    fun updateCart(items: List<PNECommItem.WithQuantity>)

    fun clearCart()

    fun saveItem(item: PNECommItem.WithoutQuantity)

    fun saveItems(items: List<PNECommItem.WithoutQuantity>)

    fun viewItem(item: PNECommItem.WithoutQuantity)

    fun viewItems(items: List<PNECommItem.WithoutQuantity>)

    fun trackPurchase()

    fun trackPurchase(items: List<PNECommItem>)

    fun trackPurchase(items: List<PNECommItem>, purchaseId: String)

    fun trackPurchase(items: List<PNECommItem>, purchaseId: String?, priceValue: String)
}
