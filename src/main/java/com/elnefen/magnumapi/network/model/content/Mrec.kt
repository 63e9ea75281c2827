/*
 * Content with no fields of its own, typed as ContentType.mrec on creation.
 */
package com.elnefen.magnumapi.network.model.content

import com.elnefen.magnumapi.network.model.type.ContentType

class Mrec: Content() {
    init {
        type = ContentType.mrec
    }
}
