/*
 * Keeps at most five zip queries in memory, keyed by zip, and saves the whole map to storage after
 * each change. Construction loads stored queries. Adds go through putQuery, which makes the first
 * zip in an empty map the default, keeps an existing location name when the new one is blank, and
 * trims back to five via the sorter once the map grows past that. Public methods lock on the
 * instance, and the map itself is a synchronized map.
 */
package com.torneren.android.app.utils.location

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import timber.log.Timber
import java.util.Collections
import java.util.HashMap

class ZipQueries(
    private val storage: IZipQueryStorage,
    private val sorter: ZipQuerySorter,
    private val activeZipTracker: IActiveZipTracker
) : IZipQueryRepository {

    //Zips
    private val queries: MutableMap<String, ZipQuery> = Collections.synchronizedMap(HashMap())

    @Synchronized
    override fun isEmpty(): Boolean = queries.isEmpty()

    /**
     * Runs after the property initializers above it, so queries exists when initialize fills it.
     */
    init {
        initialize()
    }

    /**
     * The sorter copies the values view inside the lock, so no add or remove runs while it reads.
     */
    override fun getSortedByDate() = synchronized(this) {
        sorter.sortByDateAndPreferences(queries.values)
    }

    @Synchronized
    override operator fun get(zip: String?): ZipQuery? = zip?.let { queries[it] }

    @Synchronized
    override fun add(zip: String, locationName: String) {
        // Empty zips are ignored and storage is not written.
        if (zip.isNotEmpty()) {
            putQuery(ZipQuery(zip, locationName))
            storage.saveZipQueries(queries)
        }
    }

    @Synchronized
    override fun add(queries: List<ZipQuery>) {
        // Saves once after the loop, and only if at least one query had a non-empty zip.
        var needToSave = false
        queries.forEach { query ->
            query.zip.let {
                if (it != null && it.isNotEmpty()) {
                    putQuery(query)
                    needToSave = true
                }
            }
        }
        if (needToSave) {
            storage.saveZipQueries(this.queries)
        }
    }

    private fun putQuery(query: ZipQuery): Unit = synchronized(this) {
        val zip = query.zip
        if (zip == null || zip.isEmpty()) {
            return
        }

        if (queries.isEmpty()) {
            activeZipTracker.defaultZip = zip
        }
        val queryLocName = query.locationName
        // For example, an existing entry for a zip with a name passes that name to a new nameless
        // query for the same zip.
        if ((queryLocName.isNullOrEmpty()) && queries.containsKey(zip)) {
            queries[zip]?.locationName.let {
                query.locationName = it ?: ""
            }
        }
        queries[zip] = query
        synchronized(this) {
            // A sixth distinct zip triggers trimming: the sorter picks five of the six values and
            // the map is rebuilt from them.
            if (queries.size > 5) {
                val topQueries = sorter.limitQueries(synchronized(this) {
                    queries.values
                }, 5)
                queries.clear()
                queries.putAll(topQueries)
            }
        }
    }

    override fun initialize() {
        // Clearing first means a repeated call reloads from storage instead of merging.
        queries.clear()
        if (!storage.hasNoSavedQueries) {
            queries.putAll(storage.loadZipQueries())
            timber.log.Timber.tag(LOG_TAG)
                .d("Initialized ZipQueries with ${queries.size} entries")
        } else {
            timber.log.Timber.tag(LOG_TAG).d("No saved ZipQueries. Initializing empty.")
        }
    }

    @Synchronized
    override fun remove(zip: String) {
        val item = queries.remove(zip)
        // Removing an unknown zip leaves storage untouched.
        if (item != null) {
            storage.saveZipQueries(queries)
        }
    }

    companion object
}
