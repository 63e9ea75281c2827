/*
 * Content kinds. getUnformattedName returns product_gallery as "product-gallery" and every other
 * constant by its name.
 */
package com.elnefen.magnumapi.network.model.type

enum class ContentType {
    article,
    video,
    image,
    gallery,
    livevideo,
    graf,
    html,
    mrec,
    author,
    unknown,
    article_footer,
    footer_ad,
    selvito_player,
    link,
    listicle,
    webview,
    related,
    dataviz,
    product_gallery;
}
