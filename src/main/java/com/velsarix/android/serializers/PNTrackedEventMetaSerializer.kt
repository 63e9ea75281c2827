/*
 * Handles a tracked-event metadata object made of up to five optional nested sections. Writing
 * emits only the sections that are set, and reading goes through a JSON object key by key. Reading
 * works only with a JSON decoder and decodes each section separately. When a source section is
 * present, any other missing section is built from it or from defaults. The writer refers to
 * descriptor elements by index, so the two must keep the same order.
 */
package com.velsarix.android.serializers

import com.velsarix.android.models.PNTrackedEventApplication
import com.velsarix.android.models.PNTrackedEventMeta
import com.velsarix.android.models.PNTrackedEventSdk
import com.velsarix.android.models.PNTrackedEventSource
import com.velsarix.android.models.PNTrackedEventSystem
import com.velsarix.android.models.PNTrackedEventVersion

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonObject

object PNTrackedEventMetaSerializer : KSerializer<PNTrackedEventMeta> {
    /**
     * Indices 0 to 4 here are the indices serialize passes to encodeSerializableElement;
     * reordering elements without updating both would pair names with the wrong values.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("PNTrackedEventMeta") {
        element("application", PNTrackedEventApplication.serializer().descriptor, isOptional = true)
        element("system", PNTrackedEventSystem.serializer().descriptor, isOptional = true)
        element("sdk", PNTrackedEventSdk.serializer().descriptor, isOptional = true)
        element("event", PNTrackedEventVersion.serializer().descriptor, isOptional = true)
        element("source", PNTrackedEventSource.serializer().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): PNTrackedEventMeta {
        // The cast throws ClassCastException under a non-JSON format, and jsonObject throws when
        // the payload is not a JSON object.
        val json = (decoder as JsonDecoder).decodeJsonElement().jsonObject

        var application: PNTrackedEventApplication? = null
        var system: PNTrackedEventSystem? = null
        var sdk: PNTrackedEventSdk? = null
        var event: PNTrackedEventVersion? = null
        var source: PNTrackedEventSource? = null

        // Each section is decoded with the default Json configuration rather than the caller's
        // decoder settings, and any key outside the five known names aborts the whole read with a
        // SerializationException.
        for ((key, el) in json) {
            when (key) {
                "application" -> application = Json.decodeFromJsonElement(PNTrackedEventApplication.serializer(), el)
                "system" -> system = Json.decodeFromJsonElement(PNTrackedEventSystem.serializer(), el)
                "sdk" -> sdk = Json.decodeFromJsonElement(PNTrackedEventSdk.serializer(), el)
                "event" -> event = Json.decodeFromJsonElement(PNTrackedEventVersion.serializer(), el)
                "source" -> source = Json.decodeFromJsonElement(PNTrackedEventSource.serializer(), el)
                else -> throw SerializationException("$key is not a valid key ok d")
            }
        }

        // Sections missing from the payload are filled in from the source
        if (source != null) {
            // Without a source every absent section stays null; with one, application and event
            // come from their own create factories.
            if (application == null) application = PNTrackedEventApplication.create()
            // The system section copies the source's system name and model, with its version
            // converted to text.
            if (system == null) system = PNTrackedEventSystem(source.systemName, source.systemVersion.toString(), source.model)
            if (sdk == null) sdk = PNTrackedEventSdk(source.application, source.version, source.library, source.libraryVersion)
            if (event == null) event = PNTrackedEventVersion.create()
        }

        return PNTrackedEventMeta(application, system, sdk, event)
    }

    /**
     * Null sections are skipped rather than written as null, which the descriptor allows because
     * every element is marked optional.
     */
    override fun serialize(encoder: Encoder, value: PNTrackedEventMeta) {
        encoder.run {
            beginStructure(descriptor).apply {
                if (value.application != null) {
                    encodeSerializableElement(descriptor, 0, PNTrackedEventApplication.serializer(), value.application!!)
                }
                if (value.system != null) {
                    encodeSerializableElement(descriptor, 1, PNTrackedEventSystem.serializer(), value.system!!)
                }
                if (value.sdk != null) {
                    encodeSerializableElement(descriptor, 2, PNTrackedEventSdk.serializer(), value.sdk!!)
                }
                if (value.event != null) {
                    encodeSerializableElement(descriptor, 3, PNTrackedEventVersion.serializer(), value.event!!)
                }
                if (value.source != null) {
                    encodeSerializableElement(descriptor, 4, PNTrackedEventSource.serializer(), value.source!!)
                }
            }.endStructure(descriptor)
        }
    }
}
