/*
 * Extends Content with article-like fields and body grafs, and requires each subclass to say how
 * its lead image is found.
 */
package com.elnefen.magnumapi.network.model.content

abstract class DetailContent(
        var title: String? = null,
        var work_type: String? = null,
        var subtitle: String? = null,
        var author: Author? = null,
        var dateline: String? = null,
        var show_ads: Boolean = false,
        var next_v2: List<Int>? = null,
        var grafs: List<Content>? = null
) : Content() {

    abstract val image: Image?
}
