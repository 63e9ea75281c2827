/*
 * Pairs a player API command with an optional handler that receives an ElementsAPIException.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException

data class ElementsApiExceptionCallback (val type: PlayerApiCommand, val callback: ((playerException: ElementsAPIException) -> Unit)?) :
    Trackable
