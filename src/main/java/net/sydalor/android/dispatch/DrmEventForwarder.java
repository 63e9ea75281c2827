/*
 * Adapts the platform MediaDrm event callback in one of two ways. Kind 0 posts the event code and
 * session id as a message to the event handler of the host that owns the callback. Any other kind
 * passes all five arguments to a media3 ExoMediaDrm listener, with the FrameworkMediaDrm wrapper
 * in place of the raw MediaDrm.
 */
package net.sydalor.android.dispatch;

import android.media.MediaDrm;
import android.os.Handler;

import androidx.media3.exoplayer.drm.ExoMediaDrm;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;

import net.sydalor.android.drm.DrmHandler;
import net.sydalor.android.drm.DrmSessionHost;
import net.sydalor.android.drm.DrmSessionManager;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {

    public final int kind;
    public final Object owner;
    public final Object listener;

    public DrmEventForwarder(int kind,Object owner,Object listener){
        this.kind=kind;
        this.owner=owner;
        this.listener=listener;
    }


    @Override
    public void onEvent(
            MediaDrm md, byte[] sessionId, int event, int extra, byte[] data) {
                switch (kind){

                    case 0:
                        DrmHandler drmHandler=((DrmHandler)owner);
                        DrmSessionManager.Callback  callback=(DrmSessionManager.Callback)listener;
                        Handler handler = ((DrmSessionHost.DrmEventListener)callback).owner.eventHandler;
                        // Only event and sessionId travel in the message, as what and obj; extra
                        // and data are not sent. Handling happens later on the handler's thread,
                        // not inside this callback.
                        handler.obtainMessage(event, sessionId).sendToTarget();
                        break;


                    default:
                        FrameworkMediaDrm mediaDrm=(FrameworkMediaDrm)owner;
                        ExoMediaDrm.OnEventListener eventListener=(ExoMediaDrm.OnEventListener)listener;
                        // Reports the wrapper rather than md, so the listener receives the media3
                        // type.
                        eventListener.onEvent(mediaDrm,sessionId,event,extra,data);
                        break;

                }


    }
}
