/*
 * Defers a listener callback so it can run later, for example from a handler. It stores a
 * dispatcher, a listener, a LoadInfo and a MediaData. The mode picks deliverPrimary for 0,
 * deliverSecondary for 1 and deliverTertiary for any other value.
 */
package net.sydalor.android.deferred2;

import net.sydalor.android.mediasource.LoadInfo;
import net.sydalor.android.mediasource.MediaData;
import net.sydalor.android.mediasource.SourceEventListener;
import net.sydalor.android.mediasource.SourceInfo;

public final class TaskRunner implements Runnable {
    public final int mode;
    public final SourceEventListener.Dispatcher args;
    public final SourceEventListener owner;
    public final LoadInfo arg1;
    public final MediaData arg2;

    public TaskRunner(SourceEventListener.Dispatcher infoArg, SourceEventListener listener, LoadInfo loadInfo, MediaData mediaData, int modeArg) {
        mode = modeArg;
        args = infoArg;
        owner = listener;
        arg1 = loadInfo;
        arg2 = mediaData;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                // windowIndex and periodId are read from the dispatcher when run executes, not at
                // construction, so changes made to it in between are delivered.
                final int id = args.windowIndex;
                final SourceInfo.PeriodId msgArgs = args.periodId;
                // The load info and media data are passed exactly as given to the constructor, and
                // may be null if null was given.
                owner.deliverPrimary(id, msgArgs, arg1, arg2);
                break;
            }
            case 1: {
                final int id = args.windowIndex;
                final SourceInfo.PeriodId msgArgs = args.periodId;
                owner.deliverSecondary(id, msgArgs, arg1, arg2);
                break;
            }
            default: {
                final int id = args.windowIndex;
                final SourceInfo.PeriodId msgArgs = args.periodId;
                owner.deliverTertiary(id, msgArgs, arg1, arg2);
                break;
            }
        }
    }
}
