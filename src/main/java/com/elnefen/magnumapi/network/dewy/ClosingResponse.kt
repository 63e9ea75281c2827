/*
 * Groups institutions under a single letter; both the letter and the list may be null.
 */
package com.elnefen.magnumapi.network.dewy

import com.elnefen.magnumapi.network.model.content.weather.Institution

data class ClosingResponse(val letter: Char?, val institutions: List<Institution>?)
