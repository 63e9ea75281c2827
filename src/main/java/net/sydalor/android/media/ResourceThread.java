/*
 * Thread whose run() does one of three jobs picked by a type code. Type 0 drives a SimpleDecoder
 * loop. Type 1 sets an APSNetworkManager's a field and calls b.shutdown(), and any other type does
 * the same for ApsAsyncUtil. The argument is cast inside run(), so it must match the type.
 */
package net.sydalor.android.media;

import android.util.Log;

import androidx.media3.decoder.SimpleDecoder;

import com.amazon.aps.shared.util.APSNetworkManager;
import com.amazon.aps.shared.util.ApsAsyncUtil;

public final class ResourceThread extends Thread {
    public final Object argument;
    public final int type;

    /**
     * Only this constructor names the thread; the other leaves the default Thread name.
     */
    public ResourceThread(SimpleDecoder decoder) {
        super("ExoPlayer:SimpleDecoder");
        this.type = 0;
        this.argument = decoder;
    }

    public ResourceThread(Object resourceThread, int type) {
        super();
        this.type = type;
        this.argument = resourceThread;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                try {
                    SimpleDecoder decoder = (SimpleDecoder) argument;
                    // keeps decoding while a() reports more work
                    while (decoder.a()) {}
                    return;
                } catch (InterruptedException e) {
                    // An interrupt while decoding is rethrown unchecked, ending the thread with an
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
            case 1:
                // The cast sits outside the try here and in the default case, so a wrong argument
                // type throws ClassCastException instead of being logged.
                APSNetworkManager manager = (APSNetworkManager) argument;
                try {
                    manager.a = true;
                    Log.d("APSNetworkManager", "App is shutting down, terminating the thread executor");
                    manager.b.shutdown();
                    return;
                } catch (RuntimeException e) {
                    Log.e("APSNetworkManager", "Error in stopping the executor", e);
                    return;
                }
            default:
                ApsAsyncUtil util = (ApsAsyncUtil) argument;
                try {
                    util.a = true;
                    Log.d("ApsAsyncUtil", "App is shutting down, terminating the thread executor");
                    util.b.shutdown();
                    return;
                } catch (RuntimeException e) {
                    Log.e("ApsAsyncUtil", "Error in stopping the executor", e);
                    return;
                }
        }
    }
}
