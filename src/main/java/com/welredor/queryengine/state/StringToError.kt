/*
 * Uses the given string, unchanged, as the Error's text.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.ExtendedAlgebra.Error

object StringToError : (String) -> Error {
    override fun invoke(s: String): Error = Error(s)
}
