/*
 * Player command constants covering playback, volume, quality, advertising on and off, macros,
 * roll breaks, friendly obstructions, connection type, viewability and session data.
 */
package app.surrogates;

public enum PlayerCommand {
    PLAY,
    PAUSE,
    SET_VOLUME,
    GET_VOLUME,
    SET_QUALITY,
    GET_QUALITY,
    DISABLE_ADVERTISING,
    ENABLE_ADVERTISING,
    SET_MACROS,
    SET_PRE_ROLL_BREAK,
    SET_POST_ROLL_BREAK,
    ADD_FRIENDLY_OBSTRUCTION,
    REMOVE_FRIENDLY_OBSTRUCTION,
    GET_SESSION_DATA_CONFIG,
    UPDATE_CONNECTION_TYPE,
    GET_CONNECTION_TYPE,
    IS_VIEWABLE,
    GET_MACRO_VALUE,
    SET_LINE_ITEM_METADATA
}
