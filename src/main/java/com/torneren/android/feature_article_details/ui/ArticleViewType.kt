/*
 * Defines a closed set of article row kinds, each tied to a distinct integer from 0 to 17, and
 * maps an integer back to its kind. getFromValue looks the integer up in a lazily built set
 * holding every kind.
 */
package com.torneren.android.feature_article_details.ui

sealed class ArticleViewType(val value: Int) {
    object Graf : ArticleViewType(1)
    object Embed : ArticleViewType(2)
    object Image : ArticleViewType(3)
    object Related : ArticleViewType(4)

    object Mrec : ArticleViewType(5)

    /** Integration of Nativo Ad Units */
    object NativoAd : ArticleViewType(6)

    object Webview : ArticleViewType(7)
    object ListicleItem : ArticleViewType(8)

    object Commerce : ArticleViewType(9)

    object MapHeader : ArticleViewType(10)
    object VideoHeader : ArticleViewType(11)
    object ImageHeader : ArticleViewType(12)
    object GalleryHeader : ArticleViewType(13)
    object ProductGallery : ArticleViewType(14)
    object SelvitoPlayer : ArticleViewType(15)

    /** Actual header of a dataviz article */
    object DatavizHeader : ArticleViewType(16)

    object RevContentAd : ArticleViewType(17)

    /**
     * GalleryListEmbed takes 0, below Graf's 1, so values are unique but do not follow declaration
     * order.
     */
    object GalleryListEmbed : ArticleViewType(0)

    companion object {
        /**
         * A new kind must also be added here, or getFromValue throws for its value.
         */
        private val allTypes by lazy {
            setOf(
                Commerce,
                Embed,
                Graf,
                SelvitoPlayer,
                Image,
                ListicleItem,
                Mrec,
                NativoAd,
                Related,
                RevContentAd,
                Webview,
                DatavizHeader,
                GalleryHeader,
                ImageHeader,
                MapHeader,
                VideoHeader,
                GalleryListEmbed,
                ProductGallery,
            )
        }

        /** Convert the int value of the type to the ArticleViewType */
        fun getFromValue(value: Int): ArticleViewType {
            // Linear scan over all kinds, so 16 returns DatavizHeader while 18 or -1 matches
            // nothing and throws IllegalArgumentException.
            return allTypes.firstOrNull {
                it.value == value
            } ?: throw IllegalArgumentException("Invalid type: $value")
        }
    }
}
