package net.sydalor.sdk.video

/**
 * The modes for resizing the video
 */
enum class VideoResizeMode {
    /**
     * Fit and Fill are the only resize choices; no default is set here.
     */
    Fit,
    Fill,
}
