/*
 * Holds header, body and script text, with the script placed in the body by default.
 */
package app.surrogates

data class HTMLStruct(
    val headerContent: String,
    val bodyContent: String,
    val script: String,
    val mode: ScriptPlacement = ScriptPlacement.SCRIPT_IN_BODY,
)
