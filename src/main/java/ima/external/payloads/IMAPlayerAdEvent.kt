/*
 * Couples an AdCommand with the payload it applies to.
 */
package ima.external.payloads

data class IMAPlayerAdEvent(
   val type: AdCommand,
   val payload: ImaExternalPayload,
)
