/*
 * Maps each RemoteMediaClient event to zero or more activity calls. A pending request sets the
 * loading text, status changes finish or refresh the activity, metadata calls m(), ad-break
 * changes call n(), and queue and preload changes are ignored.
 */
package net.sydalor.android.cast;

import com.google.android.gms.cast.framework.R;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

/**
 * A {@link RemoteMediaClient.Listener} that keeps the UI of {@link ExpandedControllerActivity}
 * in sync with the state of the remote media.
 */
 public final class RemoteMediaListener implements RemoteMediaClient.Listener {

     public final ExpandedControllerActivity activity;

     public RemoteMediaListener(ExpandedControllerActivity activity) {
         this.activity = activity;
     }

     @Override
     public final void onSendingRemoteMediaRequest() {
         activity.E.setText(activity.getResources().getString(R.string.cast_expanded_controller_loading));
     }

     @Override
     public final void onStatusUpdated() {
         RemoteMediaClient remoteMediaClient = activity.i();
         // With no client, or a client without a media session, the activity finishes only while W
         // is false.
         if (remoteMediaClient == null || !remoteMediaClient.hasMediaSession()) {
             if (!activity.W) {
                 activity.finish();
             }
         } else {
             // A live session resets W to false, so a later status with no session will finish the
             // activity. l() then runs before n().
             activity.W = false;
             activity.l();
             activity.n();
         }
     }

     @Override
     public final void onMetadataUpdated() {
         activity.m();
     }

     @Override
     public final void onQueueStatusUpdated() {
     }

     @Override
     public final void onPreloadStatusUpdated() {
     }

     @Override
     public final void onAdBreakStatusUpdated() {
         activity.n();
     }
 }
