/*
 * Turns e-commerce calls (cart changes, saved and viewed items, purchases) into tracked events.
 * Each public method first waits on PushSDK.executeWhenConfiguredIfEnabled, then runWhenConfigured
 * waits on PushSDK.executeWhenConfigured and asks the application config provider for the config.
 * checkEcommConfig lets the task run only when the application flags include the e-commerce
 * integration flag, an e-commerce config exists and its item type is known. Otherwise it logs a
 * warning and no event is sent. The send helpers build a payload keyed by the item type's
 * trackable key and hand it to the event manager.
 */
package com.velsarix.android

import com.velsarix.android.enums.PNECommItemType
import com.velsarix.android.enums.PNTrackedEventAction
import com.velsarix.android.models.PNApplicationConfig
import com.velsarix.android.models.PNECommConfig
import com.velsarix.android.models.PNECommItem

/**
 * Holds no state; each public method only picks a task name, a send helper and its inputs for the
 * companion helpers.
 */
internal class ECommTrackerImpl : EComm {
    companion object {
        /**
         * taskName appears only in the load-failure log, to show which public call was dropped.
         */
        private fun runWhenConfigured(
            taskName: String,
            task: (PNECommConfig) -> Unit,
        ) {
            PushSDK.executeWhenConfigured {
                fetchConfigThen(task, taskName, it)
            }
        }

        /**
         * The checks run in order: flag, then config, then item type. The first check that fails
         * logs a warning and returns, so task never runs and nothing is tracked.
         */
        private fun checkEcommConfig(
            task: (PNECommConfig) -> Unit,
            applicationConfig: PNApplicationConfig,
        ) {
            // Flag
            if (!applicationConfig.flags.contains("FEAT_DOMAIN_INTEGRATIONS_ECOMM")) {
                PushLogHolder.logger.warn("E-Commerce support is not currently enabled for this application")
                return
            }

            // Config
            val config = applicationConfig.ecommConfig
            if (config == null) {
                PushLogHolder.logger.warn("E-Commerce configuration is not defined for this application")
                return
            }
            // UNKNOWN is rejected here, so every send helper works with a recognised item type;
            // the raw value is logged to show what was received.
            if (config.itemType == PNECommItemType.UNKNOWN) {
                PushLogHolder.logger.warn("E-Commerce configuration has unrecognized item type: ${config.itemTypeRawValue}")
                return
            }

            task(config)
        }

        // Loads the application config, passing it on when loaded and logging the failure otherwise
        private fun fetchConfigThen(
            task: (PNECommConfig) -> Unit,
            taskName: String,
            pushSDK: PushSDK,
        ) = pushSDK.applicationConfigProvider.fetchConfig(
            { checkEcommConfig(task, it) },
            { logConfigLoadFailure(taskName, it) },
        )

        /**
         * On a failed load the task is not run, and the call ends with these two warnings.
         */
        private fun logConfigLoadFailure(
            taskName: String,
            error: Throwable,
        ) {
            val logger = PushLogHolder.logger
            logger.warn("$error")
            logger.warn("[$taskName] Unable to load Application Config")
        }

        /**
         * Two items with ids a and b and quantities 1 and 3 give {key: [{id: a, quantity: 1}, {id:
         * b, quantity: 3}]}, where key is config.itemType.trackableKey. Type arguments are erased,
         * so the safe cast only checks for a Map and the built map always passes through.
         */
        private fun sendAddToCart(
            pushSDK: PushSDK,
            items: List<PNECommItem.WithQuantity>,
            config: PNECommConfig,
        ) = pushSDK.eventManager.trackEvent(
            action = PNTrackedEventAction.ADD_TO_CART,
            data =
                hashMapOf(
                    config.itemType.trackableKey to
                        items.map {
                            hashMapOf(
                                "id" to it.id,
                                "quantity" to it.quantity,
                            )
                        },
                ) as? Map<String, Any>,
        )

        /**
         * Clearing is sent as UPDATE_CART with an empty item list under the trackable key, not as
         * a separate action.
         */
        private fun sendClearCart(
            pushSDK: PushSDK,
            config: PNECommConfig,
        ) = pushSDK.eventManager.trackEvent(
            action = PNTrackedEventAction.UPDATE_CART,
            data =
                hashMapOf(
                    config.itemType.trackableKey to emptyList<PNECommItem.WithoutQuantity>(),
                ) as? Map<String, Any>,
        )

        /**
         * config is unused; it is taken only so the call still passes the e-commerce checks before
         * a PURCHASE event with no data is sent.
         */
        private fun sendPurchaseEvent(
            pushSDK: PushSDK,
            config: PNECommConfig,
        ) = pushSDK.eventManager.trackEvent(
            action = PNTrackedEventAction.PURCHASE,
            data = null,
        )

        /**
         * Same shape as sendAddToCart, but each entry carries only the id.
         */
        private fun sendSaveItems(
            pushSDK: PushSDK,
            items: List<PNECommItem.WithoutQuantity>,
            config: PNECommConfig,
        ) = pushSDK.eventManager.trackEvent(
            action = PNTrackedEventAction.SAVE_ITEM,
            data =
                hashMapOf(
                    config.itemType.trackableKey to
                        items.map {
                            hashMapOf(
                                "id" to it.id,
                            )
                        },
                ) as? Map<String, Any>,
        )

        private fun sendTrackPurchase(pushSDK: PushSDK) = runWhenConfigured("trackPurchase()") {
            sendPurchaseEvent(pushSDK, it)
        }

        /**
         * Same payload as sendAddToCart, sent as UPDATE_CART, the action clearCart also uses.
         */
        private fun sendUpdateCart(
            pushSDK: PushSDK,
            items: List<PNECommItem.WithQuantity>,
            config: PNECommConfig,
        ) = pushSDK.eventManager.trackEvent(
            action = PNTrackedEventAction.UPDATE_CART,
            data =
                hashMapOf(
                    config.itemType.trackableKey to
                        items.map {
                            hashMapOf(
                                "id" to it.id,
                                "quantity" to it.quantity,
                            )
                        },
                ) as? Map<String, Any>,
        )

        /**
         * Identical payload to sendSaveItems; only the action differs.
         */
        private fun sendViewItems(
            pushSDK: PushSDK,
            items: List<PNECommItem.WithoutQuantity>,
            config: PNECommConfig,
        ) = pushSDK.eventManager.trackEvent(
            action = PNTrackedEventAction.VIEW_ITEM,
            data =
                hashMapOf(
                    config.itemType.trackableKey to
                        items.map {
                            hashMapOf(
                                "id" to it.id,
                            )
                        },
                ) as? Map<String, Any>,
        )

        private fun trackAddToCart(
            items: List<PNECommItem.WithQuantity>,
            pushSDK: PushSDK,
        ) = runWhenConfigured("addToCart(items:)") { config: PNECommConfig ->
            sendAddToCart(pushSDK, items, config)
        }

        /**
         * Shared by the three item-bearing trackPurchase overloads, which differ only in which of
         * purchaseId and priceValue they pass as null.
         */
        private fun trackPurchaseItems(
            items: List<PNECommItem>,
            purchaseId: String?,
            priceValue: String?,
        ) {
            PushSDK.executeWhenConfiguredIfEnabled {
                runWhenConfigured(
                    taskName = "trackPurchase(items:purchaseId:priceValue:)",
                    task = { config ->
                        sendPurchaseWithItems(purchaseId, priceValue, items, it, config)
                    },
                )
            }
        }

        /**
         * With empty items, purchaseId p1 and priceValue 9.99, the data is {purchase_id: p1,
         * price_value: 9.99} with no items key. With all values null and no items, an empty map is
         * still sent as PURCHASE.
         */
        private fun sendPurchaseWithItems(
            purchaseId: String?,
            priceValue: String?,
            items: List<PNECommItem>,
            pushSDK: PushSDK,
            config: PNECommConfig,
        ) {
            val parameters = HashMap<String, Any>()

            purchaseId?.let {
                parameters["purchase_id"] = it
            }

            priceValue?.let {
                parameters["price_value"] = it
            }

            if (items.isNotEmpty()) {
                parameters[config.itemType.trackableKey] =
                    items.map {
                        // The values are typed Any?, so id and quantity entries are accepted even
                        // when null.
                        hashMapOf<String, Any?>(
                            "id" to it.id,
                            "quantity" to it.quantity,
                        )
                    }
            }

            pushSDK.eventManager.trackEvent(
                action = PNTrackedEventAction.PURCHASE,
                data = parameters,
            )
        }
    }

    /**
     * Enablement is checked here first; configuration and the e-commerce checks follow inside
     * trackAddToCart.
     */
    override fun addToCart(items: List<PNECommItem.WithQuantity>) {
        PushSDK.executeWhenConfiguredIfEnabled {
            trackAddToCart(items, it)
        }
    }

    override fun clearCart() {
        PushSDK.executeWhenConfiguredIfEnabled {
            runWhenConfigured("clearCart()") { config ->
                sendClearCart(it, config)
            }
        }
    }

    /**
     * Single-item forms wrap the item in a list and reuse the list path, so the payload holds a
     * one-element list.
     */
    override fun saveItem(item: PNECommItem.WithoutQuantity) {
        saveItems(listOf(item))
    }

    override fun saveItems(items: List<PNECommItem.WithoutQuantity>) {
        PushSDK.executeWhenConfiguredIfEnabled {
            runWhenConfigured("saveItems(items:)") { config ->
                sendSaveItems(it, items, config)
            }
        }
    }

    /**
     * Unlike the item overloads, this sends PURCHASE with null data rather than a parameter map.
     */
    override fun trackPurchase() {
        PushSDK.executeWhenConfiguredIfEnabled {
            sendTrackPurchase(it)
        }
    }

    override fun trackPurchase(items: List<PNECommItem>) {
        trackPurchaseItems(items, null, null)
    }

    override fun trackPurchase(
        items: List<PNECommItem>,
        purchaseId: String,
    ) {
        trackPurchaseItems(items, purchaseId, null)
    }

    override fun trackPurchase(
        items: List<PNECommItem>,
        purchaseId: String?,
        priceValue: String,
    ) {
        trackPurchaseItems(items, purchaseId, priceValue)
    }

    override fun updateCart(items: List<PNECommItem.WithQuantity>) {
        PushSDK.executeWhenConfiguredIfEnabled {
            runWhenConfigured("updateCart(items:)") { config ->
                sendUpdateCart(it, items, config)
            }
        }
    }

    /**
     * Uses the same single-item wrapping as saveItem.
     */
    override fun viewItem(item: PNECommItem.WithoutQuantity) {
        viewItems(listOf(item))
    }

    override fun viewItems(items: List<PNECommItem.WithoutQuantity>) {
        PushSDK.executeWhenConfiguredIfEnabled {
            runWhenConfigured("viewItems(items:)") { config ->
                sendViewItems(it, items, config)
            }
        }
    }
}
