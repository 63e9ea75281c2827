/*
 * Receives a zak result and moves its handling to the handler thread. If the weakly held manager
 * still exists, the result is wrapped in a SignInResultTask and posted as message 1 on
 * manager.a.f. If the manager is gone, the result is dropped.
 */
package net.sydalor.android.connection;

import android.os.Handler;

import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zabd;
import com.google.android.gms.signin.internal.zac;
import com.google.android.gms.signin.internal.zak;

import java.lang.ref.WeakReference;

public final class SignInResultCallback extends zac {

    public final WeakReference managerRef;

    public SignInResultCallback(final zaar zaarManager) {
        this.managerRef = new WeakReference((Object) zaarManager);
    }
    @Override
    public final void zab(final zak signInResult) {
        final zaar value = (zaar) this.managerRef.get();
        if (value == null) {
            return;
        }
        final SignInResultTask signInResultTask = new SignInResultTask(this, value, value, signInResult);
        final zabd a = value.a;
        final Handler f = a.f;
        f.sendMessage(f.obtainMessage(1, (Object) signInResultTask));
    }
}
