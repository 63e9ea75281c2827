/*
 * Holds one paragraph of text as a content item, with empty text by default.
 */
package com.elnefen.magnumapi.network.model.content

data class Graf(var text: String? = "") : Content()
