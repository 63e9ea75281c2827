/*
 * Converts AppSettingsSurrogate to and from any kotlinx.serialization format, element by element,
 * against an 18-element descriptor whose indices drive both directions. deserialize reads every
 * element in index order when the decoder allows it. Otherwise it loops over whatever indices the
 * input names and marks each one in a bit mask. It then checks the six required bits and fills
 * cmp, tcf and gpp with fresh default objects when they are absent. serialize always writes the
 * six required elements, and writes an optional one only when it differs from its default or the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.surrogates

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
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
 * descriptor, childSerializers, deserialize and serialize must give each element the same index,
 * so inserting or reordering an element means changing all four together.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object AppSettingsSurrogateSerializer: GeneratedSerializer<AppSettingsSurrogate> {
    /**
     * The names are the keys read and written, and the boolean marks an element optional. Indices
     * 0 to 5 are required and 6 to 17 optional, which the 0x3f mask in deserialize and the
     * unconditional writes in serialize rely on. The count 18 must match the number of addElement
     * calls.
     */
    override val descriptor = PluginGeneratedSerialDescriptor("com.quadator.connatixplayersdk.internal.models.AppSettingsSurrogate", this, 18).apply {
        addElement("domainURL", false)
        addElement("storeURL", false)
        addElement("appCategories", false)
        addElement("appPrivacyPolicy", false)
        addElement("appIsPaid", false)
        addElement("appPageURL", false)
        addElement("useContentOnlyDomain", true)
        addElement("usPrivacyString", true)
        addElement("cmp", true)
        addElement("tcf", true)
        addElement("gpp", true)
        addElement("deviceID", true)
        addElement("bundleID", true)
        addElement("appVersion", true)
        addElement("sdkVersion", true)
        addElement("reactNativeSdkVersion", true)
        addElement("flutterSdkVersion", true)
        addElement("connectionType", true)
    }

    /**
     * Gives one serializer per element in index order. It must stay in step with the serializers
     * used in deserialize and serialize, including MacroSerializer at index 9.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            ListSerializer(String.serializer()),
            Int.serializer(),
            Int.serializer(),
            String.serializer(),
            Boolean.serializer().nullable,
            String.serializer().nullable,
            GDPRInfoSerializer,
            MacroSerializer,
            GppInfoSerializer,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable
        )
    }

    /**
     * Collects each element into a local and builds the surrogate once the structure ends; the
     * seen mask is checked before the non-null assertions run.
     */
    override fun deserialize(decoder: Decoder): AppSettingsSurrogate {
        return decoder.decodeStructure(descriptor) {
            // one bit per element index that was read
            var seen = 0
            var domainURL: String? = null
            var storeURL: String? = null
            var appCategories: List<String>? = null
            // The two Int elements start at 0 rather than null; a missing one never slips through
            // as 0 because it fails the required check.
            var appPrivacyPolicy: Int = 0
            var appIsPaid: Int = 0
            var appPageURL: String? = null
            var useContentOnlyDomain: Boolean? = null
            var usPrivacyString: String? = null
            var cmp: GDPRInfo? = null
            var tcf: TCFInfo? = null
            var gpp: GppInfo? = null
            var deviceID: String? = null
            var bundleID: String? = null
            var appVersion: String? = null
            var sdkVersion: String? = null
            var reactNativeSdkVersion: String? = null
            var flutterSdkVersion: String? = null
            var connectionType: Int? = null
            
            // Only formats that promise every element in descriptor order take this branch, so
            // each index is read exactly once, with no previous value.
            if (decodeSequentially()) {
                domainURL = decodeStringElement(descriptor, 0)
                storeURL = decodeStringElement(descriptor, 1)
                appCategories = decodeSerializableElement(descriptor, 2, ListSerializer(String.serializer()), null)
                appPrivacyPolicy = decodeIntElement(descriptor, 3)
                appIsPaid = decodeIntElement(descriptor, 4)
                appPageURL = decodeStringElement(descriptor, 5)
                useContentOnlyDomain = decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), null)
                usPrivacyString = decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
                cmp = decodeSerializableElement(descriptor, 8, GDPRInfoSerializer, null)
                tcf = decodeSerializableElement(descriptor, 9, MacroSerializer, null)
                gpp = decodeSerializableElement(descriptor, 10, GppInfoSerializer, null)
                deviceID = decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
                bundleID = decodeNullableSerializableElement(descriptor, 12, String.serializer(), null)
                appVersion = decodeNullableSerializableElement(descriptor, 13, String.serializer(), null)
                sdkVersion = decodeNullableSerializableElement(descriptor, 14, String.serializer(), null)
                reactNativeSdkVersion = decodeNullableSerializableElement(descriptor, 15, String.serializer(), null)
                flutterSdkVersion = decodeNullableSerializableElement(descriptor, 16, String.serializer(), null)
                connectionType = decodeNullableSerializableElement(descriptor, 17, Int.serializer(), null)
                // all 18 elements present
                seen = 262143
            } else {
                // Otherwise the format names elements as it meets them, in any order and possibly
                // skipping some. The 262143 above is 2^18 − 1, the same mask this loop builds if
                // all 18 arrive.
                var idx = 0
                loop@ while (idx != CompositeDecoder.DECODE_DONE) {
                    // decodeElementIndex returns the descriptor index of the next key, or
                    // DECODE_DONE at the end; an index outside 0..17 falls to the else branch and
                    // throws SerializationException.
                    idx = decodeElementIndex(descriptor)
                    when (idx) {
                        0 -> domainURL = decodeStringElement(descriptor, idx)
                        1 -> storeURL = decodeStringElement(descriptor, idx)
                        // These branches pass the value read so far, so a repeated key reaches the
                        // element serializer together with the earlier value.
                        2 -> appCategories = decodeSerializableElement(descriptor, idx, ListSerializer(String.serializer()), appCategories)
                        3 -> appPrivacyPolicy = decodeIntElement(descriptor, idx)
                        4 -> appIsPaid = decodeIntElement(descriptor, idx)
                        5 -> appPageURL = decodeStringElement(descriptor, idx)
                        6 -> useContentOnlyDomain = decodeNullableSerializableElement(descriptor, idx, Boolean.serializer(), useContentOnlyDomain)
                        7 -> usPrivacyString = decodeNullableSerializableElement(descriptor, idx, String.serializer(), usPrivacyString)
                        8 -> cmp = decodeSerializableElement(descriptor, idx, GDPRInfoSerializer, cmp)
                        9 -> tcf = decodeSerializableElement(descriptor, idx, MacroSerializer, tcf)
                        10 -> gpp = decodeSerializableElement(descriptor, idx, GppInfoSerializer, gpp)
                        11 -> deviceID = decodeNullableSerializableElement(descriptor, idx, String.serializer(), deviceID)
                        12 -> bundleID = decodeNullableSerializableElement(descriptor, idx, String.serializer(), bundleID)
                        13 -> appVersion = decodeNullableSerializableElement(descriptor, idx, String.serializer(), appVersion)
                        14 -> sdkVersion = decodeNullableSerializableElement(descriptor, idx, String.serializer(), sdkVersion)
                        15 -> reactNativeSdkVersion = decodeNullableSerializableElement(descriptor, idx, String.serializer(), reactNativeSdkVersion)
                        16 -> flutterSdkVersion = decodeNullableSerializableElement(descriptor, idx, String.serializer(), flutterSdkVersion)
                        17 -> connectionType = decodeNullableSerializableElement(descriptor, idx, Int.serializer(), connectionType)
                        CompositeDecoder.DECODE_DONE -> break@loop
                        else -> throw SerializationException("An unknown field for index $idx")
                    }
                    // Only real indices reach this line, because DECODE_DONE breaks first; reading
                    // indices 0 and 5, for example, gives 1 or 32 = 33.
                    seen = seen or (1 shl idx)
                }
            }
            
            // The first six elements are required; cmp, tcf and gpp default to empty objects.
            if (seen and 0x3f != 0x3f) throwMissingFieldException(seen, 0x3f, descriptor)
            // The !! assertions cannot fail here, because the mask check guarantees that indices
            // 0, 1, 2 and 5 were decoded by non-null reads. Worked case: with appPageURL (bit 32)
            // missing, seen and 0x3f is 31, not 63, so the exception is thrown before this call.
            AppSettingsSurrogate(
                domainURL!!,
                storeURL!!,
                appCategories!!,
                appPrivacyPolicy,
                appIsPaid,
                appPageURL!!,
                useContentOnlyDomain,
                usPrivacyString,
                cmp ?: GDPRInfo(),
                tcf ?: TCFInfo(),
                gpp ?: GppInfo(),
                deviceID,
                bundleID,
                appVersion,
                sdkVersion,
                reactNativeSdkVersion,
                flutterSdkVersion,
                connectionType
            )
        }
    }

    /**
     * Writes elements in index order: the six required ones unconditionally and each optional one
     * only when needed, so with default settings a null optional field produces no key.
     */
    override fun serialize(encoder: Encoder, value: AppSettingsSurrogate) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.domainURL)
            encodeStringElement(descriptor, 1, value.storeURL)
            encodeSerializableElement(descriptor, 2, ListSerializer(String.serializer()), value.appCategories)
            encodeIntElement(descriptor, 3, value.appPrivacyPolicy)
            encodeIntElement(descriptor, 4, value.appIsPaid)
            encodeStringElement(descriptor, 5, value.appPageURL)
            // shouldEncodeElementDefault lets the format force defaults out, as JSON does when
            // configured to encode defaults; otherwise a null useContentOnlyDomain is skipped and
            // decodes back to null.
            if (this.shouldEncodeElementDefault(descriptor, 6) || value.useContentOnlyDomain != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    6,
                    Boolean.serializer(),
                    value.useContentOnlyDomain
                )
            }
            if (this.shouldEncodeElementDefault(descriptor, 7) || value.usPrivacyString != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    7,
                    String.serializer(),
                    value.usPrivacyString
                )
            }
            // cmp, tcf and gpp default to freshly built instances rather than null. The element is
            // omitted only when the value is equal to GDPRInfo(), TCFInfo() or GppInfo(), which
            // relies on their equality.
            if (this.shouldEncodeElementDefault(descriptor, 8) || value.cmp != GDPRInfo()) {
                encodeSerializableElement(descriptor, 8, GDPRInfoSerializer, value.cmp)
            }
            if (this.shouldEncodeElementDefault(descriptor, 9) || value.tcf != TCFInfo()) {
                // Index 9 is written with MacroSerializer, the same serializer deserialize reads
                // it with, so the two sides must change together.
                encodeSerializableElement(descriptor, 9, MacroSerializer, value.tcf)
            }
            if (this.shouldEncodeElementDefault(descriptor, 10) || value.gpp != GppInfo()) {
                encodeSerializableElement(descriptor, 10, GppInfoSerializer, value.gpp)
            }
            // Indices 11 to 17 follow the same rule: each is written when non-null or when the
            // format asks for defaults, and read back as null when omitted.
            if (this.shouldEncodeElementDefault(descriptor, 11) || value.deviceID != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.deviceID)
            }
            if (this.shouldEncodeElementDefault(descriptor, 12) || value.bundleID != null) {
                encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.bundleID)
            }
            if (this.shouldEncodeElementDefault(descriptor, 13) || value.appVersion != null) {
                encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.appVersion)
            }
            if (this.shouldEncodeElementDefault(descriptor, 14) || value.sdkVersion != null) {
                encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.sdkVersion)
            }
            if (this.shouldEncodeElementDefault(descriptor, 15) || value.reactNativeSdkVersion != null) {
                encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.reactNativeSdkVersion)
            }
            if (this.shouldEncodeElementDefault(descriptor, 16) || value.flutterSdkVersion != null) {
                encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.flutterSdkVersion)
            }
            // A written 0 stays distinct from an absent connectionType, which decodes to null.
            if (this.shouldEncodeElementDefault(descriptor, 17) || value.connectionType != null) {
                encodeNullableSerializableElement(descriptor, 17, Int.serializer(), value.connectionType)
            }
        }
    }
}
