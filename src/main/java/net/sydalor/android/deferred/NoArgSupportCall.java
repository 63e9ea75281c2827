/*
 * Maps a selector to an argument-free call into the storage package, a fixed string, or an
 * executor, and returns that result from Function0.invoke. Selectors 0 to 22 call methods on r0,
 * r1, s0, t0, u1, v and x0. Selectors 23 to 28 return fixed strings. The default branch builds an
 * Executor from the coroutine IO dispatcher. The selector is set once in the constructor and is
 * the only state.
 */
package net.sydalor.android.deferred;

import com.braze.storage.r0;
import com.braze.storage.r1;
import com.braze.storage.s0;
import com.braze.storage.t0;
import com.braze.storage.u1;
import com.braze.storage.v;
import com.braze.storage.x0;
import com.welredor.android.lookalike.LookalikeDataProviderImpl;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;

import me.relex.largeimage.FrescoImageLoader;

public final class NoArgSupportCall implements Function0 {
    // Chooses which call or constant invoke() returns.
    public final int selector;

    public NoArgSupportCall(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // Any selector other than 0 to 28 reaches the default branch and gets an Executor rather
        // than a String, so callers must know which selector they built to cast the result.
        switch (this.selector) {
            case 0:
                return r0.a();
            case 1:
                return r1.d();
            case 2:
                return r1.a();
            case 3:
                return r1.b();
            case 4:
                return s0.h();
            case 5:
                return s0.i();
            case 6:
                return s0.j();
            case 7:
                return s0.f();
            case 8:
                return s0.d();
            case 9:
                return t0.b();
            case 10:
                return t0.a();
            case 11:
                return t0.d();
            case 12:
                return t0.e();
            case 13:
                return u1.k();
            case 14:
                return u1.d();
            case 15:
                return u1.e();
            case 16:
                return u1.f();
            case 17:
                return u1.i();
            case 18:
                return v.a();
            case 19:
                return v.b();
            case 20:
                return x0.a();
            case 21:
                return x0.b();
            case 22:
                return x0.d();
            case 23:
                LookalikeDataProviderImpl.Companion companion = LookalikeDataProviderImpl.Companion;
                // The returned value is the message text itself, not a logged or thrown error.
                return "Error fetching lookalike data";
            case 24:
                // Cases 24 to 28 return string literals, so repeated invokes on one instance yield
                // the same interned String object.
                return "Mouse.onExtendDrag";
            case 25:
                return "Mouse.onExtend";
            case 26:
                return "Mouse.onDragDone";
            case 27:
                return "Mouse.onStart";
            case 28:
                return "Touch.onDragStop";
            default:
                FrescoImageLoader.Companion companion2 = FrescoImageLoader.Companion_2;
                // ExecutorsKt.asExecutor adapts the IO CoroutineDispatcher to
                // java.util.concurrent.Executor, so tasks handed to its execute method are
                // dispatched through that dispatcher.
                return ExecutorsKt.asExecutor(Dispatchers.getIO());
        }
    }
}
