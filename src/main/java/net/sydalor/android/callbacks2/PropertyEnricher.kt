/*
 * Lifts one list element into a Single for flatMapSingle, enriching it through enricher.a when it
 * is EventProperties.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.EventProperties
import com.welredor.android.event.EventEnricherImpl
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function

class PropertyEnricher(
    private val enricher: EventEnricherImpl,
    private val defaultSource: Maybe<Any>,
    private val alchemySource: Maybe<Any>
) : Function<Any, Single<*>> {
    override fun apply(it: Any): Single<*> {
        // Values that are not EventProperties are wrapped unchanged, so mixed lists keep their
        // plain entries.
        return if (it !is EventProperties) {
            Single.just(it)
        } else this.enricher.a(
            it as EventProperties,
            this.defaultSource,
            this.alchemySource
        )
    }
}
