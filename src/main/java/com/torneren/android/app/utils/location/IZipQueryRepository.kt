/*
 * Declares a ZipQuery store keyed by zip, with lookup (accepting a null zip), date-sorted listing,
 * single and bulk adds, and removal.
 */
package com.torneren.android.app.utils.location

interface IZipQueryRepository {
    fun initialize()
    fun isEmpty(): Boolean
    fun get(zip: String?): ZipQuery?

    fun getSortedByDate(): ArrayList<ZipQuery>

    fun add(zip: String, locationName: String)

    fun add(queries: List<ZipQuery>)

    fun remove(zip: String)
}
