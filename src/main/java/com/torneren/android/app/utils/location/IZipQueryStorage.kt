/*
 * Declares persistence of ZipQuery maps keyed by string, plus an emptiness flag.
 */
package com.torneren.android.app.utils.location

interface IZipQueryStorage {
    val hasNoSavedQueries: Boolean
    fun loadZipQueries(): Map<String, ZipQuery>
    fun saveZipQueries(zipQueries: Map<String, ZipQuery>)
}
