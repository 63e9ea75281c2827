/*
 * Derives a category from Meta's last navigation context: blank gives null, otherwise it is
 * trimmed and spaces become underscores, so " local news " gives "local_news".
 */
package com.torneren.android.app.utils

import com.elnefen.magnumapi.network.model.data.Meta

object ContentMetaUtils {
    fun Meta.extractCategory(): String? =
            lastNavContext().takeIf {
                it.isNotBlank()
            }?.trim { it <= ' ' }?.replace(' ', '_')
}
