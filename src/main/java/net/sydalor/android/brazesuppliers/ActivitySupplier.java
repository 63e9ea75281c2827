/*
 * Wraps one Activity and an integer kind in a Kotlin Function0, so a Braze static call that takes
 * the Activity runs only when invoke is called, not when the object is built. Kinds 0 and 1 call
 * q, 2 to 4 call BrazeInAppMessageManager, and 5 to 8 and every other value call
 * BrazeActivityLifecycleCallbackListener.
 */
package net.sydalor.android.brazesuppliers;

import android.app.Activity;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ActivitySupplier implements Function0<Object> {
    public final Activity activity;
    /**
     * This is final and set once, so every invoke on an instance takes the same branch.
     */
    public final int kind;

    public ActivitySupplier(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        switch (this.kind) {
            case 0:
                return com.braze.managers.q.b(activity);
            case 1:
                return com.braze.managers.q.d(activity);
            case 2:
                return BrazeInAppMessageManager.j0(activity);
            case 3:
                return BrazeInAppMessageManager.W(activity);
            case 4:
                return BrazeInAppMessageManager.P(activity);
            case 5:
                return BrazeActivityLifecycleCallbackListener.a(activity);
            case 6:
                return BrazeActivityLifecycleCallbackListener.f(activity);
            case 7:
                return BrazeActivityLifecycleCallbackListener.e(activity);
            case 8:
                return BrazeActivityLifecycleCallbackListener.m(activity);
            default:
                return BrazeActivityLifecycleCallbackListener.g(activity);
        }
    }
}
