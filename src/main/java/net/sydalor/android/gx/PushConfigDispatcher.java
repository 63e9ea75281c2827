/*
 * Turns a fixed PushSDK and list into a one-argument function over a PNECommConfig. The variant
 * routes the call to a static method on d_2: 0 goes to d, 1 to c, 2 to a, and any other value to
 * b. The argument is cast, so a non-null value of another type throws ClassCastException.
 */
package net.sydalor.android.gx;

import com.velsarix.android.PushSDK;
import com.velsarix.android.d_2;
import com.velsarix.android.models.PNECommConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PushConfigDispatcher implements Function1 {
    public final int variant;
    public final PushSDK sdk;
    public final List items;

    public PushConfigDispatcher(PushSDK pushSDK, List list, int variant) {
        this.variant = variant;
        this.sdk = pushSDK;
        this.items = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return d_2.d(this.sdk, this.items, (PNECommConfig) obj);
            case 1:
                return d_2.c(this.sdk, this.items, (PNECommConfig) obj);
            case 2:
                return d_2.a(this.sdk, this.items, (PNECommConfig) obj);
            default:
                return d_2.b(this.sdk, this.items, (PNECommConfig) obj);
        }
    }
}
