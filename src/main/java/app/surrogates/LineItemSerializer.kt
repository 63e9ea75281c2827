/*
 * Maps LineItem to and from LineItemSurrogate for kotlinx.serialization, turning the enum-typed
 * fields (priority, excluded slots, cap reset type, skip mode, out-of-view pause policy) into
 * integer codes and back. Deserialize decodes the surrogate first and then builds a LineItem, and
 * serialize does the reverse by building the surrogate and handing it to the surrogate's generated
 * serializer. All other fields are copied across as they are, so both directions must list the
 * same fields for a round trip to keep every value.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.AdViewabilityPolicy
import com.quadator.connatixplayersdk.external.models.ExcludedSlots
import com.quadator.connatixplayersdk.external.models.LineItem
import com.quadator.connatixplayersdk.external.models.LineItemAdBreakSettings
import com.quadator.connatixplayersdk.external.models.NonlinearLineItemSettings
import com.quadator.connatixplayersdk.external.models.Priority
import com.quadator.connatixplayersdk.external.models.ResetCapType
import com.quadator.connatixplayersdk.external.models.SkipMode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Custom serializer for [LineItem] that handles enum conversions and collection fields.
 */
object LineItemSerializer : KSerializer<LineItem> {
  /**
   * The descriptor is the surrogate's, so any format or schema tooling describes the integer-coded
   * shape, not LineItem's enum types.
   */
  override val descriptor: SerialDescriptor = LineItemSurrogate.serializer().descriptor

  override fun deserialize(decoder: Decoder): LineItem {
    val surrogate = decoder.decodeSerializableValue(LineItemSurrogate.serializer())
    // Each nullable enum code goes through fromInt only when present, so a missing field stays
    // null. excludedSlots converts each list element, so a null list stays null and an empty list
    // becomes an empty list.
    return LineItem(
      id = surrogate.id,
      title = surrogate.title,
      cpm = surrogate.cpm,
      url = surrogate.url,
      priority = surrogate.priority?.let { Priority.fromInt(it) },
      contentRequestCap = surrogate.contentRequestCap,
      contentImpressionCap = surrogate.contentImpressionCap,
      ignoreFilledRequests = surrogate.ignoreFilledRequests,
      excludedSlots = surrogate.excludedSlots?.map { ExcludedSlots.fromInt(it) },
      viewability = surrogate.viewability,
      sound = surrogate.sound,
      externalHlsFile = surrogate.externalHlsFile,
      externalMediaFile = surrogate.externalMediaFile,
      useVastUrlOnDemand = surrogate.useVastUrlOnDemand,
      timeBetweenRequests = surrogate.timeBetweenRequests,
      headerBidderTimeout = surrogate.headerBidderTimeout,
      resetRequestsCapTime = surrogate.resetRequestsCapTime,
      resetImpressionsCapTime = surrogate.resetImpressionsCapTime,
      resetCapType = surrogate.resetCapType?.let { ResetCapType.fromInt(it) },
      skipMode = surrogate.skipMode?.let { SkipMode.fromInt(it) },
      adBreakSettings = surrogate.adBreakSettings,
      pauseAdOutOfView = surrogate.pauseAdOutOfView?.let { AdViewabilityPolicy.fromInt(it) },
      nonlinearLineItemSettings = surrogate.nonlinearLineItemSettings,
      prebidJsBidParamsJSONString = surrogate.prebidJsBidParamsJSONString,
    )
  }

  override fun serialize(encoder: Encoder, value: LineItem) {
    // Writes each enum as its value property, so for example an excludedSlots list with two
    // entries becomes a list of their two integer codes in the same order.
    val surrogate = LineItemSurrogate(
      id = value.id,
      title = value.title,
      cpm = value.cpm,
      url = value.url,
      priority = value.priority?.value,
      contentRequestCap = value.contentRequestCap,
      contentImpressionCap = value.contentImpressionCap,
      ignoreFilledRequests = value.ignoreFilledRequests,
      excludedSlots = value.excludedSlots?.map { it.value },
      viewability = value.viewability,
      sound = value.sound,
      externalHlsFile = value.externalHlsFile,
      externalMediaFile = value.externalMediaFile,
      useVastUrlOnDemand = value.useVastUrlOnDemand,
      timeBetweenRequests = value.timeBetweenRequests,
      headerBidderTimeout = value.headerBidderTimeout,
      resetRequestsCapTime = value.resetRequestsCapTime,
      resetImpressionsCapTime = value.resetImpressionsCapTime,
      resetCapType = value.resetCapType?.value,
      skipMode = value.skipMode?.value,
      adBreakSettings = value.adBreakSettings,
      pauseAdOutOfView = value.pauseAdOutOfView?.value,
      nonlinearLineItemSettings = value.nonlinearLineItemSettings,
      prebidJsBidParamsJSONString = value.prebidJsBidParamsJSONString,
    )
    // Delegates the actual writing to the surrogate serializer, which matches the descriptor
    // declared above.
    encoder.encodeSerializableValue(LineItemSurrogate.serializer(), surrogate)
  }
}
