/*
 * Groups a list of Institution entries under a single Char letter.
 */
package com.elnefen.magnumapi.network.model.content.weather

import java.io.Serializable

data class Closing(
    val letter : Char,
    val institutions : List<Institution>
) : Serializable
