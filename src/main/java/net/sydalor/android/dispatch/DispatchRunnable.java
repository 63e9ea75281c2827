/*
 * Captures two objects and an int when built and, on run(), casts them according to kind and
 * forwards them to one of fifteen branches: DRM and media session callbacks, activity-result
 * dispatch, location status, profile-writer results, listener sets and future aggregation. Each
 * field is final, so the runnable keeps no state of its own. The only state it changes lives in
 * the objects it receives, such as the aggregator's input slots and delegate index in case 9 or
 * the listener flags in case 7. The caller must pair kind with objects of the types its branch
 * casts to, or run() throws ClassCastException.
 */
package net.sydalor.android.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Pair;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.browser.auth.AuthTabCallback;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.drm.DrmSessionEventListener;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.profileinstaller.DeviceProfileWriter;

import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.AbstractFuture;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.s;
import com.velsarix.android.appmessages.x;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

import net.sydalor.android.playback.SessionHandler;
import net.sydalor.android.source.MediaPeriodRef;
import net.sydalor.android.drm.FrameworkCallbacks;
import net.sydalor.android.location.LocationListenerHolder;
import net.sydalor.android.futures.FutureAggregator;
import net.sydalor.android.tasks2.DrmSessionHolder;
import net.sydalor.android.util.ListenerBroadcaster;

// Runs one of several deferred callbacks; kind selects which one.
public final class DispatchRunnable implements Runnable
{

    /**
     * Each branch casts first and second to its own types, so both must match the kind given to
     * the constructor.
     */
    public final Object first;
    /**
     * The int payload of each branch: a session state, request code, status, fix time, result
     * code, event flag, input index or navigation event, depending on kind.
     */
    public final int code;
    /**
     * Values 0 to 13 pick a case, and every other value, negative included, takes the default
     * branch.
     */
    public final int kind;
    public final Object second;


    /**
     * Takes the int before the second object, while the other constructor takes it after. Both
     * fill the same four fields, so the two orders build identical runnables.
     */
    public DispatchRunnable(Object first,int code,Object second,int kind) {
        this.kind=kind;
        this.first=first;
        this.code=code;
        this.second=second;
    }


    public DispatchRunnable(Object first, Object second,int code,int kind){

        this.kind=kind;
        this.first=first;
        this.second=second;
        this.code=code;

    }

    @Override
    public void run() {
        switch (kind) {

            case 0:
                FrameworkCallbacks.CallbackEntry entry=((FrameworkCallbacks.CallbackEntry)first);
                FrameworkCallbacks callbacks=(FrameworkCallbacks)second;
                int sessionState=code;
                callbacks.onSessionAcquired(entry.windowIndex,entry.periodInfo,sessionState);
                break;

            // Dispatches the synchronous result's value through the registry under request code
            // code.
            case 1:

                ((ComponentActivity$activityResultRegistry$1)first)
                        .dispatchResult(code, ((ActivityResultContract.SynchronousResult)second).getValue());
            break;

            case 2:
                ActivityResultRegistry registry =(ComponentActivity$activityResultRegistry$1)first;
                int requestCode =code;
                IntentSender.SendIntentException sendException=(IntentSender.SendIntentException)second;
                // Reports the failed send as a cancelled result. The Intent carries the
                // INTENT_SENDER_REQUEST action and the exception under the SEND_INTENT_EXCEPTION
                // extra, so the receiver can read it back from the result data.
                registry .dispatchResult(
                        requestCode, Activity.RESULT_CANCELED,
                        new Intent().setAction(
                                "androidx.activity.result.contract.action.INTENT_SENDER_REQUEST"
                        ).putExtra(
                                "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                sendException
                        )
                );
            break;


            case 3:
                LocationListenerHolder statusHolder =((LocationListenerHolder)first);
                Executor statusExecutor=(Executor)second;
                int status=code;
                // Identity check against the executor captured when this runnable was built. If
                // the holder now holds a different executor, the status update is dropped.
                if (statusHolder.executor == statusExecutor)
                    statusHolder.callback.onStatusChanged(status);
            break;


            case 4:
                androidx.core.location.c_2 fixTransport =((androidx.core.location.c_2)first);
                Executor fixExecutor=(Executor)second;
                int timeToFirstFix=code;
                // Same guard as case 3: the first-fix time is delivered only while the captured
                // executor is still the one stored on the transport object.
                if (fixTransport.b == fixExecutor)
                    fixTransport.a.onFirstFix(timeToFirstFix);
            break;

            case 5:
                DeviceProfileWriter writer=(DeviceProfileWriter)first;
                int resultCode=code;
                Object resultData=second;
                // Passes code as the result code and second, unchanged, as the result data.
                writer.c.onResultReceived(resultCode, resultData);
            break;


            case 6:
                x.a((PopupWindow)first,(Activity)second,code);
            break;


           case 7:
                CopyOnWriteArraySet<androidx.media3.common.util.c_2> holders=((CopyOnWriteArraySet<androidx.media3.common.util.c_2>)first);
                int eventFlag=code;
                ListenerSet.Event listenerEvent =(ListenerSet.Event)second;
                // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or removed
                // during invoke do not disturb this pass. Entries with d set are skipped. For the
                // rest, an eventFlag of -1 adds nothing to b, c becomes true and the event is
                // invoked on a.
                for (androidx.media3.common.util.c_2 listener : holders) {
                    if (!listener.d) {
                        if (eventFlag != -1) {
                            listener.b.add(eventFlag);
                        }
                        listener.c = true;
                        listenerEvent .invoke(listener.a);
                    }
                }
            break;

            case 8:
                s aggregate=(s)first;
                aggregate.n(code,(ListenableFuture)second);
            break;

            case 9:
                FutureAggregator aggregator=(FutureAggregator)first;
                ImmutableList delegates=(ImmutableList)second;
                int inputIndex=code;
                // Takes the input at index code and clears its slot. requireNonNull throws if the
                // slot was already cleared, so each index can be dispatched only once.
                ListenableFuture input = aggregator.inputFutures[inputIndex];
                input = Objects.requireNonNull(input);
                aggregator.inputFutures[inputIndex] = null;
                // Hands the input to the first delegate, from delegateIndex on, whose setFuture
                // accepts it; delegates that are already set return false and are passed over.
                // Example: delegateIndex 1, three delegates, delegate 1 already set, so delegate 2
                // accepts, recordCompletion runs and delegateIndex becomes 3.
                for (int i = aggregator.delegateIndex; i < delegates.size(); i++) {
                    if (((AbstractFuture)delegates.get(i)).setFuture(input)) {
                        aggregator.recordCompletion();
                        aggregator.delegateIndex = i + 1;
                        return;
                    }
                }
                // No delegate accepted, so later runs start at the end and their loop body never
                // executes.
                aggregator.delegateIndex = delegates.size();
            break;

            case 10:
                AuthTabCallback authCallback=(AuthTabCallback)first;
                int navigationEvent=code;
                Bundle extras=(Bundle)second;
                authCallback.onNavigationEvent(navigationEvent, extras);
            break;

            case 11:
                DrmSessionHolder sessionHolder=(DrmSessionHolder)first;
                Pair<Integer, MediaSource.MediaPeriodId> acquiredPeriod=(Pair<Integer, MediaSource.MediaPeriodId>)second;
              int acquiredState=code;
                // The pair's first element is the window index and its second is the period id,
                // forwarded with code as the session state.
                sessionHolder.owner.eventListener.onDrmSessionAcquired(acquiredPeriod.first, acquiredPeriod.second, acquiredState);
            break;

            case 12:
                DrmSessionEventListener.EventDispatcher dispatcher=(DrmSessionEventListener.EventDispatcher)first;
                DrmSessionEventListener drmListener=(DrmSessionEventListener)second;
                int dispatchState=code;
                // Unlike case 11, the window index and period id come from the dispatcher itself
                // rather than from a pair.
                drmListener.onDrmSessionAcquired(
                        dispatcher.windowIndex, dispatcher.mediaPeriodId, dispatchState);
            break;

            case 13:
                // Hands the whole dispatch, the int included, to ListenerBroadcaster instead of
                // looping here.
                ListenerBroadcaster.dispatchEvent((CopyOnWriteArraySet)first,code,(ListenerBroadcaster.Event)second);
            break;

            default:
                // Every unmatched kind lands here and is cast as a session-handler entry plus a
                // pair, so a wrong kind surfaces as a ClassCastException.
                SessionHandler.Entry forwarder=(SessionHandler.Entry)first;
                Pair<Integer, MediaPeriodRef.Info> periodPair=(Pair<Integer, MediaPeriodRef.Info>)second;
                int forwardedState=code;
                forwarder.owner.eventListener
                        .onSessionAcquired(periodPair.first, periodPair.second,forwardedState);
            break;

        }

    }



}
