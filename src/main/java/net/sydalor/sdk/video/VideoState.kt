/*
 * Playback states that listeners receive through onVideoStateChange.
 */
package net.sydalor.sdk.video

enum class VideoState {
    Init,
    Play,
    Pause,
    Finished,
    Buffering,
    Invalid
}
