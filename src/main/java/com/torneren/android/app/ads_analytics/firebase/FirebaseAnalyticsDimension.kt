/*
 * Defines a closed set of analytics dimension keys, one singleton object per key, each holding its
 * literal key string in `name`. Because the class is sealed, a `when` over its subclasses can be
 * exhaustive without an else branch. Some object names differ from their key strings: for example,
 * SourceSite holds "source_article", Coid holds "content_id" and HitTimestamp holds "timestamp".
 */
package com.torneren.android.app.ads_analytics.firebase

/**
 * `name` is the only state, and every subclass is a stateless singleton shared by all callers. The
 * 21 key strings are currently distinct, but nothing enforces this, so a duplicate key would still
 * compile.
 */
sealed class FirebaseAnalyticsDimension(val name: String) {
    // event_action
    object EventAction : FirebaseAnalyticsDimension("event_action")

    // event_category
    object EventCategory : FirebaseAnalyticsDimension("event_category")

    // event_label
    object EventLabel : FirebaseAnalyticsDimension("event_label")

    //section_name
    object SectionName : FirebaseAnalyticsDimension("section_name")

    //subsection_name
    object SubsectionName : FirebaseAnalyticsDimension("subsection_name")

    // screen_name
    object ScreenName : FirebaseAnalyticsDimension("screen_name")

    // collections_primary
    object PrimaryCollection : FirebaseAnalyticsDimension("collections_primary")

    // collections_all
    object AllCollections : FirebaseAnalyticsDimension("collections_all")

    // source_article
    object SourceSite : FirebaseAnalyticsDimension("source_article")

    // page_title
    object PageTitle : FirebaseAnalyticsDimension("page_title")

    // content_id
    object Coid : FirebaseAnalyticsDimension("content_id")

    // publish_date
    object PublishDate : FirebaseAnalyticsDimension("publish_date")

    // video_type
    object VideoType : FirebaseAnalyticsDimension("video_type")

    // video_name
    object VideoName : FirebaseAnalyticsDimension("video_name")

    // video_uuid
    object VideoUUID : FirebaseAnalyticsDimension("video_uuid")

    // embed_parent_category
    object EmbedParentCategory : FirebaseAnalyticsDimension("embed_parent_category")

    // platform
    object Platform : FirebaseAnalyticsDimension("platform")

    // app_name
    object AppName : FirebaseAnalyticsDimension("app_name")

    // media_type
    object MediaType : FirebaseAnalyticsDimension("media_type")

    // market_name
    object MarketName : FirebaseAnalyticsDimension("market_name")

    // timestamp
    object HitTimestamp : FirebaseAnalyticsDimension("timestamp")

}
