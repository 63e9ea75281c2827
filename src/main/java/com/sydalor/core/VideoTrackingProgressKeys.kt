/*
 * Groups four string-to-string-list maps, one per progress measure, each defaulting to empty so
 * missing serialized fields decode as empty maps.
 */
package com.sydalor.core

import kotlinx.serialization.Serializable

@Serializable
data class VideoTrackingProgressKeys(
	val percentile: Map<String, List<String>> = emptyMap(),
	val position: Map<String, List<String>> = emptyMap(),
	val continuous: Map<String, List<String>> = emptyMap(),
	val cumulative: Map<String, List<String>> = emptyMap(),
) {
	companion object
}
