/*
 * Holds two logo strings and a text as mutable vars, unlike its sibling stubs.
 */
package com.elnefen.magnumapi.network.model.content.support

import java.io.Serializable

data class BrandingStub(
    var logo: String? = null,
    var logo_white: String? = null,
    var text: String? = null
): Serializable
