package com.welredor.android

import com.welredor.android.common.WelredorParams

/**
 * Properties of a tracked event: string keys to strings, numbers, booleans, lists, nested
 * EventProperties or one of the enrichment placeholders below (filled in by the SDK before the
 * event is stored).
 */
class EventProperties internal constructor(
    internal val properties: Map<String, Any>,
) : WelredorParams {

    fun toBuilder(): Builder = Builder(LinkedHashMap(properties))

    /**
     * The properties as plain maps and lists, nested EventProperties included.
     */
    internal fun toMap(): Map<String, Any> = properties.mapValues { (_, value) -> plain(value) }

    /**
     * The properties with nested ones under dotted keys, e.g. {"a": {"b": 1}} gives {"a.b": 1}.
     */
    internal fun toFlattenedMap(): Map<String, Any?> = buildMap {
        properties.forEach { (key, value) ->
            if (value is EventProperties) value.toFlattenedMap().forEach { (inner, v) -> put("$key.$inner", v) }
            else put(key, plain(value))
        }
    }

    override fun equals(other: Any?): Boolean = other is EventProperties && other.properties == properties

    override fun hashCode(): Int = properties.hashCode()

    override fun toString(): String = "EventProperties($properties)"

    class Builder internal constructor(private val properties: LinkedHashMap<String, Any>) {
        constructor() : this(LinkedHashMap())

        fun with(key: String, value: Any): Builder = apply { properties[key] = value }

        fun build(): EventProperties = EventProperties(LinkedHashMap(properties))
    }

    /**
     * A value the SDK fills in while enriching the event.
     */
    class Enrichment internal constructor(private val name: String) {
        override fun toString(): String = name
    }

    companion object {
        @JvmField val ISP_INFO = Enrichment("ISP_INFO")
        @JvmField val GEO_INFO = Enrichment("GEO_INFO")
        @JvmField val IP_ADDRESS_HASH = Enrichment("IP_ADDRESS_HASH")
        @JvmField val ALCHEMY_CONCEPTS = Enrichment("ALCHEMY_CONCEPTS")
        @JvmField val ALCHEMY_ENTITIES = Enrichment("ALCHEMY_ENTITIES")
        @JvmField val ALCHEMY_ENTITY_NAMES = Enrichment("ALCHEMY_ENTITY_NAMES")
        @JvmField val ALCHEMY_KEYWORDS = Enrichment("ALCHEMY_KEYWORDS")
        @JvmField val ALCHEMY_TAXONOMY = Enrichment("ALCHEMY_TAXONOMY")
        @JvmField val ALCHEMY_TAXONOMY_LABELS = Enrichment("ALCHEMY_TAXONOMY_LABELS")
        @JvmField val ALCHEMY_DOCUMENT_EMOTION = Enrichment("ALCHEMY_DOCUMENT_EMOTION")
        @JvmField val ALCHEMY_DOCUMENT_SENTIMENT = Enrichment("ALCHEMY_DOCUMENT_SENTIMENT")

        /** Properties whose value is null are left out. */
        @JvmStatic
        fun from(vararg properties: Pair<String, Any?>): EventProperties {
            val map = LinkedHashMap<String, Any>()
            properties.forEach { (key, value) -> if (value != null) map[key] = value }
            return EventProperties(map)
        }

        /**
         * Merges left to right: a later key replaces an earlier one, except that two nested
         * EventProperties under the same key are merged too. Nulls are skipped.
         */
        @JvmStatic
        fun merge(vararg properties: EventProperties?): EventProperties = mergeAll(properties.asList())

        @JvmStatic
        @JvmName("mergeArray")
        fun merge(properties: Array<out EventProperties?>): EventProperties = mergeAll(properties.asList())

        private fun mergeAll(all: List<EventProperties?>): EventProperties {
            val merged = LinkedHashMap<String, Any>()
            for (next in all) {
                next ?: continue
                for ((key, value) in next.properties) {
                    val current = merged[key]
                    merged[key] = if (current is EventProperties && value is EventProperties) merge(current, value) else value
                }
            }
            return EventProperties(merged)
        }

        private fun plain(value: Any): Any = when (value) {
            is EventProperties -> value.toMap()
            is List<*> -> value.map { it?.let(::plain) }
            else -> value
        }
    }
}
