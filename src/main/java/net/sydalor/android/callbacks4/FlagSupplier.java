/*
 * Gathers many small stateless callbacks into one class, with the single kind field choosing the
 * behavior inside each interface method. The callbacks cover listener events, bundle
 * deserialization, ID3 frame filtering, rectangle inclusion tests for text, codec scoring and a
 * loudness pass-through. The caller creates an instance with the kind that fits the interface it
 * will use it as. Only the methods that switch on kind read it, so onFinished, accepts, evaluate
 * and onLoudnessParameterUpdate behave the same for every kind.
 */
package net.sydalor.android.callbacks4;

import android.os.Bundle;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.media3.exoplayer.mediacodec.LoudnessCodecController;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.extractor.metadata.id3.Id3Decoder;

import java.util.HashMap;

import net.sydalor.android.codec.Scorer;
import net.sydalor.android.events.CallbackResult;
import net.sydalor.android.events.ResultDispatcher;
import net.sydalor.android.metadata.FrameParser;
import net.sydalor.android.player.BundleEntity;
import net.sydalor.android.player.DeviceDetails;
import net.sydalor.android.player.MediaEntry;
import net.sydalor.android.player.MediaTimeline;
import net.sydalor.android.player.PlaybackParams;
import net.sydalor.android.player.PlayerEvents;
import net.sydalor.android.player.RatingValue;
import net.sydalor.android.player.StarScore;
import net.sydalor.android.player.TrackSet;
import net.sydalor.android.player.VideoPlayerCore;
import net.sydalor.android.util.EventFlags;
import net.sydalor.android.util.ListenerBroadcaster;

public final class FlagSupplier implements ListenerBroadcaster.Event, BundleEntity.Creator, FrameParser.FrameFilter,
        Id3Decoder.FramePredicate, ListenerBroadcaster.FinishedCallback, TextInclusionStrategy,
        LoudnessCodecController.LoudnessParameterUpdateListener, Scorer {
    /**
     * Selects the branch inside invoke, fromBundle, isIncluded and score. The explicit cases do
     * not overlap across methods, for example 3 to 12 for bundles and 17 to 18 for rectangles, and
     * each method's default branch takes every other value.
     */
    public final int kind;

    public FlagSupplier(int i) {
        this.kind = i;
    }

    /**
     * Casts an arbitrary object to the platform PerformancePoint type with no check, so a wrong
     * type throws ClassCastException at the call.
     */
    public static android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint toPerformancePoint(Object obj) {
        return (android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint) obj;
    }

    @Override // net.sydalor.android.util.ListenerBroadcaster.Event
    public final void invoke(Object obj) {
        int i = this.kind;
        PlayerEvents.Listener listener = (PlayerEvents.Listener) obj;
        // kind 0 notifies available commands, 1 reports a handled seek, and any other value
        // reports a rendered frame. The listener is cast before the switch, so a non-listener
        // argument fails for every kind.
        switch (i) {
            case 0:
                VideoPlayerCore.notifyAvailableCommands(listener);
                break;
            case 1:
                listener.onSeekHandled();
                break;
            default:
                listener.onFrameRendered();
                break;
        }
    }

    @Override // net.sydalor.android.util.ListenerBroadcaster.FinishedCallback
    public final void onFinished(Object obj, EventFlags flags) {
        // Ignores kind and hands the finished result and the collected flags straight to
        // ResultDispatcher; obj must be a CallbackResult.
        ResultDispatcher.dispatch((CallbackResult) obj, flags);
    }

    @Override // net.sydalor.android.metadata.FrameParser.FrameFilter
    public final boolean accepts(int i, int i2, int i3, int i4, int i5) {
        // Delegates to the default frame filter unchanged, whatever the kind.
        return FrameParser.defaultAccepts(i, i2, i3, i4, i5);
    }

    @Override // net.sydalor.android.player.BundleEntity.Creator
    public final BundleEntity fromBundle(Bundle bundle) {
        // kinds 3 to 12 each pick one type's fromBundle factory. Any other value, including 0 or
        // 17, builds a SubtitleConfig, so an instance made for another interface still returns an
        // object here instead of failing.
        switch (this.kind) {
            case 3:
                return DeviceDetails.fromBundle(bundle);
            case 4:
                return PlaybackParams.fromBundle(bundle);
            case 5:
                return RatingValue.fromBundle(bundle);
            case 6:
                return StarScore.fromBundle(bundle);
            case 7:
                return MediaTimeline.PeriodInfo.fromBundle(bundle);
            case 8:
                return MediaTimeline.WindowInfo.fromBundle(bundle);
            case 9:
                return TrackSet.TrackGroupInfo.fromBundle(bundle);
            case 10:
                return MediaEntry.fromBundle(bundle);
            case 11:
                return MediaEntry.ClipConfig.fromBundle(bundle);
            case 12:
                return MediaEntry.LiveConfig.fromBundle(bundle);
            default:
                return MediaEntry.SubtitleConfig.fromBundle(bundle);
        }
    }

    @Override // androidx.media3.extractor.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        // Accepts exactly two fixed four-value frame identifiers passed in i2 to i5. When i equals
        // 2 the fourth value i5 is not checked, so only the first three must match. For example,
        // i=2 with i2 to i4 matching the first identifier returns true whatever i5 is, while i=3
        // also needs i5 to match.
        return (i2 == 67 && i3 == 79 && i4 == 77 && (i5 == 77 || i == 2)) || (i2 == 77 && i3 == 76 && i4 == 76 && (i5 == 84 || i == 2));
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean isIncluded(Rect rect, Rect rect2) {
        // kind 17 accepts any overlap, and 18 requires rect to lie fully inside a non-empty rect2,
        // with shared edges allowed. Any other kind only requires the center of rect to lie in
        // rect2.
        switch (this.kind) {
            case 17:
                return rect.overlaps(rect2);
            case 18:
                // Worked case in left, top, right, bottom order: rect (10,10,20,20) inside rect2
                // (0,0,30,30) passes. rect (10,10,40,20) fails because its right edge 40 exceeds
                // 30, even though kind 17 would accept it as an overlap.
                return !rect2.isEmpty() && rect.getLeft() >= rect2.getLeft() && rect.getRight() <= rect2.getRight() && rect.getTop() >= rect2.getTop() && rect.getBottom() <= rect2.getBottom();
            default:
                return rect2.contains_k_4lQ0M(rect.getCenter_F1C5BW0());
        }
    }

    @Override // net.sydalor.android.codec.Scorer
    public final int score(Object obj) {
        switch (this.kind) {
            case 22:
                HashMap hashMap = MediaCodecUtil.a;
                MediaCodecInfo mediaCodecInfo = (MediaCodecInfo) obj;
                // Sums two penalties into a range of 0 to 3: software-only adds 2 and a non-vendor
                // codec adds 1. So a software-only, non-vendor codec scores 3, and a vendor codec
                // that is not software-only scores 0.
                return (mediaCodecInfo.softwareOnly ? 2 : 0) + (true ^ mediaCodecInfo.vendor ? 1 : 0);
            default:
                HashMap hashMap2 = MediaCodecUtil.a;
                MediaCodecInfo mediaCodecInfo2 = (MediaCodecInfo) obj;
                String str = mediaCodecInfo2.name;
                // Scores 1 when the name begins with either of the two literal prefixes and 0
                // otherwise. startsWith is case-sensitive, so a differently cased name scores 0.
                return (!str.startsWith("OMX.google") && !str.startsWith("c2.android")) ? 0 : 1;
        }
    }

    @Override // androidx.media3.exoplayer.mediacodec.LoudnessCodecController.LoudnessParameterUpdateListener
    public final Bundle onLoudnessParameterUpdate(Bundle bundle) {
        // Returns the same bundle unchanged, so no loudness parameters are altered.
        return bundle;
    }
}
