/*
 * Converts AppSettings to and from the shape of AppSettingsSurrogate, so the wire format and
 * descriptor are the surrogate's. Decoding reads a whole surrogate through its generated
 * serializer and builds AppSettings from seven of its values. Serializing builds a surrogate from
 * eighteen values and writes the elements by hand in index order 0 to 17. Two boolean flags travel
 * as ints, and the connection type travels as its int value.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.AppSettings
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object AppSettingsSerializer : KSerializer<AppSettings> {
    /**
     * Reusing the surrogate's descriptor makes the element indices in serialize refer to the
     * surrogate's properties in declaration order, so those indices must keep matching that order.
     */
    override val descriptor: SerialDescriptor = AppSettingsSurrogate.Companion.serializer().descriptor

    override fun deserialize(decoder: Decoder): AppSettings {
        val surrogate = decoder.decodeSerializableValue(AppSettingsSurrogate.Companion.serializer())
        // Only the int 1 maps to true. For example, appPrivacyPolicy 1 gives hasPrivacyPolicy
        // true, while 0 or 2 gives false.
        return AppSettings(surrogate.domainURL, surrogate.storeURL, surrogate.appCategories, surrogate.appPrivacyPolicy == 1, surrogate.appIsPaid == 1, surrogate.appPageURL, surrogate.useContentOnlyDomain)
    }

    override fun serialize(encoder: Encoder, value: AppSettings) {
        var privacy: Int
        var isPaid: Int
        val composite: CompositeEncoder
        // Boolean flags are written as 0/1
        privacy = if (value.hasPrivacyPolicy) 1 else 0
        isPaid = if (value.isPaid) 1 else 0
        // The connection type is passed as its int value, or as null when AppSettings has none,
        // and null makes the element at index 17 be skipped.
        val surrogate = AppSettingsSurrogate(value.domainURL, value.storeURL, value.appCategories, privacy, isPaid, value.appPageURL, value.useContentOnlyDomain, value.usPrivacyString, value.cmp, value.tcf, value.gpp, value.deviceID, value.bundleID, value.appVersion, value.sdkVersion, value.reactNativeSdkVersion, value.flutterSdkVersion, value.connectionType?.value)
        // Every element written on the returned encoder has to fall between this call and
        // endStructure, or the structure is left unclosed.
        composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, surrogate.domainURL)
        composite.encodeStringElement(descriptor, 1, surrogate.storeURL)
        // appCategories is written as a list element through a string-list serializer rather than
        // as a single primitive.
        composite.encodeSerializableElement(descriptor, 2, ListSerializer(String.serializer()), surrogate.appCategories)
        composite.encodeIntElement(descriptor, 3, surrogate.appPrivacyPolicy)
        composite.encodeIntElement(descriptor, 4, surrogate.appIsPaid)
        composite.encodeStringElement(descriptor, 5, surrogate.appPageURL)
        // Optional fields are written only when present
        if (surrogate.useContentOnlyDomain != null) {
            composite.encodeBooleanElement(descriptor, 6, surrogate.useContentOnlyDomain)
        }
        if (surrogate.usPrivacyString != null) {
            composite.encodeStringElement(descriptor, 7, surrogate.usPrivacyString)
        }
        // The consent sections at indices 8 to 10 are written every time, unlike the optional
        // string fields around them.
        composite.encodeSerializableElement(descriptor, 8, GDPRInfo.Companion.serializer(), surrogate.cmp)
        composite.encodeSerializableElement(descriptor, 9, TCFInfo.Companion.serializer(), surrogate.tcf)
        composite.encodeSerializableElement(descriptor, 10, GppInfo.Companion.serializer(), surrogate.gpp)
        if (surrogate.deviceID != null) {
            composite.encodeStringElement(descriptor, 11, surrogate.deviceID)
        }
        if (surrogate.bundleID != null) {
            composite.encodeStringElement(descriptor, 12, surrogate.bundleID)
        }
        if (surrogate.appVersion != null) {
            composite.encodeStringElement(descriptor, 13, surrogate.appVersion)
        }
        if (surrogate.sdkVersion != null) {
            composite.encodeStringElement(descriptor, 14, surrogate.sdkVersion)
        }
        if (surrogate.reactNativeSdkVersion != null) {
            composite.encodeStringElement(descriptor, 15, surrogate.reactNativeSdkVersion)
        }
        if (surrogate.flutterSdkVersion != null) {
            composite.encodeStringElement(descriptor, 16, surrogate.flutterSdkVersion)
        }
        if (surrogate.connectionType != null) {
            composite.encodeIntElement(descriptor, 17, surrogate.connectionType)
        }
        // Closes the structure opened by beginStructure after the last optional element.
        composite.endStructure(descriptor)
    }
}
