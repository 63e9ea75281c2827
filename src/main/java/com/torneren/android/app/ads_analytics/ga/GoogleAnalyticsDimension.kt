/*
 * Defines a fixed, closed set of Google Analytics custom dimensions as singleton objects, each
 * carrying an integer index in key.
 */
package com.torneren.android.app.ads_analytics.ga

/**
 * Being sealed, every dimension is one of the objects below, so a when over this type can be
 * exhaustive; all key values differ, but they are not in declaration order.
 */
sealed class GoogleAnalyticsDimension(val key: Int) {
    object SourceSite : GoogleAnalyticsDimension(12)
    object HitTimestamp : GoogleAnalyticsDimension(11)
    object Coid : GoogleAnalyticsDimension(5)
    object UUID : GoogleAnalyticsDimension(29)
    object VideoTitle : GoogleAnalyticsDimension(42)
    object PrimaryCollection : GoogleAnalyticsDimension(9)
    object AllCollections : GoogleAnalyticsDimension(14)
    object MarketName : GoogleAnalyticsDimension(2)
    object Category : GoogleAnalyticsDimension(3)
    object SectionName : GoogleAnalyticsDimension(8)
    object SubsectionName : GoogleAnalyticsDimension(7)
    object ContentCategory : GoogleAnalyticsDimension(6)
    object MediaType : GoogleAnalyticsDimension(4)
    object PublishDate : GoogleAnalyticsDimension(13)
}
