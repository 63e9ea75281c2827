/*
 * Supplies the Amazon slot IDs from string resources.
 */
package com.torneren.android.app.ads_analytics

import android.content.Context
import com.torneren.android.app.R

/**
 * Each getter calls context.getString on every access, and nothing is cached.
 */
class AmazonSlotProviderImpl(private val context: Context) : AmazonSlotProvider {
    override val amazonSlot300x250: String
        get() = context.getString(R.string.amazon_slot_300x250)
    override val amazonSlot320x50: String
        get() = context.getString(R.string.amazon_slot_320x50)

}
