package com.torneren.android.app.ads_analytics

import android.view.View
import com.google.android.gms.ads.AdSize

/** Loads one ad slot: a new ad view, or a new request into the recycled one; null when no ad view can be made. */
interface AdLoader {
    fun loadNewAdRequest(recycledAdView: View?): View?
}

/** The bottom banner (mobile adhesion) slot. */
val BOTTOM_BANNER: Array<AdSize> = arrayOf(AdSize.BANNER)

/** The medium rectangle slot when the config gives no sizes. */
val MREC_SIZE_ARRAY: Array<AdSize> = arrayOf(AdSize(300, 250))

/** The sponsor bar slot (34 dp high). */
val SPONSORED_SIZE_ARRAY: Array<AdSize> = arrayOf(AdSize(320, 34))
