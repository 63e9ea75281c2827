/*
 * Builds and caches one shared zip query repository, wiring storage and sorting to the injected
 * active zip tracker. The instance is created lazily on the first getInstance call. resetInstance
 * clears it, so the next call builds a fresh repository with new storage and sorter objects.
 */
package com.torneren.android.app.utils.location

import com.elnefen.magnumapi.network.gson.AppGson
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ZipQueriesFactory : KoinComponent {
    companion object {
        @Volatile
        private var instance: IZipQueryRepository? = null

        @JvmStatic
        fun getInstance(): IZipQueryRepository {
            // The volatile read skips the lock once an instance exists. The second null check
            // inside the lock stops two threads from both creating one.
            return instance ?: synchronized(this) {
                instance ?: ZipQueriesFactory().create().also { instance = it }
            }
        }

        @JvmStatic
        fun resetInstance() {
            synchronized(this) {
                instance = null
            }
        }
    }

    /**
     * Koin resolves this lazily on first access, so create needs an IActiveZipTracker definition
     * to be registered by then.
     */
    private val activeZipTracker: IActiveZipTracker by inject()

    fun create(): IZipQueryRepository {
        val storage = ZipQueryStorage(activeZipTracker, AppGson.CUSTOM)
        val sorter = ZipQuerySorter(activeZipTracker)

        return ZipQueries(storage, sorter, activeZipTracker)
    }
}
