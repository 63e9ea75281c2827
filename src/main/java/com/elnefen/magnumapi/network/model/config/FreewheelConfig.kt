/*
 * Root config: nests FreeWheelFireTVConfig beside seven nullable strings; everything defaults to
 * null, so an empty instance is valid and readers must null-check each property.
 */
package com.elnefen.magnumapi.network.model.config

import java.io.Serializable

data class FreewheelConfig(
	val firetv: FreeWheelFireTVConfig? = null,
	val publica_url_firetv: String? = null,
	val publica_url_androidphone: String? = null,
	val cs_admanager_firetv: String? = null,
	val ss_admanager_firetv: String? = null,
	val androidphone_vast: String? = null,
	val firetv_vast: String? = null,
	val firetv_vmap: String? = null
) : Serializable
