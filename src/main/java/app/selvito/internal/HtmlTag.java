/*
 * Seven HTML tag kinds, whose constants carry no data beyond their ordinal.
 */
package app.selvito.internal;

public enum HtmlTag {
    TITLE_TAG,
    H1_TAG,
    P_TAG,
    DIV_TAG,
    GENERIC_SCRIPT_TAG,
    PLAYER_SCRIPT_TAG,
    RENDER_SCRIPT_TAG;

    HtmlTag() {
    }
}
