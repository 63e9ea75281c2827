/*
 * Turns %2C back into commas in all_collections; a null meta or field gives empty results, but an
 * empty field lists one empty string.
 */
package com.torneren.android.app.utils.content

import com.elnefen.magnumapi.network.model.data.Meta

fun Meta?.getAllCollectionsList(): List<String> {
  return this?.all_collections?.let { getAllCollectionsString().split(",") } ?: emptyList()
}

fun Meta?.getAllCollectionsString(): String {
  return this?.all_collections?.replace("%2C", ",") ?: ""
}
