/*
 * Adapts one RxJava Consumer class to many different receivers. The kind chosen at construction
 * picks a branch in accept, which casts receiver to the type that branch expects and hands it the
 * emitted value. Most branches just call invoke on the receiver. Kind 3 sorts a Throwable into a
 * report message, kind 6 routes through EventTrackerImpl.k, and kind 11 ignores the value and
 * lazily fills a Closeable on an ApplicationStateTrackerImpl under its lock. Kind and receiver
 * must agree, or the cast throws ClassCastException when the first value arrives rather than at
 * construction.
 */
package net.sydalor.android.alias;

import com.welredor.android.EventTrackerImpl;
import com.welredor.android.appstate.ApplicationStateTrackerImpl;
import com.welredor.android.internal.Sdk;
import com.welredor.android.lookalike.LookalikeDataProviderImpl;
import com.welredor.android.network.NetworkErrorHandlerImpl;
import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl;
import com.welredor.android.thirdparty.ThirdPartyDataProviderImpl;
import com.welredor.android.thirdparty.ThirdPartyDataUsagePublisher;
import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.Closeable;
import java.io.IOException;
import java.net.SocketException;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.callbacks.ResultCallback;
import net.sydalor.android.di.CompletableMapper;
import net.sydalor.android.di.TriggerSetupAction;
import net.sydalor.android.handlers.UpdateHandler;
import net.sydalor.android.lookalike.LookalikeCallback;
import net.sydalor.android.neterror.ErrorCallback;
import net.sydalor.android.network.NetworkCallback;
import net.sydalor.android.processing.ItemCollector;
import net.sydalor.android.processing.ItemProcessor;
import net.sydalor.android.thirdparty.EventProcessorCallback;
import net.sydalor.android.thirdparty.ProviderCallback;
import net.sydalor.android.thirdparty.RecorderCallback;
import net.sydalor.android.thirdparty.ThirdPartyCallback;
import net.sydalor.android.thirdparty.UsageCallback;
import net.sydalor.android.usage.UsagePublishCallback;

/**
 * RxJava consumer that forwards each value to the receiver selected by its kind.
 */
public final class DispatchingConsumer implements Consumer {
    /**
     * Branch selector, fixed at construction; 0 through 28 pick their own branches, and every
     * other value, negatives included, falls to the default RecorderCallback branch.
     */
    public final int kind;
    /**
     * Its runtime class must fit the cast made by the branch for kind; nothing checks this until
     * accept runs.
     */
    public final Object receiver;

    /**
     * Takes the receiver first and the kind second, the reverse of the field declaration order.
     */
    public DispatchingConsumer(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((ValueHandler) this.receiver).invoke(obj);
                return;
            case 1:
                ((MultiLambda) this.receiver).invoke(obj);
                return;
            case 2:
                ((TriggerSetupAction) this.receiver).invoke(obj);
                return;
            case 3: {
                Sdk sdk = (Sdk) this.receiver;
                // The value must be a Throwable here; every path below reports it and returns
                // without rethrowing, so the error stops at this consumer.
                Throwable th = (Throwable) obj;
                // Checked first, so an UndeliverableException is reported under its own message
                // even when its cause is a network error.
                if (th instanceof UndeliverableException) {
                    sdk.b().report("UndeliverableException. Ignoring: " + ((UndeliverableException) th).getMessage(), th);
                } else if (!(th instanceof IOException) && !(th instanceof SocketException)) {
                    // InterruptedException is not an IOException, so it lands in this inner
                    // branch; any other type, for example IllegalStateException, gets the global
                    // message.
                    if (th instanceof InterruptedException) {
                        sdk.b().report("InterruptedException. Ignoring: " + ((InterruptedException) th).getMessage(), th);
                    } else {
                        sdk.b().report("Global RXJava exception. Ignoring: " + th.getMessage(), th);
                    }
                } else {
                    // Reached for every IOException, SocketException included because it extends
                    // IOException, so the cast holds; a SocketException with message "reset" is
                    // reported as "Network exception. Ignoring: reset".
                    sdk.b().report("Network exception. Ignoring: " + ((IOException) th).getMessage(), th);
                }
                return;
            }
            case 4: {
                LookalikeCallback callback = (LookalikeCallback) this.receiver;
                // Reading the static Companion field initializes LookalikeDataProviderImpl if it
                // has not been initialized yet, before the callback runs.
                LookalikeDataProviderImpl.Companion companion = LookalikeDataProviderImpl.Companion;
                callback.invoke(obj);
                return;
            }
            // Same body as case 4; the two kinds behave identically.
            case 5: {
                LookalikeCallback callback = (LookalikeCallback) this.receiver;
                LookalikeDataProviderImpl.Companion companion = LookalikeDataProviderImpl.Companion;
                callback.invoke(obj);
                return;
            }
            case 6:
                // Passes both the receiver and the value to EventTrackerImpl.k instead of invoking
                // the receiver itself.
                EventTrackerImpl.k((CompletableMapper) this.receiver, obj);
                return;
            case 7:
                ((ResultCallback) this.receiver).invoke(obj);
                return;
            case 8:
                ((CompletableMapper) this.receiver).invoke(obj);
                return;
            case 9:
                ((CompletableMapper) this.receiver).invoke(obj);
                return;
            case 10:
                ((UpdateHandler) this.receiver).invoke(obj);
                return;
            case 11:
                // This branch ignores the emitted value; only the arrival of an item matters.
                ApplicationStateTrackerImpl applicationStateTrackerImpl = (ApplicationStateTrackerImpl) this.receiver;
                // Holding the tracker's monitor keeps the null check and the assignment of e
                // together, so two values arriving at once through this consumer don't both invoke
                // f.
                synchronized (applicationStateTrackerImpl) {
                    if (applicationStateTrackerImpl.e == null) {
                        Function0 function0 = applicationStateTrackerImpl.f;
                        // If f is null or returns null, e stays null, and the next value tries
                        // again.
                        applicationStateTrackerImpl.e = function0 != null ? (Closeable) function0.invoke() : null;
                    }
                }
                return;
            case 12:
                ((NetworkCallback) this.receiver).invoke(obj);
                return;
            case 13: {
                ErrorCallback callback = (ErrorCallback) this.receiver;
                // Same pattern as case 4: the Companion read initializes NetworkErrorHandlerImpl
                // first, and cases 13, 14 and 15 differ only in the callback type.
                NetworkErrorHandlerImpl.Companion companion = NetworkErrorHandlerImpl.Companion;
                callback.invoke(obj);
                return;
            }
            case 14: {
                ErrorCallback callback = (ErrorCallback) this.receiver;
                NetworkErrorHandlerImpl.Companion companion = NetworkErrorHandlerImpl.Companion;
                callback.invoke(obj);
                return;
            }
            case 15: {
                NetworkCallback callback = (NetworkCallback) this.receiver;
                NetworkErrorHandlerImpl.Companion companion = NetworkErrorHandlerImpl.Companion;
                callback.invoke(obj);
                return;
            }
            case 16:
                ((ItemProcessor) this.receiver).invoke(obj);
                return;
            case 17:
                ((ItemProcessor) this.receiver).invoke(obj);
                return;
            case 18:
                ((ItemCollector) this.receiver).invoke(obj);
                return;
            case 19:
                ((ItemCollector) this.receiver).invoke(obj);
                return;
            case 20:
                ((ResultCallback) this.receiver).invoke(obj);
                return;
            case 21:
                ((ItemProcessor) this.receiver).invoke(obj);
                return;
            case 22:
                ((ItemProcessor) this.receiver).invoke(obj);
                return;
            case 23:
                ((ItemProcessor) this.receiver).invoke(obj);
                return;
            case 24: {
                EventProcessorCallback callback = (EventProcessorCallback) this.receiver;
                // Cases 24 and 26 through the default branch repeat the Companion pattern for
                // their third-party classes.
                ThirdPartyDataEventProcessorImpl.Companion companion = ThirdPartyDataEventProcessorImpl.Companion;
                callback.invoke(obj);
                return;
            }
            case 25:
                ((ThirdPartyCallback) this.receiver).invoke(obj);
                return;
            case 26: {
                ProviderCallback callback = (ProviderCallback) this.receiver;
                ThirdPartyDataProviderImpl.Companion companion = ThirdPartyDataProviderImpl.Companion;
                callback.invoke(obj);
                return;
            }
            case 27: {
                UsagePublishCallback callback = (UsagePublishCallback) this.receiver;
                ThirdPartyDataUsagePublisher.Companion companion = ThirdPartyDataUsagePublisher.Companion;
                callback.invoke(obj);
                return;
            }
            case 28: {
                UsageCallback callback = (UsageCallback) this.receiver;
                ThirdPartyDataUsagePublisher.Companion companion = ThirdPartyDataUsagePublisher.Companion;
                callback.invoke(obj);
                return;
            }
            // Catches any kind not listed above, so a mistyped kind lands here and fails the
            // RecorderCallback cast unless the receiver happens to fit.
            default: {
                RecorderCallback callback = (RecorderCallback) this.receiver;
                ThirdPartyDataUsageRecorder.Companion companion = ThirdPartyDataUsageRecorder.Companion;
                callback.invoke(obj);
                return;
            }
        }
    }
}
