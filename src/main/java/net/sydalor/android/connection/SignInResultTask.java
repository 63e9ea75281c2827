/*
 * One command with two behaviours, chosen by kind, which depends on the constructor used. Kind 0,
 * built by ConnectClientsTask, passes a failed availability result to e. Kind 1, built by
 * SignInResultCallback, handles a zak result. On success it stores the values of the zay response
 * on the manager and calls a, unless the response's own result failed. Otherwise it takes the
 * d-then-a path or calls e.
 */
package net.sydalor.android.connection;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zaba;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zay;
import com.google.android.gms.signin.internal.zak;

public final class SignInResultTask extends AfPurchaseCommand {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final void doTask() {
        // Kind 1 goes through default, as would any value other than 0.
        switch (this.kind) {
            default:
                final zaar manager = (zaar) this.target;
                final zak signInResult = (zak) this.extra;
                // When g(0) is false the result is ignored and nothing on the manager changes.
                if (manager.g(0)) {
                    final ConnectionResult result = signInResult.zaa();
                    if (result.isSuccess()) {
                        final zay resolveResponse = Preconditions.checkNotNull(signInResult.zab());
                        final ConnectionResult accountResult = resolveResponse.zab();
                        // An outer success can still carry a failed inner result; that case is
                        // logged with Log.wtf and passed to e as a failure.
                        if (!accountResult.isSuccess()) {
                            final String value = String.valueOf(accountResult);
                            final StringBuilder sb = new StringBuilder(48 + value.length());
                            sb.append("Sign-in succeeded with resolve account failure: ");
                            sb.append(value);
                            final Exception ex = new Exception();
                            Log.wtf("GACConnecting", sb.toString(), ex);
                            manager.e(accountResult);
                        } else {
                            // n, o, p and q are written before a is called, so a runs with the
                            // response's values already in place.
                            manager.n = true;
                            manager.o = Preconditions.checkNotNull(resolveResponse.zaa());
                            manager.p = resolveResponse.zac();
                            manager.q = resolveResponse.zad();
                            manager.a();
                        }
                    } else if (manager.l && !result.hasResolution()) {
                        manager.d();
                        manager.a();
                    } else {
                        manager.e(result);
                    }
                }
                return;
            case 0:
                ((ConnectClientsTask) this.extra).manager.e((ConnectionResult) this.target);
                return;
        }
    }


    public SignInResultTask(final SignInResultCallback signInResultCallback, final zaar manager, final zaar adapter, final zak signInResult) {
        this.kind = 1;
        super(manager);
        this.target = adapter;
        this.extra = signInResult;
    }

    public SignInResultTask(final ConnectClientsTask connectClientsTask, final zaba deadClient, final ConnectionResult connectionResult) {
        this.kind = 0;
        super(deadClient);
        this.target = connectionResult;
        this.extra = connectClientsTask;
    }

}
