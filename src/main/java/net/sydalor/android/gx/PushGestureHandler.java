/*
 * Adapts one Function1 callback to the three-argument Function3 shape, and the variant chooses how
 * the arguments are read. Variant 0 passes the callback, a String, an Integer unboxed to int and a
 * second String to x.a, and returns that result. Variant 1 reads pointer changes and an offset and
 * reports the second change's position, boxed as an Offset, to the callback. Any other variant
 * passes the first argument, cast to Throwable, to the callback.
 */
package net.sydalor.android.gx;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

import com.velsarix.android.x;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class PushGestureHandler implements Function3 {
    public final int variant;
    public final Function1 callback;

    public PushGestureHandler(Function1 function1, int variant) {
        this.variant = variant;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int variant = this.variant;
        Function1 function1 = this.callback;
        switch (variant) {
            case 0:
                String str = (String) obj;
                // Unboxing obj2 throws NullPointerException if it is null.
                return x.a(function1, str, ((Integer) obj2).intValue(), (String) obj3);
            case 1:
                PointerInputChange change = (PointerInputChange) obj;
                PointerInputChange currentChange = (PointerInputChange) obj2;
                Offset offset = (Offset) obj3;
                float dragConstant = DragGestureDetectorKt.a;
                function1.invoke(Offset.box_impl(currentChange.getPosition_F1C5BW0()));
                return Unit.INSTANCE;
            default:
                Throwable throwable = (Throwable) obj;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                AtomicIntegerFieldUpdater updater = CancellableContinuationImpl.d;
                function1.invoke(throwable);
                return Unit.INSTANCE;
        }
    }
}
