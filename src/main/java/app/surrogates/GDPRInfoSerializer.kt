/*
 * Converts GDPRInfo to and from kotlinx.serialization formats using a five-element descriptor in
 * which every element is optional and nullable. deserialize gathers elements either in fixed index
 * order or as the input names them, and leaves any absent one null. serialize writes only the
 * non-null elements unless the format asks for defaults. Because an absent element and a null one
 * decode alike, a GDPRInfo with all nulls round-trips through an empty structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The four members must agree on index order. AppSettingsSurrogateSerializer uses this object for
 * its cmp element and compares against GDPRInfo() when deciding whether to write it.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object GDPRInfoSerializer : GeneratedSerializer<GDPRInfo> {
    /**
     * All five elements are marked optional, so no key is required and an empty structure is valid
     * input.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.models.GDPRInfo", this, 5).apply {
        addElement("cmpPresent", true)
        addElement("subjectToGDPR", true)
        addElement("consentString", true)
        addElement("parsedPurposeConsents", true)
        addElement("parsedVendorConsents", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * No required-field check follows the reads, so any subset of keys, including none, yields a
     * GDPRInfo with the missing fields left null.
     */
    override fun deserialize(decoder: Decoder): GDPRInfo {
        return decoder.decodeStructure(descriptor) {
            // one bit per element index that was read
            var seen = 0
            var cmpPresent: Boolean? = null
            var subjectToGDPR: String? = null
            var consentString: String? = null
            var parsedPurposeConsents: String? = null
            var parsedVendorConsents: String? = null
            // Sequential formats supply all five elements in order, which matches seen = 31, that
            // is 2^5 − 1 with bits 0 to 4 set.
            if (decodeSequentially()) {
                cmpPresent = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), null)
                subjectToGDPR = decodeNullableSerializableElement(descriptor, 1, String.serializer(), null)
                consentString = decodeNullableSerializableElement(descriptor, 2, String.serializer(), null)
                parsedPurposeConsents = decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                parsedVendorConsents = decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
                // all 5 elements present
                seen = 31
            } else {
                var idx = 0
                loop@ while (idx != CompositeDecoder.DECODE_DONE) {
                    // An index above 4 reaches the else branch and throws SerializationException;
                    // a repeated key passes the earlier value to the element serializer.
                    idx = decodeElementIndex(descriptor)
                    when (idx) {
                        0 -> cmpPresent = decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), cmpPresent)
                        1 -> subjectToGDPR = decodeNullableSerializableElement(descriptor, idx, String.serializer(), subjectToGDPR)
                        2 -> consentString = decodeNullableSerializableElement(descriptor, idx, String.serializer(), consentString)
                        3 -> parsedPurposeConsents = decodeNullableSerializableElement(descriptor, idx, String.serializer(), parsedPurposeConsents)
                        4 -> parsedVendorConsents = decodeNullableSerializableElement(descriptor, idx, String.serializer(), parsedVendorConsents)
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw SerializationException("An unknown field for index $idx")
                    }
                    // Only real indices reach this line, because DECODE_DONE breaks first; reading
                    // keys 1 and 3, for example, leaves seen at 2 or 8 = 10.
                    seen = seen or (1 shl idx)
                }
            }
            // Every element is optional, so absent ones keep their null defaults.
            GDPRInfo(cmpPresent, subjectToGDPR, consentString, parsedPurposeConsents, parsedVendorConsents)
        }
    }

    /**
     * Each element is written only when non-null or when the format asks for defaults. Under
     * default settings GDPRInfo() therefore encodes as an empty structure, which is the same
     * default AppSettingsSurrogateSerializer compares cmp against before writing it.
     */
    override fun serialize(encoder: Encoder, value: GDPRInfo) {
        encoder.encodeStructure(descriptor) {
            if (this.shouldEncodeElementDefault(descriptor, 0) || value.cmpPresent != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    Boolean.serializer(),
                    value.cmpPresent
                )
            }
            // subjectToGDPR is carried as a nullable String rather than a Boolean, so its text is
            // written exactly as held.
            if (this.shouldEncodeElementDefault(descriptor, 1) || value.subjectToGDPR != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    1,
                    String.serializer(),
                    value.subjectToGDPR
                )
            }
            if (this.shouldEncodeElementDefault(descriptor, 2) || value.consentString != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    value.consentString
                )
            }
            if (this.shouldEncodeElementDefault(descriptor, 3) || value.parsedPurposeConsents != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    3,
                    String.serializer(),
                    value.parsedPurposeConsents
                )
            }
            if (this.shouldEncodeElementDefault(descriptor, 4) || value.parsedVendorConsents != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    value.parsedVendorConsents
                )
            }
        }
    }
}
