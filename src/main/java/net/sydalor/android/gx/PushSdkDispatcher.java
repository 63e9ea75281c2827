/*
 * Turns a fixed PushSDK into a one-argument function, and the variant picks both the static call
 * and the argument type. Variant 0 takes a Boolean for PushSDK.a. Variants 1 and 2 take a
 * PNApplicationConfig for PushSDK.a and PushSDK.Companion.a. Variants 3 and 4 call Y.a with a
 * PNApplicationConfig or a Throwable. Variant 5 and any other value pass a PNECommConfig to d_2.b
 * and d_2.a.
 */
package net.sydalor.android.gx;

import com.velsarix.android.PushSDK;
import com.velsarix.android.Y;
import com.velsarix.android.d_2;
import com.velsarix.android.models.PNApplicationConfig;
import com.velsarix.android.models.PNECommConfig;

import kotlin.jvm.functions.Function1;

public final class PushSdkDispatcher implements Function1 {
    public final int variant;
    public final PushSDK sdk;

    public PushSdkDispatcher(PushSDK pushSDK, int variant) {
        this.variant = variant;
        this.sdk = pushSDK;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return PushSDK.a(this.sdk, ((Boolean) obj).booleanValue());
            case 1:
                return PushSDK.a(this.sdk, (PNApplicationConfig) obj);
            case 2:
                return PushSDK.Companion.a(this.sdk, (PNApplicationConfig) obj);
            case 3:
                return Y.a(this.sdk, (PNApplicationConfig) obj);
            case 4:
                return Y.a(this.sdk, (Throwable) obj);
            case 5:
                return d_2.b(this.sdk, (PNECommConfig) obj);
            default:
                return d_2.a(this.sdk, (PNECommConfig) obj);
        }
    }
}
