/*
 * Turns JavaScript console errors from the player's WebView into typed exception callbacks, and
 * handles WebView fullscreen video. Each error-level message is paired with the oldest entry in
 * the player view's console listener queue. The type of the entry's callback and its command pick
 * an exception class, any command argument is rebuilt from the entry, and the entry is then
 * dropped so the next error pairs with the next pending request. For fullscreen, onShowCustomView
 * saves the activity's orientation and system UI flags, attaches the view over the decor view and
 * applies immersive flags. onHideCustomView detaches the view, restores the saved values and
 * notifies the WebView, so each show should be followed by a hide.
 */
package app.selvito.internal

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import app.surrogates.BaseApiExceptionCallback
import app.surrogates.ElementsApiExceptionCallback
import app.surrogates.PlayspaceApiExceptionCallback
import app.surrogates.PlayerCommand as BaseApiExceptionType
import app.surrogates.PlayerApiCommand as ElementsApiExceptionType
import app.surrogates.StoryCommand as PlayspaceApiExceptionType
import com.quadator.connatixplayersdk.external.exceptions.BaseAPIException
import com.quadator.connatixplayersdk.external.exceptions.ElementsAPIException
import com.quadator.connatixplayersdk.external.exceptions.PlayspaceAPIException

/**
 * Holds at most one fullscreen view at a time, and the fields below carry the state that
 * onShowCustomView sets and onHideCustomView restores and clears. The activity is looked up again
 * through BasePlayerView.findActivity on each call and is never kept in a field.
 */
internal class FullscreenChromeClient(private val playerView: BasePlayerView): WebChromeClient() {
    /**
     * Orientation that onHideCustomView puts back. It is set first in init and overwritten each
     * time a custom view is shown, and being public it can also be read or set from outside this
     * class.
     */
    var originalOrientation = 0
    /**
     * System UI flags of the decor view as they were before fullscreen, and 0
     * (SYSTEM_UI_FLAG_VISIBLE) when no activity, window or decor view is found.
     */
    private var originalSystemUiVisibility = 0
    /**
     * Non-null from a show until the next hide, and that is what makes a second onShowCustomView
     * call act as a hide.
     */
    private var customView: View? = null
    /**
     * The WebView's callback for the shown view, kept so that hide can report the view as gone and
     * then cleared so the report is made only once.
     */
    private var customViewCallback: CustomViewCallback? = null

    /**
     * Captures the starting state, so a hide that comes before any show restores the activity to
     * how it was when this client was built.
     */
    init {
        // With no activity the fallback is SCREEN_ORIENTATION_UNSPECIFIED, the value that leaves
        // the choice of orientation to the system.
        originalOrientation = BasePlayerView.findActivity(playerView, playerView.context)?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        // A null anywhere in the chain gives SYSTEM_UI_FLAG_VISIBLE, so a later restore clears all
        // flags.
        originalSystemUiVisibility = BasePlayerView.findActivity(playerView, playerView.context)?.window?.decorView?.systemUiVisibility ?: View.SYSTEM_UI_FLAG_VISIBLE
    }


    /**
     * The WebView draws this for a video element that has no poster of its own. A new 1x1
     * ARGB_8888 bitmap is returned in place of the WebView's built-in placeholder image.
     */
    override fun getDefaultVideoPoster(): Bitmap {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }

    /**
     * Returning true on every path marks each console message as handled, so the WebView does not
     * log it itself. Only ERROR-level messages reach the request queue, and other levels pass
     * straight through.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // A null message makes this comparison false. For an ERROR, the queue head is read as a
        // ConsoleListener, and an empty queue gives null, so the error reaches no callback and the
        // queue is left unchanged.
        if (consoleMessage?.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            (playerView.jsConsoleListenerQueue.items.firstOrNull() as ConsoleListener?)?.let { request ->
                val errorMessage = consoleMessage.message()

                // The same source name is the first argument of every exception built below,
                // whichever API family the request belongs to.
                val playerViewClassName = "InternalSelvitoPlayer"

                // if the request was API related
                // extract all the info we can for it and invoke the callback
                // with the caught exception
                when (val trackable = request.exceptionCallback) {
                    is BaseApiExceptionCallback -> {
                        // One branch per command. Getters pass only the source name and the
                        // console text, while several setters also pass back the argument rebuilt
                        // from request.firstParam.
                        when (trackable.type) {
                            // The callback is invoked through a safe call, so an entry with a null
                            // callback reports nothing but is still dropped at the end.
                            BaseApiExceptionType.PLAY -> trackable.callback?.invoke(
                                BaseAPIException.PlayJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            BaseApiExceptionType.PAUSE -> trackable.callback?.invoke(
                                BaseAPIException.PauseJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            // The volume is rebuilt by a round trip through text. A firstParam of
                            // 0.5 becomes "0.5" and then 0.5f, and a null firstParam gives -1f.
                            BaseApiExceptionType.SET_VOLUME -> trackable.callback?.invoke(
                                BaseAPIException.SetVolumeJSError(
                                    playerViewClassName,
                                    request.firstParam?.toString()?.toFloat()
                                        ?: -1f,
                                    errorMessage
                                )
                            )

                            // A getter has no argument to return, so this exception holds only the
                            // source name and the console text.
                            BaseApiExceptionType.GET_VOLUME -> trackable.callback?.invoke(
                                BaseAPIException.GetVolumeJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            // The quality is parsed the same way, but as an Int: a firstParam of
                            // 720 gives "720" and then 720, and null gives -1.
                            BaseApiExceptionType.SET_QUALITY -> trackable.callback?.invoke(
                                BaseAPIException.SetQualityJSError(
                                    playerViewClassName,
                                    request.firstParam?.toString()?.toInt()
                                        ?: -1,
                                    errorMessage
                                )
                            )

                            BaseApiExceptionType.GET_QUALITY -> trackable.callback?.invoke(
                                BaseAPIException.GetQualityJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            // The enable and disable advertising branches differ only in the
                            // exception class they build, and neither reads firstParam.
                            BaseApiExceptionType.DISABLE_ADVERTISING -> trackable.callback?.invoke(
                                BaseAPIException.DisableAdvertisingJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            BaseApiExceptionType.ENABLE_ADVERTISING -> trackable.callback?.invoke(
                                BaseAPIException.EnableAdvertisingJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            // The macros argument is passed back as the text form of firstParam,
                            // or as an empty string when firstParam is null.
                            BaseApiExceptionType.SET_MACROS -> trackable.callback?.invoke(
                                BaseAPIException.SetMacrosJSError(
                                    playerViewClassName,
                                    request.firstParam?.toString() ?: "",
                                    errorMessage
                                )
                            )

                            // The pre-roll and post-roll values are parsed like quality, as an Int
                            // from text, with -1 when firstParam is null.
                            BaseApiExceptionType.SET_PRE_ROLL_BREAK -> trackable.callback?.invoke(
                                BaseAPIException.SetPreRollBreakJSError(
                                    playerViewClassName,
                                    request.firstParam?.toString()?.toInt()
                                        ?: -1,
                                    errorMessage
                                )
                            )

                            BaseApiExceptionType.SET_POST_ROLL_BREAK -> trackable.callback?.invoke(
                                BaseAPIException.SetPostRollBreakJSError(
                                    playerViewClassName,
                                    request.firstParam?.toString()?.toInt()
                                        ?: -1,
                                    errorMessage
                                )
                            )

                            // No callback runs for these two commands, but the queue entry is
                            // still dropped afterwards, so they use up an error message just like
                            // the other commands.
                            BaseApiExceptionType.ADD_FRIENDLY_OBSTRUCTION, BaseApiExceptionType.REMOVE_FRIENDLY_OBSTRUCTION -> {
                                // these requests report no error callback
                            }

                            BaseApiExceptionType.GET_SESSION_DATA_CONFIG -> trackable.callback?.invoke(
                                BaseAPIException.GetSessionDataConfigJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            // The connection type is rebuilt as an Int from firstParam: 2 gives
                            // "2" and then 2, and null gives -1.
                            BaseApiExceptionType.UPDATE_CONNECTION_TYPE -> trackable.callback?.invoke(
                                BaseAPIException.UpdateConnectionTypeJSError(
                                    playerViewClassName,
                                    request.firstParam?.toString()?.toInt()
                                        ?: -1,
                                    errorMessage
                                )
                            )

                            BaseApiExceptionType.GET_CONNECTION_TYPE -> trackable.callback?.invoke(
                                BaseAPIException.GetConnectionTypeJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            BaseApiExceptionType.IS_VIEWABLE -> trackable.callback?.invoke(
                                BaseAPIException.IsViewableJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            BaseApiExceptionType.GET_MACRO_VALUE -> trackable.callback?.invoke(
                                BaseAPIException.GetMacroValueJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            BaseApiExceptionType.SET_LINE_ITEM_METADATA -> trackable.callback?.invoke(
                                BaseAPIException.SetLineItemMetadataJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )
                        }
                    }

                    is ElementsApiExceptionCallback -> {
                        // All Elements branches pass only the source name and the message, except
                        // TOGGLE_SUBTITLES and UPDATE_JS_QUERY_TARGETING, which also return their
                        // argument.
                        when (trackable.type) {
                            ElementsApiExceptionType.GET_PLAYER_TYPE -> trackable.callback?.invoke(
                                ElementsAPIException.GetPlayerTypeJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.GET_PLAYLIST_ID -> trackable.callback?.invoke(
                                ElementsAPIException.GetPlaylistIdJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.GET_PLAYLIST_DETAILS -> trackable.callback?.invoke(
                                ElementsAPIException.GetPlaylistDetailsJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.SET_PLAYLIST_DETAILS -> trackable.callback?.invoke(
                                ElementsAPIException.SetPlaylistDetailsJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.GET_VIDEO_DETAILS -> trackable.callback?.invoke(
                                ElementsAPIException.GetVideoDetailsJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.SET_VIDEO_POSITION -> trackable.callback?.invoke(
                                ElementsAPIException.SetVideoPositionJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.GET_API_CONFIG -> trackable.callback?.invoke(
                                ElementsAPIException.GetApiConfigJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.TRACK_CUSTOM_CLICK -> trackable.callback?.invoke(
                                ElementsAPIException.TrackCustomClickJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.GET_VIDEO_CURRENT_POSITION -> trackable.callback?.invoke(
                                ElementsAPIException.GetVideoCurrentPositionJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.GET_VIDEO_DURATION -> trackable.callback?.invoke(
                                ElementsAPIException.GetVideoDurationJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.GET_VIDEO_INDEX -> trackable.callback?.invoke(
                                ElementsAPIException.GetVideoIndexJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.SET_VIDEO_INDEX -> trackable.callback?.invoke(
                                ElementsAPIException.SetVideoIndexJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.SET_AUTO_QUALITY -> trackable.callback?.invoke(
                                ElementsAPIException.SetAutoQualityJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            // Only an exception is reported here. The custom view state of this
                            // client changes only through onShowCustomView and onHideCustomView.
                            ElementsApiExceptionType.TOGGLE_FULLSCREEN -> trackable.callback?.invoke(
                                ElementsAPIException.ToggleFullscreenJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            // toBoolean gives true only for the text "true" in any letter case. A
                            // firstParam of true or "TRUE" gives true, while "yes" or null gives
                            // false.
                            ElementsApiExceptionType.TOGGLE_SUBTITLES -> trackable.callback?.invoke(
                                ElementsAPIException.ToggleSubtitlesJSError(
                                    playerViewClassName,
                                    request.firstParam?.toString()?.toBoolean() ?: false,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.GET_SUBTITLES -> trackable.callback?.invoke(
                                ElementsAPIException.GetSubtitlesJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.SET_SUBTITLE -> trackable.callback?.invoke(
                                ElementsAPIException.SetSubtitleJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.GET_VIDEO_AVAILABLE_QUALITIES -> trackable.callback?.invoke(
                                ElementsAPIException.GetAvailableQualitiesJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.LOAD_EXTERNAL_MEDIA -> trackable.callback?.invoke(
                                ElementsAPIException.LoadExternalMediaJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.SET_SIZE -> trackable.callback?.invoke(
                                ElementsAPIException.SetSizeJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.GET_SIZE -> trackable.callback?.invoke(
                                ElementsAPIException.GetSizeJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.TOGGLE_FULLSCREEN_BUTTON -> trackable.callback?.invoke(
                                ElementsAPIException.ToggleFullscreenButtonJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.PREV_VIDEO -> trackable.callback?.invoke(
                                ElementsAPIException.PrevVideoJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.NEXT_VIDEO -> trackable.callback?.invoke(
                                ElementsAPIException.NextVideoJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.DISABLE_ADS_IN_BACKGROUND -> trackable.callback?.invoke(
                                ElementsAPIException.DisableAdsInBackgroundJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.ENABLE_ADS_IN_BACKGROUND -> trackable.callback?.invoke(
                                ElementsAPIException.EnableAdsInBackgroundJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            // The targeting argument is passed back as text, or as an empty string
                            // when firstParam is null.
                            ElementsApiExceptionType.UPDATE_JS_QUERY_TARGETING -> trackable.callback?.invoke(
                                ElementsAPIException.UpdateJsQueryTargetingJSError(
                                    playerViewClassName,
                                    request.firstParam?.toString() ?: "",
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.REMOVE_JS_QUERY_TARGETING -> trackable.callback?.invoke(
                                ElementsAPIException.RemoveJsQueryTargetingJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            ElementsApiExceptionType.UPDATE_DYNAMIC_CUE_POINTS -> trackable.callback?.invoke(
                                ElementsAPIException.UpdateDynamicCuePointsJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                        }
                    }

                    is PlayspaceApiExceptionCallback -> {
                        // Playspace commands. Only SET_CTA_LABEL passes arguments back, and the
                        // comment beside it explains how they are read.
                        when (trackable.type) {
                            PlayspaceApiExceptionType.GET_STORY_POSITION -> trackable.callback?.invoke(
                                PlayspaceAPIException.GetStoryPositionJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            PlayspaceApiExceptionType.SET_STORY_POSITION -> trackable.callback?.invoke(
                                PlayspaceAPIException.SetStoryPositionJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            PlayspaceApiExceptionType.GET_STORY_ID -> trackable.callback?.invoke(
                                PlayspaceAPIException.GetStoryIdJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            PlayspaceApiExceptionType.GET_STORY_TIMELINE -> trackable.callback?.invoke(
                                PlayspaceAPIException.GetStoryTimelineJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            PlayspaceApiExceptionType.GET_LAYOUT -> trackable.callback?.invoke(
                                PlayspaceAPIException.GetLayoutJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            PlayspaceApiExceptionType.SET_LAYOUT -> trackable.callback?.invoke(
                                PlayspaceAPIException.SetLayoutJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            // This is the only callback that reads both request.firstParam and
                            // request.secondParam. A null value gives -1 and a null label gives an empty
                            // string.
                            PlayspaceApiExceptionType.SET_CTA_LABEL -> trackable.callback?.invoke(
                                PlayspaceAPIException.SetCtaLabelJSError(
                                    playerViewClassName,
                                    request.firstParam?.toString()?.toInt() ?: -1,
                                    request.secondParam?.toString() ?: "",
                                    errorMessage
                                )
                            )

                            PlayspaceApiExceptionType.GET_STORY_METADATA -> trackable.callback?.invoke(
                                PlayspaceAPIException.GetStoryMetadataJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )

                            // GET_API_CONFIG appears in both the Elements and the Playspace
                            // families. The callback class matched in the outer when decides which
                            // exception class is built.
                            PlayspaceApiExceptionType.GET_API_CONFIG -> trackable.callback?.invoke(
                                PlayspaceAPIException.GetApiConfigJSError(
                                    playerViewClassName,
                                    errorMessage
                                )
                            )
                        }
                    }
                }

                // Removing the head makes the next ERROR pair with the next request. This runs
                // whenever a head entry existed, even when its callback matched none of the three
                // classes or its command reports nothing, so each such error uses up exactly one
                // entry.
                playerView.jsConsoleListenerQueue.dropOldest()
            }
        }
        return true
    }

    /**
     * If the custom view is currently being shown then calling this will
     * remove it and restore the window back to its original form.
     */
    override fun onHideCustomView() {
        // Looked up again rather than stored, so the hide acts on the activity that the player
        // view currently resolves to.
        val activity = BasePlayerView.findActivity(playerView, playerView.context)

        // The cast is a safe cast. If there is no activity or the decor view is not a FrameLayout,
        // the removal is skipped, but the state below is still reset.
        val decorView = activity?.window?.decorView as? FrameLayout

        decorView?.removeView(customView)

        // Cleared before the restore so that the next onShowCustomView treats the client as idle
        // and attaches its view instead of hiding.
        customView = null

        // Puts back the flags saved by onShowCustomView, or by init if no show came first, which
        // removes the immersive flags set on show.
        activity?.window?.decorView?.systemUiVisibility = originalSystemUiVisibility

        // Restores the orientation saved at show time, which undoes any orientation request made
        // while the view was fullscreen.
        activity?.requestedOrientation = originalOrientation

        // Called after the window is restored, to tell the WebView that its custom view has been
        // dismissed.
        customViewCallback?.onCustomViewHidden()

        // Cleared so that a repeated hide does not notify the same callback a second time.
        customViewCallback = null
    }

    /**
     * Shows the custom view by hiding the window contents or dismisses it if the view is already displayed.
     *
     * @param view View to be shown
     * @param callback Callback to be executed on dismiss
     */
    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // Resolved before the toggle check, but only used on the show path below.
        val activity = BasePlayerView.findActivity(playerView, playerView.context)

        // This makes the method a toggle. A show while a view is already up hides that view, and
        // the view and callback passed to this call are not kept.
        if (customView != null) {
            onHideCustomView()

            return
        }

        // Stored even when no activity is found, so the next show call will take the hide branch.
        customView = view

        // Saved before the immersive flags are applied below. In the other order, hide would
        // restore the fullscreen flags instead of the originals.
        originalSystemUiVisibility = activity?.window?.decorView?.systemUiVisibility ?: View.SYSTEM_UI_FLAG_VISIBLE

        // The orientation is only recorded here and not changed by this method, so hide can put
        // back whatever is current at this moment.
        originalOrientation = activity?.requestedOrientation ?: ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED

        customViewCallback = callback

        val decorView = activity?.window?.decorView as? FrameLayout

        // LayoutParams(-1, -1) means MATCH_PARENT in both directions. Added as the last child, the
        // view covers the whole decor view and draws over the activity's content.
        decorView?.addView(customView, FrameLayout.LayoutParams(-1, -1))

        // Hides the status bar (FULLSCREEN) and the navigation bar (HIDE_NAVIGATION), and
        // IMMERSIVE keeps them hidden while the user touches the view until they swipe in from an
        // edge. The assignment replaces the previous flags rather than adding to them.
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}
