/*
 * Enriches event properties for two call sites, selected by kind. With kind 0 the input is a whole
 * EventProperties object, which goes to enricher.a with both sources and comes back as a Maybe.
 * With any other kind the input is one map entry. Its value decides whether EventEnricherImpl.b,
 * enricher.a or PropertyEnricher handles it, or whether the entry is returned untouched as a
 * key/value pair. Both sources are passed on to whichever enrichment call is chosen.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.EventProperties
import com.welredor.android.event.EventEnricherImpl
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import net.sydalor.android.keys.KeyedValueMapper
import net.sydalor.android.sync.MappingAdapter
import net.sydalor.android.tasks.MappingFunction

class Mapper(
    private val enricher: EventEnricherImpl,
    private val defaultSource: Maybe<Any>,
    private val alchemySource: Maybe<Any>,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? {
        when (this.kind) {
            0 -> {
                return this.enricher.a(
                    it as EventProperties,
                    this.defaultSource,
                    this.alchemySource
                ).toMaybe()
            }
            else -> {
                // The key must be a String, or the cast throws ClassCastException.
                val entry = it as Map.Entry<*, *>
                val str = entry.key as String
                val value = entry.value
                // Each listed constant selects its own MappingFunction for EventEnricherImpl.b.
                // ISP_INFO, GEO_INFO and IP_ADDRESS_HASH read from defaultSource, and the ALCHEMY
                // constants read from alchemySource. These equality checks run before the is
                // EventProperties test, so a value matching a constant never reaches the generic
                // enrichment further down.
                if (value == EventProperties.ISP_INFO) {
                    return EventEnricherImpl.b(
                        str,
                        this.defaultSource,
                        MappingFunction(9)
                    )
                } else if (value == EventProperties.GEO_INFO) {
                    return EventEnricherImpl.b(
                        str,
                        this.defaultSource,
                        MappingFunction(11)
                    )
                } else if (value == EventProperties.IP_ADDRESS_HASH) {
                    return EventEnricherImpl.b(
                        str,
                        this.defaultSource,
                        MappingFunction(12)
                    )
                } else if (value == EventProperties.ALCHEMY_CONCEPTS) {
                    return EventEnricherImpl.b(
                        str,
                        this.alchemySource,
                        MappingFunction(13)
                    )
                } else if (value == EventProperties.ALCHEMY_ENTITIES) {
                    return EventEnricherImpl.b(
                        str,
                        this.alchemySource,
                        MappingFunction(14)
                    )
                } else if (value == EventProperties.ALCHEMY_KEYWORDS) {
                    return EventEnricherImpl.b(
                        str,
                        this.alchemySource,
                        MappingFunction(15)
                    )
                } else if (value == EventProperties.ALCHEMY_TAXONOMY) {
                    return EventEnricherImpl.b(
                        str,
                        this.alchemySource,
                        MappingFunction(16)
                    )
                } else if (value == EventProperties.ALCHEMY_DOCUMENT_EMOTION) {
                    return EventEnricherImpl.b(
                        str,
                        this.alchemySource,
                        MappingFunction(17)
                    )
                } else if (value == EventProperties.ALCHEMY_DOCUMENT_SENTIMENT) {
                    return EventEnricherImpl.b(
                        str,
                        this.alchemySource,
                        MappingFunction(18)
                    )
                } else if (value == EventProperties.ALCHEMY_TAXONOMY_LABELS) {
                    return EventEnricherImpl.b(
                        str,
                        this.alchemySource,
                        MappingFunction(19)
                    )
                } else if (value == EventProperties.ALCHEMY_ENTITY_NAMES) {
                    return EventEnricherImpl.b(
                        str,
                        this.alchemySource,
                        MappingFunction(10)
                    )
                } else if (value is EventProperties) {
                    return this.enricher.a(
                        value,
                        this.defaultSource,
                        this.alchemySource
                    ).map(
                        MappingAdapter(
                            KeyedValueMapper(str, 6),
                            8
                        )
                    ).toMaybe()
                } else if (value is List<*>) {
                    return (Observable.fromIterable(value)
                        .flatMapSingle(
                            PropertyEnricher(this.enricher, this.defaultSource, this.alchemySource)
                        ).toList() as Single<*>).map(
                        MappingAdapter(
                            KeyedValueMapper(
                                str,
                                7
                            ), 9
                        )
                    ).toMaybe()
                } else {
                    return Maybe.just(Pair(str, value))
                }
            }
        }
    }
}
