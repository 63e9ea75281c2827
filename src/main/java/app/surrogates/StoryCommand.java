/*
 * Story command constants: get and set for position and layout, several getters, and a CTA-label
 * setter.
 */
package app.surrogates;

public enum StoryCommand {
    GET_STORY_POSITION,
    SET_STORY_POSITION,
    GET_STORY_ID,
    GET_STORY_TIMELINE,
    GET_LAYOUT,
    SET_LAYOUT,
    SET_CTA_LABEL,
    GET_STORY_METADATA,
    GET_API_CONFIG
}
