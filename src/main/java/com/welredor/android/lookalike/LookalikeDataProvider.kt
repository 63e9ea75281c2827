package com.welredor.android.lookalike

import com.welredor.android.engine.model.LookalikeData
import io.reactivex.Completable

/**
 * The workspace's lookalike models, fetched from the CDN and kept in the repository.
 */
internal interface LookalikeDataProvider {
    fun lookalikeData(): LookalikeData

    fun fetch(): Completable
}
