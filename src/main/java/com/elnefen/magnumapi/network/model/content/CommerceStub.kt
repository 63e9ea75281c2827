/*
 * Groups a titled commerce block with its ordered list of media entries.
 */
package com.elnefen.magnumapi.network.model.content

import java.io.Serializable

data class CommerceStub(
        val title: String? = null,
        val media: List<CommerceMediaStub>? = null
) : Serializable
