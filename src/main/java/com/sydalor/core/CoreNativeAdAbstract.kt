/*
 * Declares the text, link and image fields that native ads expose, plus optional ISI content, and
 * CoreNativeVideoAdAbstract extends it with video data.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

/**
 * Base class for an object with native ad data
 */
@Suppress("PropertyName")
@Serializable
abstract class CoreNativeAdAbstract : CoreAdData() {
    abstract val title: String
    abstract val articleUrl: String
    abstract val previewText: String
    abstract val author: String
    abstract val authorUrl: String
    abstract val authorImageUrl: String
    abstract val previewImageUrl: String
    abstract val isiContent: ISIContent?
}
