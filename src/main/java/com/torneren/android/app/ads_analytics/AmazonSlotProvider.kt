/*
 * Declares the two Amazon slot ID strings, one per banner size.
 */
package com.torneren.android.app.ads_analytics

/**
 * Amazon slot IDs
 */
interface AmazonSlotProvider {
    val amazonSlot300x250: String
    val amazonSlot320x50: String
}
