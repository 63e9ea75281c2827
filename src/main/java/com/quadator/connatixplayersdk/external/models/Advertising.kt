/*
 * Holds ad settings as one immutable value; every field is nullable, so an unset option stays
 * distinct from a set one, and copy() can change single options.
 */
package com.quadator.connatixplayersdk.external.models

import app.surrogates.AdvertisingSerializer
import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through AdvertisingSerializer instead of a generated serializer, so
 * that class, not these property names, sets the wire format.
 */
@Serializable(with = AdvertisingSerializer::class)
data class Advertising(
    val lineItems: List<LineItem>?,
    val blockSelvitoDemand: Boolean?,
    val timeBetweenAds: Int?,
    val macros: Map<String, String>?,
    val preRollBreak: Int?,
    val postRollBreak: Int?,
    val maxNumberOfMidRolls: Int?,
    val slidesBeforeFirstAd: Int?,
    val slidesBetweenAds: Int?,
    val timeBeforeFirstAd: Int?,
    val skipAdSettings: SkipAdSettings?,
    val adBreaks: List<AdBreak>?,
    val midRollOnlyOnLongContent: Boolean?,
    val nonlinearPlayerSettings: NonlinearPlayerSettings?,
    val disablePrefetch: Boolean?,
    val disableAdsInBackground: Boolean?,
    val disableImaAdSlotsPreload: Boolean?,
    val cuePoints: CuePointsSettings?
)
