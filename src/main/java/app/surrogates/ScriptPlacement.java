/*
 * Two placement choices for a script: in the header or in the body.
 */
package app.surrogates;

public enum ScriptPlacement {
    SCRIPT_IN_HEADER,
    SCRIPT_IN_BODY
}
