/*
 * Defers one of four key or session notifications to a FrameworkCallbacks owner. The entry's
 * window index and period info are read only when run() executes. Kind picks keys loaded (0),
 * restored (1) or removed (2), and any other value reports a released session. No int payload is
 * carried, so each call passes just the two entry fields.
 */
package net.sydalor.android.dispatch;

import net.sydalor.android.source.MediaPeriodRef;
import net.sydalor.android.drm.FrameworkCallbacks;

public final class ResultDispatchRunnable implements Runnable
{

     public final FrameworkCallbacks.CallbackEntry entry;
     public final FrameworkCallbacks owner;
     public final int kind;

    /**
     * Arguments come in the order entry, owner, kind. The entry must be non-null by the time run()
     * reads its fields.
     */
    public ResultDispatchRunnable(FrameworkCallbacks.CallbackEntry entry,FrameworkCallbacks owner,int kind){
        this.kind=kind;
        this.entry=entry;
        this.owner=owner;

    }

    @Override
    public void run() {

        switch (kind){

            case 0:
                {
                    FrameworkCallbacks.CallbackEntry current=entry;
                    int windowIndex=current.windowIndex;
                    MediaPeriodRef.Info periodInfo=current.periodInfo;
                    owner.onKeysLoaded(windowIndex,periodInfo);
                    break;
                }

            case 1:
                {
                    FrameworkCallbacks.CallbackEntry current=entry;
                    int windowIndex=current.windowIndex;
                    MediaPeriodRef.Info periodInfo=current.periodInfo;
                    owner.onKeysRestored(windowIndex,periodInfo);
                    break;
                }

            case 2:
                {
                    FrameworkCallbacks.CallbackEntry current=entry;
                    int windowIndex=current.windowIndex;
                    MediaPeriodRef.Info periodInfo=current.periodInfo;
                    owner.onKeysRemoved(windowIndex,periodInfo);
                    break;
                }

            // Any kind outside 0 to 2, negative included, reports a released session.
            default:
                {
                    FrameworkCallbacks.CallbackEntry current=entry;
                    int windowIndex=current.windowIndex;
                    MediaPeriodRef.Info periodInfo=current.periodInfo;
                    owner.onSessionReleased(windowIndex,periodInfo);
                    break;
                }

        }

    }

}
