/*
 * Adapts a Kotlin function to an RxJava Consumer so it can receive emitted items: accept passes
 * each item to the wrapped function's invoke and discards the return value. The type code chosen
 * at construction only selects which concrete class function is cast to before the call. Because
 * invoke is reached through virtual dispatch, every branch runs the same function.invoke, and the
 * cast only checks at run time that function really is of that class. A function of the wrong
 * class for its code makes accept throw ClassCastException before invoke runs.
 */
package net.sydalor.android.rxconsumers;

import com.welredor.android.engine.StateSyncManager;
import com.welredor.android.event.SegmentEventProcessorImpl;
import com.welredor.android.event.SessionIdProviderImpl;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import net.sydalor.android.alias.AliasExpiryScheduler;
import net.sydalor.android.cache.CacheStoreAction;
import net.sydalor.android.callbacks.CallbackDispatcher;
import net.sydalor.android.config.ConfigFetcher;
import net.sydalor.android.config.ConfigFunction;
import net.sydalor.android.callbacks2.AggregatorCallback;
import net.sydalor.android.callbacks2.IdentityCallback;
import net.sydalor.android.eventcallbacks.ResultMapper;
import net.sydalor.android.callbacks2.SessionEndCallback;
import net.sydalor.android.callbacks2.SessionIdCallback;
import net.sydalor.android.mapping.Mapper;
import net.sydalor.android.markers.MarkerRefreshCallback;
import net.sydalor.android.sync.CompletableMapper;
import net.sydalor.android.sync.ConfigCallback;
import net.sydalor.android.sync.ErrorCallback;
import net.sydalor.android.sync.StateCallback;

public final class FunctionConsumer implements Consumer {
    /**
     * Must match the class of function: 0 CacheStoreAction, 1 ConfigFetcher, 2
     * MarkerRefreshCallback, 3 ConfigFunction, and so on down the switch. Codes above 27 or below
     * 0 fall to the default branch.
     */
    public final int type;
    public final Function1 function;

    public FunctionConsumer(Function1 function, int type) {
        super();
        this.type = type;
        this.function = function;
    }

    /**
     * Nothing is caught here, so a failed cast or an exception thrown by invoke leaves accept and
     * reaches whatever RxJava code called it.
     */
    @Override
    public void accept(Object data) {
        switch (type) {
            case 0:
                ((CacheStoreAction) function).invoke(data);
                break;
            case 1:
                ((ConfigFetcher) function).invoke(data);
                break;
            case 2:
                ((MarkerRefreshCallback) function).invoke(data);
                break;
            case 3:
                ((ConfigFunction) function).invoke(data);
                break;
            // Codes 4 and 5 both expect an ErrorCallback and behave identically.
            case 4:
                ((ErrorCallback) function).invoke(data);
                break;
            case 5:
                ((ErrorCallback) function).invoke(data);
                break;
            // Codes 6, 8, 13 and 14 all expect a CompletableMapper, and 7 and 10 both expect a
            // ConfigCallback.
            case 6:
                StateSyncManager.Companion companion = StateSyncManager.Companion;
                ((CompletableMapper) function).invoke(data);
                break;
            case 7:
                StateSyncManager.Companion companion2 = StateSyncManager.Companion;
                ((ConfigCallback) function).invoke(data);
                break;
            case 8:
                StateSyncManager.Companion companion3 = StateSyncManager.Companion;
                ((CompletableMapper) function).invoke(data);
                break;
            // Codes 9, 21, 22 and 25 all take a CallbackDispatcher, so any of them fits such a
            // function.
            case 9:
                StateSyncManager.Companion companion4 = StateSyncManager.Companion;
                ((CallbackDispatcher) function).invoke(data);
                break;
            case 10:
                StateSyncManager.Companion companion5 = StateSyncManager.Companion;
                ((ConfigCallback) function).invoke(data);
                break;
            case 11:
                StateSyncManager.Companion companion6 = StateSyncManager.Companion;
                ((StateCallback) function).invoke(data);
                break;
            // Codes 12 and 17 both take a Mapper.
            case 12:
                StateSyncManager.Companion companion7 = StateSyncManager.Companion;
                ((Mapper) function).invoke(data);
                break;
            case 13:
                StateSyncManager.Companion companion8 = StateSyncManager.Companion;
                ((CompletableMapper) function).invoke(data);
                break;
            case 14:
                StateSyncManager.Companion companion9 = StateSyncManager.Companion;
                ((CompletableMapper) function).invoke(data);
                break;
            case 15:
                ((AggregatorCallback) function).invoke(data);
                break;
            case 16:
                ((IdentityCallback) function).invoke(data);
                break;
            case 17:
                ((Mapper) function).invoke(data);
                break;
            // Codes 18, 19 and 20 share ResultMapper, and 23 and 24 share SessionEndCallback.
            case 18:
                ((ResultMapper) function).invoke(data);
                break;
            case 19:
                ((ResultMapper) function).invoke(data);
                break;
            case 20:
                ((ResultMapper) function).invoke(data);
                break;
            case 21:
                ((CallbackDispatcher) function).invoke(data);
                break;
            case 22:
                ((CallbackDispatcher) function).invoke(data);
                break;
            case 23:
                ((SessionEndCallback) function).invoke(data);
                break;
            case 24:
                ((SessionEndCallback) function).invoke(data);
                break;
            case 25:
                SegmentEventProcessorImpl.Companion companion10 = SegmentEventProcessorImpl.Companion;
                ((CallbackDispatcher) function).invoke(data);
                break;
            case 26:
                SessionIdProviderImpl.Companion companion11 = SessionIdProviderImpl.Companion;
                ((SessionIdCallback) function).invoke(data);
                break;
            // Code 27 and the default branch both expect an AliasExpiryScheduler, so 27, 28 and
            // any negative code behave the same.
            case 27:
                ((AliasExpiryScheduler) function).invoke(data);
                break;
            default:
                ((AliasExpiryScheduler) function).invoke(data);
                break;
        }
    }
}
