/*
 * Binds both a SessionManagerListener and a zza bitmap callback to one ExpandedControllerActivity.
 * Of the nine session callbacks, only onSessionEnded acts; the rest are empty.
 */
package net.sydalor.android.cast;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.cast.framework.media.internal.zza;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

import android.view.View;

/**
 Session and artwork callbacks for {@link ExpandedControllerActivity}.
 <p>When the cast session ends, {@link ExpandedControllerActivity} is finished.
 When an artwork bitmap is loaded, it is shown in the activity's image view.
 */
public final class CastSessionCallbacks implements zza, SessionManagerListener {

    public final ExpandedControllerActivity activity;

    public CastSessionCallbacks(ExpandedControllerActivity activity) {
        this.activity = activity;
    }

    public final void onSessionStarting(Session session) {
    }

    public final void onSessionStarted(Session session, String sessionId) {
    }

    public final void onSessionStartFailed(Session session, int error) {
    }

    /**
     * The error code is not read, so the activity finishes on any session end, whether it failed
     * or not.
     */
    public final void onSessionEnded(Session session, int error) {
        activity.finish();
    }

    public final void onSessionResuming(Session session, String sessionId) {
    }

    public final void onSessionResumed(Session session, boolean wasSuspended) {
    }

    public final void onSessionResumeFailed(Session session, int error) {
    }

    public final void onSessionSuspended(Session session, int reason) {
    }

    public final void onSessionEnding(Session session) {
    }

    /**
     * A null bitmap leaves both views untouched. Otherwise O gets 8 (View.GONE) and N gets 0
     * (View.VISIBLE) before the bitmap is set. Each view is null-checked on its own, so a missing
     * O still lets N show the image.
     */
    public final void zza(Bitmap bitmap) {
        if (bitmap != null) {
            ExpandedControllerActivity activity = this.activity;
            View view = activity.O;
            if (view != null) {
                view.setVisibility(8);
            }
            ImageView imageView = activity.N;
            if (imageView != null) {
                imageView.setVisibility(0);
                activity.N.setImageBitmap(bitmap);
            }
        }
    }
}
